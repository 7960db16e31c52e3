/*
 * Relays emitted values from event-style streams to TeamSettingActivity, with the branch fixed at
 * construction choosing among message clearing, team activity changes and team refresh.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.tri.bus.LiveEvent;

/** Forwards observed events to the TeamSettingActivity callback selected by {@code branch}. */
public final class TeamSettingEventObserver implements Observer {
    public final TeamSettingActivity activity;
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        TeamSettingActivity activity = this.activity;
        // 0 expects an Integer, 1 a LiveEvent, and 2 or any other number a String; each cast must
        // match the stream the observer was attached to.
        switch (branch) {
            case 0:
                TeamSettingActivity.onMessageClearChanged(activity, (Integer) obj);
                break;
            case 1:
                TeamSettingActivity.onTeamActiveChange(activity, (LiveEvent) obj);
                break;
            default:
                TeamSettingActivity.onTeamRefresh(activity, (String) obj);
                break;
        }
    }

    public TeamSettingEventObserver(TeamSettingActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
