/*
 * Dialog callback: confirm calls startAuthPhone(2), and cancel does nothing.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.widget.dialog.ICustomDialog

class MiBaoDialogCallback : ICustomDialog {

    override fun cancel() {
    }

    override fun confirm() {
        startAuthPhone(2)
    }
}
