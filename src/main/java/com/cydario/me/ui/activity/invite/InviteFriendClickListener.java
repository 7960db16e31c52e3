/*
 * Routes InviteFriendActivity clicks to the back, sheet-menu or invite-dialog handler according to
 * the id set at construction, always passing the activity and the view.
 */
package com.cydario.me.ui.activity.invite;

import android.view.View;

/**
 * View.OnClickListener lambdas for InviteFriendActivity.
 */
public final class InviteFriendClickListener implements View.OnClickListener {
    public final int id;
    public final InviteFriendActivity activity;

    public InviteFriendClickListener(InviteFriendActivity inviteFriendActivity, int id) {
        this.id = id;
        this.activity = inviteFriendActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.id;
        InviteFriendActivity inviteFriendActivity = this.activity;
        switch (index) {
            case 0:
                InviteFriendActivity.onBackClick(inviteFriendActivity, view);
                return;
            case 1:
                InviteFriendActivity.showSheetMenu(inviteFriendActivity, view);
                return;
            // Every id besides 0 and 1 opens the invite dialog.
            default:
                InviteFriendActivity.openInviteDialog(inviteFriendActivity, view);
                return;
        }
    }
}
