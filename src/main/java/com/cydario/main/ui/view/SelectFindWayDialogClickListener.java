/*
 * Dispatches a tap in the find-way dialog by action id: 0 picks the first option, 1 the second and
 * any other id cancels. Each path is a static dialog method given the dialog and the view.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class SelectFindWayDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final SelectFindWayDialog dialog;

    public SelectFindWayDialogClickListener(SelectFindWayDialog selectFindWayDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = selectFindWayDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SelectFindWayDialog.selectFirstOption(this.dialog, view);
                return;
            case 1:
                SelectFindWayDialog.selectSecondOption(this.dialog, view);
                return;
            // Catches every id outside 0 and 1, so an unknown id cancels.
            default:
                SelectFindWayDialog.cancelClick(this.dialog, view);
                return;
        }
    }
}
