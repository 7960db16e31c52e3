/*
 * Relays emitted values to GroupVotingActivity: the branch fixed at construction decides whether
 * the value is a Boolean voting state or a GroupVotingUiModel, and the matching static callback
 * receives it with the activity.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.GroupVotingModel;

/** Forwards observed values to the GroupVotingActivity callback selected by {@code branch}. */
public final class GroupVotingObserver implements Observer {
    public final GroupVotingActivity activity;
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        GroupVotingActivity activity = this.activity;
        // Only branch 0 takes the Boolean path; any other number takes the UI-model path.
        switch (branch) {
            case 0:
                GroupVotingActivity.handleVotingState(activity, (Boolean) obj);
                break;
            default:
                GroupVotingActivity.handleUiState(activity, (GroupVotingModel.GroupVotingUiModel) obj);
                break;
        }
    }

    public GroupVotingObserver(GroupVotingActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
