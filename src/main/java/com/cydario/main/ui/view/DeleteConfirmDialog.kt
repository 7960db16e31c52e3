/*
 * Runs the supplied callback when the dialog is confirmed; cancelling does nothing.
 */
package com.cydario.main.ui.view

import com.cydario.commonlib.widget.dialog.ICustomDialog

class DeleteConfirmDialog(private val function: () -> Unit) : ICustomDialog {
    override fun cancel() {

    }

    override fun confirm() {
        function()
    }
}
