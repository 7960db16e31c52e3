/*
 * Boolean callback object whose invoke ignores its argument.
 */
package com.cydario.commonlib.uikit.txrtc

internal object CallPermissionResultHandler:((Boolean)->Unit){
    override fun invoke(p1: Boolean) {

    }

}
