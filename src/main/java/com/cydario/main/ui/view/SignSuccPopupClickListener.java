/*
 * Forwards clicks from a SignSuccPopup: type 0 goes to the OK handler and any other value to the
 * close handler. Both are static and receive the popup plus the clicked View.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class SignSuccPopupClickListener implements View.OnClickListener {
    public final int type;
    public final SignSuccPopup popup;

    public SignSuccPopupClickListener(SignSuccPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SignSuccPopup.onOkClick(popup, view);
                return;
            default:
                SignSuccPopup.onCloseClick(popup, view);
                return;
        }
    }
}
