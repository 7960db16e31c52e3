/*
 * Routes each value change from an androidx Observer to one of four static SquareManagerActivity
 * handlers. The handler is chosen by the type code, which is fixed at construction along with the
 * activity and view model.
 */
package com.cydario.main.ui.activity.team.chat;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

public final class TeamManagerChangeObserver implements Observer {
    public final int type;
    public final SquareManagerActivity activity;
    public final TeamManagerViewModel viewModel;

    public TeamManagerChangeObserver(SquareManagerActivity squareManagerActivity, TeamManagerViewModel teamManagerViewModel, int type) {
        this.type = type;
        this.activity = squareManagerActivity;
        this.viewModel = teamManagerViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value passes this cast unchanged and reaches the handler, while any non-Boolean
        // value throws ClassCastException.
        Boolean bool = (Boolean) obj;
        switch (this.type) {
            case 0:
                SquareManagerActivity.onMuteChanged(this.activity, this.viewModel, bool);
                return;
            case 1:
                SquareManagerActivity.onSendLinkChanged(this.activity, this.viewModel, bool);
                return;
            case 2:
                SquareManagerActivity.onQrCodeChanged(this.activity, this.viewModel, bool);
                return;
            // Every type other than 0, 1 or 2, for example 3 or -1, goes to onMsgLenChanged.
            default:
                SquareManagerActivity.onMsgLenChanged(this.activity, this.viewModel, bool);
                return;
        }
    }
}
