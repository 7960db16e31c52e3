/*
 * A no-argument function object that only calls callSysService when invoked.
 */
package com.cydario.me.ui.activity.coupon.newliang

import com.cydario.commonlib.helper.ext.callSysService

object SysServiceAction : () -> Unit {
    override fun invoke() {
        callSysService()
    }
}
