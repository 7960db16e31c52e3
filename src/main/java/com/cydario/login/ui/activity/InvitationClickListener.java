/*
 * Click listener that sends each click to one of three static handlers of the invitation activity,
 * passing the activity and the clicked view.
 */
package com.cydario.login.ui.activity;

import android.view.View;

public final class InvitationClickListener implements View.OnClickListener {
    // selects which handler of the activity runs
    public final int type;
    public final InvitationActivity activity;

    public InvitationClickListener(InvitationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                InvitationActivity.onInvitationClick(this.activity, view);
                return;
            case 1:
                InvitationActivity.onInvitationOptionClick(this.activity, view);
                return;
            // Any type other than 0 or 1 ends up here, so an unexpected value still runs the
            // action handler instead of doing nothing.
            default:
                InvitationActivity.onInvitationActionClick(this.activity, view);
                return;
        }
    }
}
