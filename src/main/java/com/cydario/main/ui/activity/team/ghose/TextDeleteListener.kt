/*
 * Dialog callback for deleting an entry: cancel does nothing.
 */
package com.cydario.main.ui.activity.team.ghose

import com.cydario.commonlib.widget.dialog.ICustomDialog

private class TextDeleteListener(
    private val activity: EditGroupTextActivity
) : ICustomDialog {
    override fun cancel() {
    }

    override fun confirm() {
        // The id is string-interpolated, so a null model sends the text "null".
        activity.mViewModel.delGroupHousekeep(
            hashMapOf(
                "id" to "${activity.model?.id}"
            )
        )
    }
}
