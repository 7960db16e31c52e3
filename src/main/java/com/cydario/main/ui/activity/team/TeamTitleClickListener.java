/*
 * Handles clicks for two activities held through BaseTitleActivity, downcasting the stored
 * activity according to the branch fixed at construction and passing the clicked view on.
 */
package com.cydario.main.ui.activity.team;

import android.view.View;

import com.cydario.commonlib.business.activity.BaseTitleActivity;

/** Forwards clicks to the title activity handler selected by {@code branch}. */
public final class TeamTitleClickListener implements View.OnClickListener {
    public final BaseTitleActivity activity;
    public final int branch;

    public TeamTitleClickListener(BaseTitleActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int branch = this.branch;
        BaseTitleActivity activity = this.activity;
        // Branch 0 requires a TeamFindWayActiivty and every other number a TeamMemberActivity; a
        // receiver of the other type throws ClassCastException.
        switch (branch) {
            case 0:
                TeamFindWayActiivty.onAllowSearchClick((TeamFindWayActiivty) activity, view);
                break;
            default:
                TeamMemberActivity.onSearchClick((TeamMemberActivity) activity, view);
                break;
        }
    }
}
