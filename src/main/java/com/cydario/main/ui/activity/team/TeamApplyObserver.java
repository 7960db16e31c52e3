/*
 * Relays emitted values to TeamApplyActivity: the branch given at construction decides whether the
 * value is a Boolean apply flag or a TeamManagerUiModel, then the matching static callback
 * receives it.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

/** Forwards observed values to the TeamApplyActivity callback selected by {@code branch}. */
public final class TeamApplyObserver implements Observer {
    public final TeamApplyActivity activity;
    public final int branch;

    public TeamApplyObserver(TeamApplyActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        TeamApplyActivity activity = this.activity;
        // Only 0 takes the Boolean path; any other branch number takes the UI-model path.
        switch (branch) {
            case 0:
                TeamApplyActivity.onApplyChanged(activity, (Boolean) obj);
                break;
            default:
                TeamApplyActivity.onUiModelChanged(activity, (TeamManagerViewModel.TeamManagerUiModel) obj);
                break;
        }
    }
}
