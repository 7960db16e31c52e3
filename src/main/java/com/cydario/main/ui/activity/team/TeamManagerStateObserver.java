/*
 * Relays Boolean switch values to fourteen static callbacks on TeamManagerActivity, each also
 * given the TeamManagerViewModel captured at construction. The branch number fixed at construction
 * picks the setting, from forwarding of images and video through to the word-number switch, so one
 * class serves many switches on the management screen.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

/** Forwards observed switch states to the TeamManagerActivity callback selected by {@code branch}. */
public final class TeamManagerStateObserver implements Observer {
    public final TeamManagerActivity activity;
    public final int branch;
    /**
     * Shared by all fourteen callbacks; it is whatever model the caller supplied, not looked up
     * here.
     */
    public final TeamManagerViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        TeamManagerActivity activity = this.activity;
        TeamManagerViewModel viewModel = this.viewModel;
        // Cast once before the switch, since every branch takes a Boolean; a non-Boolean value
        // throws here whatever the branch.
        Boolean bool = (Boolean) obj;
        // Branches 0 to 12 each map to one named setting, for example 5 to mute and 8 to the
        // screen ban; 13 and any larger or negative number reach the word-number callback.
        switch (branch) {
            case 0:
                TeamManagerActivity.onForwardImgVideoChanged(activity, viewModel, bool);
                break;
            case 1:
                TeamManagerActivity.onSaveImgVideoChanged(activity, viewModel, bool);
                break;
            case 2:
                TeamManagerActivity.onMemberSendHornChanged(activity, viewModel, bool);
                break;
            case 3:
                TeamManagerActivity.onGroupVoteChanged(activity, viewModel, bool);
                break;
            case 4:
                TeamManagerActivity.onTeamRankChanged(activity, viewModel, bool);
                break;
            case 5:
                TeamManagerActivity.onMuteChanged(activity, viewModel, bool);
                break;
            case 6:
                TeamManagerActivity.onNotificationChanged(activity, viewModel, bool);
                break;
            case 7:
                TeamManagerActivity.onAnonymousChanged(activity, viewModel, bool);
                break;
            case 8:
                TeamManagerActivity.onBanScreenOpenChanged(activity, viewModel, bool);
                break;
            case 9:
                TeamManagerActivity.onBanScreenVideoOpenChanged(activity, viewModel, bool);
                break;
            case 10:
                TeamManagerActivity.onMemberProtectionChanged(activity, viewModel, bool);
                break;
            case 11:
                TeamManagerActivity.onMemberLookChanged(activity, viewModel, bool);
                break;
            case 12:
                TeamManagerActivity.onInOutNoticeChanged(activity, viewModel, bool);
                break;
            default:
                TeamManagerActivity.onWordNumberChanged(activity, viewModel, bool);
                break;
        }
    }

    public TeamManagerStateObserver(TeamManagerActivity activity, TeamManagerViewModel viewModel, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
