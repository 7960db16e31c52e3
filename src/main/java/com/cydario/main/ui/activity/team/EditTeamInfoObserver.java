/*
 * Relays emitted values from EditTeamViewModel streams to static callbacks on
 * EditTeamInfoActivity, passing the captured view model too. Unlike its siblings, the branch is
 * not a parameter: the constructor's argument order selects it.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;

/** Forwards observed values to the EditTeamInfoActivity callback selected by {@code branch}. */
public final class EditTeamInfoObserver implements Observer {
    public final EditTeamInfoActivity activity;
    public final EditTeamViewModel viewModel;
    public final int branch;

    /**
     * Activity-first argument order fixes branch 1, the UI-model path.
     */
    public EditTeamInfoObserver(EditTeamInfoActivity activity, EditTeamViewModel viewModel) {
        this.branch = 1;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        EditTeamInfoActivity activity = this.activity;
        EditTeamViewModel viewModel = this.viewModel;
        switch (branch) {
            case 0:
                EditTeamInfoActivity.onAllowCircleChanged(viewModel, activity, (Boolean) obj);
                break;
            default:
                EditTeamInfoActivity.onUiStateChanged(activity, viewModel, (EditTeamViewModel.EditTeamUiModel) obj);
                break;
        }
    }

    /**
     * View-model-first argument order fixes branch 0, the Boolean allow-circle path; swapping the
     * arguments therefore changes which callback runs.
     */
    public EditTeamInfoObserver(EditTeamViewModel viewModel, EditTeamInfoActivity activity) {
        this.branch = 0;
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
