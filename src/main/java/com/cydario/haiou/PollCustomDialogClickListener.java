/*
 * Turns a View click into a call to one of PollCustomDialog's static handlers, with the dialog and
 * the kind fixed at construction.
 */
package com.cydario.haiou;

import android.view.View;

/* Routes a click to one of the poll dialog's handlers, chosen by kind. */
public final class PollCustomDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PollCustomDialog dialog;

    public PollCustomDialogClickListener(PollCustomDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PollCustomDialog.onCancelClick(this.dialog, view);
                return;
            // Every kind other than 0 confirms, so only an exact 0 cancels.
            default:
                PollCustomDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
