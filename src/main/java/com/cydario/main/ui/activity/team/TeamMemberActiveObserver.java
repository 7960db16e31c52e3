/*
 * Relays emitted values to TeamMemberActiveActivity: the branch fixed at construction decides
 * whether the value updates the selected members or carries a TeamSettingUiModel.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.TeamSettingModel;

/** Forwards observed values to the TeamMemberActiveActivity callback selected by {@code branch}. */
public final class TeamMemberActiveObserver implements Observer {
    public final TeamMemberActiveActivity activity;
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        TeamMemberActiveActivity activity = this.activity;
        // Branch 0 passes the value uncast, leaving its type to updateSelectedMembers; every other
        // branch casts to TeamSettingUiModel.
        switch (branch) {
            case 0:
                TeamMemberActiveActivity.updateSelectedMembers(activity, obj);
                break;
            default:
                TeamMemberActiveActivity.handleUiState(activity, (TeamSettingModel.TeamSettingUiModel) obj);
                break;
        }
    }

    public TeamMemberActiveObserver(TeamMemberActiveActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
