/*
 * Dialog callback for deleting the edited welcome entry; cancel does nothing.
 */
package com.cydario.main.ui.activity.team.ghose

import com.cydario.commonlib.widget.dialog.ICustomDialog

private class WelDeleteListener(
        private val activity: EditGroupWelActivity
) : ICustomDialog {
    override fun cancel() {
    }

    /**
     * Sends only the model's id; a null model gives the string "null".
     */
    override fun confirm() = activity.mViewModel.delGroupHousekeep(
            hashMapOf(
                    "id" to "${activity.model?.id}"
            )
    )
}
