/*
 * Sends a tap in the mute-time dialog to its cancel handler for action id 0 and to its OK handler
 * for every other id.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class SetMuteTimeDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final SetMuteTimeDialog dialog;

    public SetMuteTimeDialogClickListener(SetMuteTimeDialog setMuteTimeDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = setMuteTimeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SetMuteTimeDialog.onCancelClick(this.dialog, view);
                return;
            // An unknown id therefore confirms instead of cancelling.
            default:
                SetMuteTimeDialog.onOkClick(this.dialog, view);
                return;
        }
    }
}
