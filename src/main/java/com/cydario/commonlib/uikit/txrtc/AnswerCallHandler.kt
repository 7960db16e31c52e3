/*
 * Joins the group call only when invoked with true; false does nothing.
 */
package com.cydario.commonlib.uikit.txrtc

internal object AnswerCallHandler:((Boolean)->Unit){
    override fun invoke(it: Boolean) {
        if (it) {
            TRTCManager.getInstance().joinGroupApi()

        }

    }

}
