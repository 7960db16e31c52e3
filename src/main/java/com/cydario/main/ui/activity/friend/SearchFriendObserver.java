/*
 * Feeds observed values into SearchFriendActivity. Type 0 treats the value as search text and
 * calls onSearchTextChanged. Any other type treats it as an AddFriendViewModel.FriendUiModel for
 * handleUiState.
 */
package com.cydario.main.ui.activity.friend;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.AddFriendViewModel;

public final class SearchFriendObserver implements Observer {
    public final int type;
    public final SearchFriendActivity activity;

    public SearchFriendObserver(SearchFriendActivity searchFriendActivity, int type) {
        this.type = type;
        this.activity = searchFriendActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        SearchFriendActivity searchFriendActivity = this.activity;
        switch (type) {
            case 0:
                SearchFriendActivity.onSearchTextChanged(searchFriendActivity, (CharSequence) obj);
                return;
            // A value of the wrong class for the chosen type fails the cast with
            // ClassCastException. A null passes the cast unchanged.
            default:
                SearchFriendActivity.handleUiState(searchFriendActivity, (AddFriendViewModel.FriendUiModel) obj);
                return;
        }
    }
}
