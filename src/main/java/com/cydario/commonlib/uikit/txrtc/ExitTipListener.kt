/*
 * Dialog listener where confirm ends the call and cancel does nothing.
 */
package com.cydario.commonlib.uikit.txrtc

import com.cydario.commonlib.widget.dialog.ICustomDialog

class ExitTipListener : ICustomDialog {
    override fun confirm() {
        TRTCManager.getInstance().endCall()
    }

    override fun cancel() {
    }
}
