/*
 * One listener class serves eight actions of a LongClickAvaterPopup. The type given at
 * construction picks a static handler in the order onCancel, onAitMember, forwardToWatch,
 * onSendCoupon, onWithdraw, onRemoveTeam, onBlackTeamMember and onApplyTeamMember, each taking the
 * popup and the clicked View.
 */
package com.cydario.main.ui.view;

import android.view.View;

public final class LongClickAvaterPopupClickListener implements View.OnClickListener {
    public final int type;
    public final LongClickAvaterPopup popup;

    public LongClickAvaterPopupClickListener(LongClickAvaterPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LongClickAvaterPopup.onCancel(popup, view);
                return;
            case 1:
                LongClickAvaterPopup.onAitMember(popup, view);
                return;
            case 2:
                LongClickAvaterPopup.forwardToWatch(popup, view);
                return;
            case 3:
                LongClickAvaterPopup.onSendCoupon(popup, view);
                return;
            case 4:
                LongClickAvaterPopup.onWithdraw(popup, view);
                return;
            case 5:
                LongClickAvaterPopup.onRemoveTeam(popup, view);
                return;
            case 6:
                LongClickAvaterPopup.onBlackTeamMember(popup, view);
                return;
            // Types 0 to 6 are matched above, so 7 or any other value goes to onApplyTeamMember.
            default:
                LongClickAvaterPopup.onApplyTeamMember(popup, view);
        }
    }
}
