/*
 * Dispatches taps on the online popup to one of six static OnlinePopup methods, chosen by the
 * action id fixed at construction and given the popup and the clicked view. Ids 0 to 4 map to
 * round avatar, square avatar, dress-up, profile and auto-reply.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class OnlinePopupClickListener implements View.OnClickListener {
    public final int actionId;
    public final OnlinePopup popup;

    public OnlinePopupClickListener(OnlinePopup onlinePopup, int actionId) {
        this.actionId = actionId;
        this.popup = onlinePopup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                OnlinePopup.applyRoundAvatar(this.popup, view);
                return;
            case 1:
                OnlinePopup.applySquareAvatar(this.popup, view);
                return;
            case 2:
                OnlinePopup.openDressUp(this.popup, view);
                return;
            case 3:
                OnlinePopup.openProfile(this.popup, view);
                return;
            case 4:
                OnlinePopup.openAutoReply(this.popup, view);
                return;
            // Any id other than 0 to 4, negative ones included, dismisses the popup.
            default:
                OnlinePopup.dismissPopup(this.popup, view);
                return;
        }
    }
}
