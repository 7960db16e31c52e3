/*
 * Sends a click to GPrivilegeDetailActivity: id 0 runs the back handler and every other id runs
 * the open-group handler, each given the activity and the clicked view.
 */
package com.cydario.me.ui.activity.coupon.ghouse;

import android.view.View;

/**
 * View.OnClickListener lambdas for GPrivilegeDetailActivity.
 */
public final class GPrivilegeDetailClickListener implements View.OnClickListener {
    public final int id;
    public final GPrivilegeDetailActivity activity;

    public GPrivilegeDetailClickListener(GPrivilegeDetailActivity gPrivilegeDetailActivity, int id) {
        this.id = id;
        this.activity = gPrivilegeDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // The test is for non-zero, so id 1 and id -1 both open the group.
        if (this.id != 0) {
            GPrivilegeDetailActivity.onOpenGroupClick(this.activity, view);
        } else {
            GPrivilegeDetailActivity.onBackClick(this.activity, view);
        }
    }
}
