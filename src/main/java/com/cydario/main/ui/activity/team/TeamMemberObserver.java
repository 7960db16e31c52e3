/*
 * Relays String values to TeamMemberActivity, choosing by the branch fixed at construction between
 * the call-end callback and the member-update callback.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

/** Forwards observed strings to the TeamMemberActivity callback selected by {@code branch}. */
public final class TeamMemberObserver implements Observer {
    public final TeamMemberActivity activity;
    public final int branch;

    public TeamMemberObserver(TeamMemberActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        TeamMemberActivity activity = this.activity;
        // Cast before the switch because both callbacks take a String; branch 0 is call end and
        // every other value is member update.
        String str = (String) obj;
        switch (branch) {
            case 0:
                TeamMemberActivity.onCallEnd(activity, str);
                break;
            default:
                TeamMemberActivity.onTeamMemberUpdate(activity, str);
                break;
        }
    }
}
