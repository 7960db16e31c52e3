/*
 * Delivers observed values to handlers in four BaseTitleActivity subclasses, chosen by the index
 * given at construction. Each case casts both the held activity and the incoming value. The
 * observer must therefore be built with an activity matching its index and attached to a source
 * emitting the matching value type.
 */
package com.cydario.me.ui.activity;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.business.activity.BaseTitleActivity;
import com.cydario.me.ui.viewmodule.PrivacySetViewModel;
import com.cydario.me.ui.viewmodule.UserInfoViewModel;

/* Shared observer; the index selects which activity's handler receives the value. */
public final class TitleDataObserver implements Observer {
    public final BaseTitleActivity activity;
    public final int index;

    public TitleDataObserver(BaseTitleActivity baseTitleActivity, int index) {
        this.index = index;
        this.activity = baseTitleActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.index;
        BaseTitleActivity baseTitleActivity = this.activity;
        // Index 0 expects a String, indexes 1 and 2 a MineUiModel, and any other index a
        // PrivacySetViewModel.UserUiModel for MessagingBlacklistActivity.
        switch (index) {
            case 0:
                CacheManagerActivity.onClearCacheSuccess((CacheManagerActivity) baseTitleActivity, (String) value);
                return;
            case 1:
                LiangDetailActivity.observeUiState((LiangDetailActivity) baseTitleActivity, (UserInfoViewModel.MineUiModel) value);
                return;
            case 2:
                LiangDetailTeamActivity.handleMineUiState((LiangDetailTeamActivity) baseTitleActivity, (UserInfoViewModel.MineUiModel) value);
                return;
            default:
                MessagingBlacklistActivity.onUserUiStateChanged((MessagingBlacklistActivity) baseTitleActivity, (PrivacySetViewModel.UserUiModel) value);
                return;
        }
    }
}
