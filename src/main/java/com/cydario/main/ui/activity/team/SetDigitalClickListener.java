/*
 * Handles clicks for SetDigitalDialog, passing the dialog and clicked view to its cancel or
 * confirm static handler according to the branch fixed at construction.
 */
package com.cydario.main.ui.activity.team;

import android.view.View;

/** Forwards clicks to the SetDigitalDialog handler selected by {@code branch}. */
public final class SetDigitalClickListener implements View.OnClickListener {
    public final SetDigitalDialog dialog;
    public final int branch;

    public SetDigitalClickListener(SetDigitalDialog dialog, int branch) {
        this.branch = branch;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int branch = this.branch;
        SetDigitalDialog dialog = this.dialog;
        // Only 0 means cancel; any other branch, including an unexpected number, runs the confirm
        // handler.
        switch (branch) {
            case 0:
                SetDigitalDialog.onCancelClick(dialog, view);
                break;
            default:
                SetDigitalDialog.onConfirmClick(dialog, view);
                break;
        }
    }
}
