/*
 * Relays emitted values to TeamAllMuteActivity's static callbacks, with the branch fixed at
 * construction choosing among two Boolean auto-speak streams and the TeamManagerViewModel UI
 * state.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

/** Forwards observed values to the TeamAllMuteActivity callback selected by {@code branch}. */
public final class TeamAllMuteObserver implements Observer {
    public final TeamAllMuteActivity activity;
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        TeamAllMuteActivity activity = this.activity;
        // 0 handles the withdraw flag and 1 the push flag, both as Boolean; 2 and every other
        // value expect a TeamManagerUiModel.
        switch (branch) {
            case 0:
                TeamAllMuteActivity.handleAutoSpeakWithdraw(activity, (Boolean) obj);
                break;
            case 1:
                TeamAllMuteActivity.handleAutoSpeakPush(activity, (Boolean) obj);
                break;
            default:
                TeamAllMuteActivity.handleUiState(activity, (TeamManagerViewModel.TeamManagerUiModel) obj);
                break;
        }
    }

    public TeamAllMuteObserver(TeamAllMuteActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
