/*
 * Backs the five entries of an AddAttachPopup with a single listener class. The type passed at
 * construction selects create team, add friend, send message, mass mailing or scan, and onClick
 * hands the popup and the tapped View to that static handler.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class AddAttachPopupClickListener implements View.OnClickListener {
    public final int type;
    public final AddAttachPopup popup;

    public AddAttachPopupClickListener(AddAttachPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AddAttachPopup.onCreateTeamClick(popup, view);
                return;
            case 1:
                AddAttachPopup.onAddFriendClick(popup, view);
                return;
            case 2:
                AddAttachPopup.onSendMessagingClick(popup, view);
                return;
            case 3:
                AddAttachPopup.onMassMailingClick(popup, view);
                return;
            default:
                AddAttachPopup.onScanClick(popup, view);
                return;
        }
    }
}
