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
        int i = this.kind;
        UpdateDialog updateDialog = this.dialog;
        // Kind 0 runs the cancel handler. Every other value, not only 1, falls through to the
        // update handler.
        switch (i) {
            case 0:
                UpdateDialog.onCancelClick(updateDialog, view);
                return;
            default:
                UpdateDialog.onUpdateClick(updateDialog, view);
                return;
        }
    }
}
