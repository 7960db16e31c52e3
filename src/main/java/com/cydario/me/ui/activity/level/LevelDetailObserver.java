/*
 * Shares one Observer class across four level screens. The id selects which activity type the
 * stored BaseActivity is cast to and which static handler receives the cast LiveData value. Each
 * id must be paired with its matching activity, for example id 1 with a LeaderBoardActivity, or
 * the cast fails.
 */
package com.cydario.me.ui.activity.level;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.business.activity.BaseActivity;
import com.cydario.commonlib.uikit.viewmodel.LeaderBoardViewModel;
import com.cydario.me.ui.viewmodule.UserLevelViewModel;

/**
 * Observers for LiveData changes in the level activities.
 */
public final class LevelDetailObserver implements Observer {
    public final int id;
    /**
     * Held as BaseActivity so any of the four screens fits; the concrete type is only checked at
     * the cast in onChanged.
     */
    public final BaseActivity activity;

    public LevelDetailObserver(BaseActivity baseActivity, int id) {
        this.id = id;
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.id;
        BaseActivity baseActivity = this.activity;
        switch (index) {
            case 0:
                ExpDetailActivity.onSelectTimeChanged((ExpDetailActivity) baseActivity, (CharSequence) value);
                return;
            case 1:
                LeaderBoardActivity.handleUserLevel((LeaderBoardActivity) baseActivity, (LeaderBoardViewModel.UserLevelUiModel) value);
                return;
            case 2:
                LevelAccelerationActivity.handleUiState((LevelAccelerationActivity) baseActivity, (UserLevelViewModel.UserLevelUiModel) value);
                return;
            default:
                UserLevelDetailActivity.handleUiState((UserLevelDetailActivity) baseActivity, (UserLevelViewModel.UserLevelUiModel) value);
                return;
        }
    }
}
