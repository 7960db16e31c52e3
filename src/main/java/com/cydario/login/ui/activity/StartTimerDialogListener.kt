/*
 * Closes the given InvitationActivity when the dialog is confirmed and does nothing on cancel.
 */
package com.cydario.login.ui.activity

import com.cydario.commonlib.widget.dialog.ICustomDialog

class StartTimerDialogListener(private val activity: InvitationActivity) : ICustomDialog {
    override fun cancel() = Unit
    override fun confirm() {
        activity.finish()
    }
}
