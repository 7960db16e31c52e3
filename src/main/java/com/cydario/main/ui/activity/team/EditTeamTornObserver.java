/*
 * Relays emitted values to one of two static callbacks on EditTeamTornActivity, chosen by the
 * branch fixed at construction: text content changes on one side, TeamTornViewModel UI models on
 * the other.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.TeamTornViewModel;

/** Forwards observed values to the EditTeamTornActivity callback selected by {@code branch}. */
public final class EditTeamTornObserver implements Observer {
    public final EditTeamTornActivity activity;
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        EditTeamTornActivity activity = this.activity;
        // Branch 0 casts to CharSequence; every other branch casts to TeamTornUiModel.
        switch (branch) {
            case 0:
                EditTeamTornActivity.handleContentChange(activity, (CharSequence) obj);
                break;
            default:
                EditTeamTornActivity.handleUiModel(activity, (TeamTornViewModel.TeamTornUiModel) obj);
                break;
        }
    }

    public EditTeamTornObserver(EditTeamTornActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
