/*
 * Relays emitted values to TeamManagerActivity: the branch fixed at construction chooses between a
 * TeamModel stream and the TeamManagerViewModel UI-state stream, and the matching static callback
 * receives the cast value with the activity.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.velretia.socket.xmpp.db.model.TeamModel;
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

/** Forwards observed values to the TeamManagerActivity callback selected by {@code branch}. */
public final class TeamManagerObserver implements Observer {
    public final TeamManagerActivity activity;
    public final int branch;

    public TeamManagerObserver(TeamManagerActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        TeamManagerActivity activity = this.activity;
        // Branch 0 expects a TeamModel; every other branch expects a TeamManagerUiModel.
        switch (branch) {
            case 0:
                TeamManagerActivity.onTeamChanged(activity, (TeamModel) obj);
                break;
            default:
                TeamManagerActivity.onUiStateChanged(activity, (TeamManagerViewModel.TeamManagerUiModel) obj);
                break;
        }
    }
}
