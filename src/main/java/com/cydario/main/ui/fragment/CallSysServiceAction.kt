/*
 * Wraps the callSysService extension as a no-argument function object that calls it on each
 * invoke.
 */
package com.cydario.main.ui.fragment

import com.cydario.commonlib.helper.ext.callSysService
import kotlin.jvm.functions.Function0

private object CallSysServiceAction : Function0<Unit> {
    override fun invoke() {
        callSysService()
    }
}
