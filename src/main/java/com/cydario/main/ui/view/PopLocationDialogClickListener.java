/*
 * Routes a tap in the location dialog to cancel or to one of three map choices (Baidu, Gaode,
 * Google), using the action id given at construction, and passes the dialog and view to the static
 * handler.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class PopLocationDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final PopLocationDialog dialog;

    public PopLocationDialogClickListener(PopLocationDialog popLocationDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = popLocationDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PopLocationDialog.clickCancel(this.dialog, view);
                return;
            case 1:
                PopLocationDialog.clickBaiduMap(this.dialog, view);
                return;
            case 2:
                PopLocationDialog.clickGaodeMap(this.dialog, view);
                return;
            // Every id other than 0, 1 or 2 calls the Google Maps handler.
            default:
                PopLocationDialog.clickGoogleMap(this.dialog, view);
                return;
        }
    }
}
