/*
 * Subclasses JPush's JCommonService without adding any behaviour.
 */
package com.cydario.haiou.jpush

import cn.jpush.android.service.JCommonService

class XService : JCommonService() {
}
