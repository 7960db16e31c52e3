/*
 * Dispatches observed values to SelectFriendActivity by type. 0 handles a Boolean select-all
 * state, 1 filters by a CharSequence keyword, and any other type applies a
 * FriendsViewModel.MainUiModel.
 */
package com.cydario.main.ui.activity.friend;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.FriendsViewModel;

public final class SelectFriendObserver implements Observer {
    public final int type;
    public final SelectFriendActivity activity;

    public SelectFriendObserver(SelectFriendActivity selectFriendActivity, int type) {
        this.type = type;
        this.activity = selectFriendActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        SelectFriendActivity selectFriendActivity = this.activity;
        switch (type) {
            case 0:
                // Casting null to Boolean succeeds, so a null value reaches the handler unchanged
                // rather than failing here.
                SelectFriendActivity.onAllSelectChanged(selectFriendActivity, (Boolean) obj);
                return;
            case 1:
                SelectFriendActivity.filterByKeyword(selectFriendActivity, (CharSequence) obj);
                return;
            // Every type other than 0 and 1 ends here, so a bad code silently applies the value as
            // a MainUiModel and fails only if the cast does.
            default:
                SelectFriendActivity.handleUiModel(selectFriendActivity, (FriendsViewModel.MainUiModel) obj);
                return;
        }
    }
}
