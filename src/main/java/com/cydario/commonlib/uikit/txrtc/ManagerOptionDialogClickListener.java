/*
 * Sends clicks on ManagerOptionDialog's buttons to the dialog, with the construction-time id
 * choosing between mute, kick out and dismiss, so one class serves every button.
 */
package com.cydario.commonlib.uikit.txrtc;

import android.view.View;

public final class ManagerOptionDialogClickListener implements View.OnClickListener {
    public final int id;
    public final ManagerOptionDialog dialog;

    public ManagerOptionDialogClickListener(ManagerOptionDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.dialog.mute();
                return;
            case 1:
                this.dialog.kickOut();
                return;
            // Every id besides 0 and 1 ends up here and closes the dialog.
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
