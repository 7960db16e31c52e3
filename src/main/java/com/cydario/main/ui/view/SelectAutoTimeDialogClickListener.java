/*
 * Maps a tap in the auto-time dialog to one of four static handlers by action id: 0 for the second
 * tab, 1 for the first tab, 2 for confirm and any other id for cancel.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class SelectAutoTimeDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final SelectAutoTimeDialog dialog;

    public SelectAutoTimeDialogClickListener(SelectAutoTimeDialog selectAutoTimeDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = selectAutoTimeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Id 0 goes to the second tab and id 1 to the first, so the ids do not follow tab
                // order.
                SelectAutoTimeDialog.clickTab2(this.dialog, view);
                return;
            case 1:
                SelectAutoTimeDialog.clickTab1(this.dialog, view);
                return;
            case 2:
                SelectAutoTimeDialog.clickConfirm(this.dialog, view);
                return;
            default:
                SelectAutoTimeDialog.clickCancel(this.dialog, view);
                return;
        }
    }
}
