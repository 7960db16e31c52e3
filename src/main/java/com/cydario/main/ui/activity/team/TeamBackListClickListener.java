/*
 * Handles clicks for TeamBackListActivity by passing the activity and clicked view to its retry or
 * search static handler, selected by the branch fixed at construction.
 */
package com.cydario.main.ui.activity.team;

import android.view.View;

/** Forwards clicks to the TeamBackListActivity handler selected by {@code branch}. */
public final class TeamBackListClickListener implements View.OnClickListener {
    public final TeamBackListActivity activity;
    public final int branch;

    public TeamBackListClickListener(TeamBackListActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int branch = this.branch;
        TeamBackListActivity activity = this.activity;
        // Branch 0 is retry; every other number, not only 1, is search.
        switch (branch) {
            case 0:
                TeamBackListActivity.onRetryClick(activity, view);
                break;
            default:
                TeamBackListActivity.onSearchClick(activity, view);
                break;
        }
    }
}
