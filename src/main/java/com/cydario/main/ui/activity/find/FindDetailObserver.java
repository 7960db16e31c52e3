/*
 * Routes one observed value to one of two static handlers on FindDetailActivity, chosen by the
 * integer fixed at construction. Type 0 passes the value as a CharSequence to updateShowName, and
 * any other type passes it as a FriendUiModel to handleFriendUiState.
 */
package com.cydario.main.ui.activity.find;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.FindDetailViewModel;

public final class FindDetailObserver implements Observer {
    public final int type;
    public final FindDetailActivity activity;

    public FindDetailObserver(FindDetailActivity findDetailActivity, int type) {
        this.type = type;
        this.activity = findDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        FindDetailActivity findDetailActivity = this.activity;
        // type is final, so an instance always takes the same branch. A value whose class does not
        // fit that branch's cast fails with ClassCastException.
        switch (type) {
            case 0:
                FindDetailActivity.updateShowName(findDetailActivity, (CharSequence) obj);
                return;
            default:
                FindDetailActivity.handleFriendUiState(findDetailActivity, (FindDetailViewModel.FriendUiModel) obj);
                return;
        }
    }
}
