/*
 * Forwards each invocation to the shared callSysService helper, passing no arguments.
 */
package com.cydario.me.ui.activity

import com.cydario.commonlib.helper.ext.callSysService

object CallSysServiceAction : () -> Unit {
    override fun invoke() {
        callSysService()
    }
}
