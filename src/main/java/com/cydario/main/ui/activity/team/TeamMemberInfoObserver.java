/*
 * Relays emitted values to TeamMemberInfoActivity's static callbacks together with the
 * TeamMemberViewModel captured at construction; the branch picks between the admin toggle, the
 * blacklist flag and the friend UI model.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel;

/** Forwards observed values to the TeamMemberInfoActivity callback selected by {@code branch}. */
public final class TeamMemberInfoObserver implements Observer {
    public final TeamMemberInfoActivity activity;
    public final TeamMemberViewModel viewModel;
    public final int branch;

    public TeamMemberInfoObserver(TeamMemberInfoActivity activity, TeamMemberViewModel viewModel, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        TeamMemberInfoActivity activity = this.activity;
        TeamMemberViewModel viewModel = this.viewModel;
        // 0 and 1 both expect a Boolean but reach different callbacks, so swapping the branch
        // numbers would silently apply an admin change as a blacklist change; 2 and above expect a
        // FriendUiModel.
        switch (branch) {
            case 0:
                TeamMemberInfoActivity.onAdminToggled(activity, viewModel, (Boolean) obj);
                break;
            case 1:
                TeamMemberInfoActivity.onBlacklistChanged(activity, viewModel, (Boolean) obj);
                break;
            default:
                TeamMemberInfoActivity.onFriendUiChanged(activity, viewModel, (TeamMemberViewModel.FriendUiModel) obj);
                break;
        }
    }
}
