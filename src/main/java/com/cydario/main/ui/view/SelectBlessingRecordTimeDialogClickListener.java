/*
 * Sends a tap in the blessing-record time dialog to its cancel handler for action id 0, or to its
 * confirm handler for any other id, passing along the dialog and the clicked view.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class SelectBlessingRecordTimeDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final SelectBlessingRecordTimeDialog dialog;

    public SelectBlessingRecordTimeDialogClickListener(SelectBlessingRecordTimeDialog selectBlessingRecordTimeDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = selectBlessingRecordTimeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SelectBlessingRecordTimeDialog.cancelClick(this.dialog, view);
                return;
            // Because every non-zero id confirms, an unexpected id confirms rather than cancels.
            default:
                SelectBlessingRecordTimeDialog.confirmClick(this.dialog, view);
                return;
        }
    }
}
