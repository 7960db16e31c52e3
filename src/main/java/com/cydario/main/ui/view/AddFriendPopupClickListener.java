/*
 * Routes the six controls of an AddFriendPopup through one listener class. The constructor's type
 * chooses close, search, scan, contacts, share or confirm, and the matching static handler
 * receives the popup and the clicked View.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class AddFriendPopupClickListener implements View.OnClickListener {
    public final int type;
    public final AddFriendPopup popup;

    public AddFriendPopupClickListener(AddFriendPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AddFriendPopup.onCloseClick(popup, view);
                return;
            case 1:
                AddFriendPopup.onSearchClick(popup, view);
                return;
            case 2:
                AddFriendPopup.onScanClick(popup, view);
                return;
            case 3:
                AddFriendPopup.onContactsClick(popup, view);
                return;
            case 4:
                AddFriendPopup.onShareClick(popup, view);
                return;
            // Types 0 to 4 are matched above, so 5 or any other value, negative ones included,
            // reaches confirm.
            default:
                AddFriendPopup.onConfirmClick(popup, view);
        }
    }
}
