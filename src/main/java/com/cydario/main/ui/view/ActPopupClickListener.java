/*
 * Forwards a click to one of two static ActPopup handlers. Type 0 goes to the close handler and
 * every other value to the banner handler, with the popup and View passed along.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class ActPopupClickListener implements View.OnClickListener {
    public final int type;
    public final ActPopup popup;

    public ActPopupClickListener(ActPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActPopup.onCloseClick(popup, view);
                return;
            default:
                ActPopup.onBannerClick(popup, view);
                return;
        }
    }
}
