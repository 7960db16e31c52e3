/*
 * Turns a View click into a call to one of UpdateDialog's static handlers, with the dialog and the
 * kind fixed at construction.
 */
package com.cydario.commonlib.widget.update;

import android.view.View;

/* Routes a click to one of the update dialog's handlers, chosen by kind. */
public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdateDialog dialog;

    public UpdateDialogClickListener(UpdateDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UpdateDialog.onCancelClick(this.dialog, view);
                return;
            // Any kind other than 0 reaches the update handler, so an unexpected value updates
            // rather than cancels.
            default:
                UpdateDialog.onUpdateClick(this.dialog, view);
                return;
        }
    }
}
