/*
 * Exposes callSysService as a stateless no-argument () -> Unit function object.
 */
package com.cydario.main.ui.activity.notice

import com.cydario.commonlib.helper.ext.callSysService

private object CallSysServiceAction : () -> Unit {
    override fun invoke() {
        callSysService()
    }
}
