/*
 * Relays emitted values to static callbacks on CreateTeamActivity together with the view model
 * captured at construction, so the callbacks can act on that model; the branch number fixed at
 * creation picks the allow-circle switch path or the name text path.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.CreateTeamViewModel;

/** Forwards observed values to the CreateTeamActivity callback selected by {@code branch}. */
public final class CreateTeamObserver implements Observer {
    public final CreateTeamActivity activity;
    public final CreateTeamViewModel viewModel;
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        CreateTeamActivity activity = this.activity;
        CreateTeamViewModel viewModel = this.viewModel;
        // Branch 0 expects a Boolean; any other branch expects a CharSequence, and a value of the
        // other type throws ClassCastException.
        switch (branch) {
            case 0:
                CreateTeamActivity.onAllowCircleChanged(activity, viewModel, (Boolean) obj);
                break;
            default:
                CreateTeamActivity.onNameChanged(activity, viewModel, (CharSequence) obj);
                break;
        }
    }

    public CreateTeamObserver(CreateTeamActivity activity, CreateTeamViewModel viewModel, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
