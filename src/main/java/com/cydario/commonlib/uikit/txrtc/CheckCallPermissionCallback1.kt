/*
 * Wraps a Boolean callback as a function object, forwarding each result unchanged.
 */
package com.cydario.commonlib.uikit.txrtc

internal class CheckCallPermissionCallback1(private val callBack: (Boolean)->Unit):(Boolean) -> Unit{
    override fun invoke(p1: Boolean) {
        callBack(p1)
    }
}
