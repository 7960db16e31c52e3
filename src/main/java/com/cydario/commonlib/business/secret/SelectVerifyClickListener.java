/*
 * Sends each click to one of three static option handlers of a SelectVerifyPopup, chosen by a mode
 * fixed at construction.
 */
package com.cydario.commonlib.business.secret;

import android.view.View;

public final class SelectVerifyClickListener implements View.OnClickListener {
    public final SelectVerifyPopup popup;
    public final int mode;

    public SelectVerifyClickListener(SelectVerifyPopup popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // mode selects which option handler of the popup receives the click
        switch (this.mode) {
            case 0:
                SelectVerifyPopup.onFirstOptionClick(this.popup, view);
                return;
            case 1:
                SelectVerifyPopup.onSecondOptionClick(this.popup, view);
                return;
            // Every mode other than 0 and 1, negatives included, reaches the third handler.
            default:
                SelectVerifyPopup.onThirdOptionClick(this.popup, view);
                return;
        }
    }
}
