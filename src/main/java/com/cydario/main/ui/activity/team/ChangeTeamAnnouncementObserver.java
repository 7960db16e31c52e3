/*
 * Relays each value emitted by an observed stream to one of two static callbacks on
 * ChangeTeamAnnouncement, choosing by the branch number fixed at construction, so one class can
 * serve both the text stream and the UI-state stream.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

/** Forwards observed values to the ChangeTeamAnnouncement callback selected by {@code branch}. */
public final class ChangeTeamAnnouncementObserver implements Observer {
    public final ChangeTeamAnnouncement activity;
    public final int branch;

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        ChangeTeamAnnouncement activity = this.activity;
        // Only 0 picks the text callback; every other value takes the UI-model path.
        switch (branch) {
            case 0:
                ChangeTeamAnnouncement.updateInputCount(activity, (CharSequence) obj);
                break;
            default:
                ChangeTeamAnnouncement.handleUiState(activity, (TeamManagerViewModel.TeamManagerUiModel) obj);
                break;
        }
    }

    public ChangeTeamAnnouncementObserver(ChangeTeamAnnouncement activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
