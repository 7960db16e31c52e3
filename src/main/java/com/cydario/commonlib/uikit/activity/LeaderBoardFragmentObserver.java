/*
 * Forwards two observed values to LeaderBoardFragment's static handlers through a single Observer
 * class, with the id fixed at construction choosing which handler runs.
 */
package com.cydario.commonlib.uikit.activity;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.uikit.viewmodel.LeaderBoardViewModel;

public final class LeaderBoardFragmentObserver implements Observer {
    public final int id;
    public final LeaderBoardFragment fragment;

    public LeaderBoardFragmentObserver(LeaderBoardFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Id 0 casts the value to Boolean and every other id casts it to UserLevelUiModel, so
        // pairing an id with the wrong source throws ClassCastException on the first change.
        switch (this.id) {
            case 0:
                LeaderBoardFragment.onRankingUpdated(this.fragment, (Boolean) obj);
                return;
            default:
                LeaderBoardFragment.onUserLevelChanged(this.fragment, (LeaderBoardViewModel.UserLevelUiModel) obj);
                return;
        }
    }
}
