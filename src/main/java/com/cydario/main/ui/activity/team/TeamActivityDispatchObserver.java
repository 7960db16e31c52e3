/*
 * Relays emitted values to UI-state callbacks of six different team activities, all held through
 * their common BaseActivity type. The branch fixed at construction names both the target activity
 * and the expected value type, so the receiver passed in must be the activity that branch casts
 * to.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.business.activity.BaseActivity;
import com.cydario.main.ui.viewmodel.team.CreateTeamViewModel;
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

/** Forwards observed values to the team activity callback selected by {@code branch}. */
public final class TeamActivityDispatchObserver implements Observer {
    /**
     * Stored as BaseActivity so one class can serve every target; onChanged downcasts it per
     * branch.
     */
    public final BaseActivity receiver;
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        BaseActivity receiver = this.receiver;
        // For example, branch 3 needs a TeamBackListActivity receiver and a TeamManagerUiModel
        // value; any number above 4 reaches TeamMemberClearActivity, which gets the raw value
        // without a cast.
        switch (branch) {
            case 0:
                CreateTeamActivity.onUiStateChanged((CreateTeamActivity) receiver, (CreateTeamViewModel.TeamUiModel) obj);
                return;
            case 1:
                EditManagerActivity.handleUiState((EditManagerActivity) receiver, (TeamManagerViewModel.TeamManagerUiModel) obj);
                return;
            case 2:
                SetTeamNameColorActivity.onUiStateChanged((SetTeamNameColorActivity) receiver, (EditTeamViewModel.EditTeamUiModel) obj);
                return;
            case 3:
                TeamBackListActivity.onUiStateChanged((TeamBackListActivity) receiver, (TeamManagerViewModel.TeamManagerUiModel) obj);
                return;
            case 4:
                TeamFindWayActiivty.onUiStateChanged((TeamFindWayActiivty) receiver, (TeamManagerViewModel.TeamManagerUiModel) obj);
                return;
            default:
                TeamMemberClearActivity.onDataChanged((TeamMemberClearActivity) receiver, obj);
                return;
        }
    }

    public TeamActivityDispatchObserver(BaseActivity receiver, int branch) {
        this.branch = branch;
        this.receiver = receiver;
    }
}
