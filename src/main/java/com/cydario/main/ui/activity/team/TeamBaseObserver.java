/*
 * Relays emitted values to three activities whose callbacks also need their view model, holding
 * both through the BaseActivity and BaseViewModel supertypes. The branch fixed at construction
 * selects the target and fixes which concrete activity, view model and value type the caller must
 * supply.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.business.activity.BaseActivity;
import com.cydario.commonlib.business.viewmodel.BaseViewModel;
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;
import com.cydario.main.ui.viewmodel.team.TeamTornViewModel;

/** Forwards observed values, with the bound view model, to the activity callback selected by {@code branch}. */
public final class TeamBaseObserver implements Observer {
    public final BaseActivity activity;
    public final BaseViewModel viewModel;
    public final int branch;

    public TeamBaseObserver(BaseActivity activity, BaseViewModel viewModel, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object t) {
        int branch = this.branch;
        BaseViewModel viewModel = this.viewModel;
        BaseActivity activity = this.activity;
        // Branch 0 needs SetTeamLableActivity with EditTeamViewModel and an EditTeamUiModel, 1
        // needs TeamAllMuteActivity with TeamManagerViewModel and a Boolean, and any other number
        // needs TeamHornActivity with TeamTornViewModel and a TeamTornUiModel; a wrong pairing
        // throws ClassCastException.
        switch (branch) {
            case 0:
                SetTeamLableActivity.onUiStateChanged((SetTeamLableActivity) activity, (EditTeamViewModel) viewModel, (EditTeamViewModel.EditTeamUiModel) t);
                break;
            case 1:
                TeamAllMuteActivity.handleAutoSpeak((TeamAllMuteActivity) activity, (TeamManagerViewModel) viewModel, (Boolean) t);
                break;
            default:
                TeamHornActivity.onUiStateChanged((TeamHornActivity) activity, (TeamTornViewModel) viewModel, (TeamTornViewModel.TeamTornUiModel) t);
                break;
        }
    }
}
