/*
 * Handles clicks for SelectJoinWayActivity by passing the clicked view to one of two static
 * handlers, picked by the branch number given when the listener is created.
 */
package com.cydario.main.ui.activity.team;

import android.view.View;

/** Forwards clicks to the SelectJoinWayActivity handler selected by {@code branch}. */
public final class SelectJoinWayClickListener implements View.OnClickListener {
    public final SelectJoinWayActivity activity;
    public final int branch;

    public SelectJoinWayClickListener(SelectJoinWayActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int branch = this.branch;
        SelectJoinWayActivity activity = this.activity;
        // Branch 0 is the verify-way handler; every other value, not just 1, is the allow-invite
        // handler.
        switch (branch) {
            case 0:
                SelectJoinWayActivity.onVerifyWayClick(activity, view);
                break;
            default:
                SelectJoinWayActivity.onAllowInviteClick(activity, view);
                break;
        }
    }
}
