/*
 * Relays emitted values to IncreaseNumberActivity's static callbacks, choosing by the branch fixed
 * at construction between a LiveEvent for team expansion and an IncreaseUiModel from
 * IncreaseNumberViewModel.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.tri.bus.LiveEvent;
import com.cydario.main.ui.viewmodel.team.IncreaseNumberViewModel;

/** Forwards observed values to the IncreaseNumberActivity callback selected by {@code branch}. */
public final class IncreaseNumberObserver implements Observer {
    public final IncreaseNumberActivity activity;
    public final int branch;

    public IncreaseNumberObserver(IncreaseNumberActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        IncreaseNumberActivity activity = this.activity;
        // Branch 0 expects a LiveEvent; every other branch expects an IncreaseUiModel, and a value
        // of the other type throws ClassCastException.
        switch (branch) {
            case 0:
                IncreaseNumberActivity.onTeamExpansionEvent(activity, (LiveEvent) obj);
                break;
            default:
                IncreaseNumberActivity.onUpgradeUiState(activity, (IncreaseNumberViewModel.IncreaseUiModel) obj);
                break;
        }
    }
}
