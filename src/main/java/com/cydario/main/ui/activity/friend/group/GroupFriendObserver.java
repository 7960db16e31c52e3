/*
 * Forwards LiveData emissions to GroupFriendActivity by a selector fixed at construction. Selector
 * 0 sends a String to the group list update, and every other selector sends a FriendUiModel to the
 * UI state handler.
 */
package com.cydario.main.ui.activity.friend.group;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.GroupFriendViewModel;

public final class GroupFriendObserver implements Observer {
    public final int selector;
    public final GroupFriendActivity activity;

    public GroupFriendObserver(GroupFriendActivity groupFriendActivity, int selector) {
        this.selector = selector;
        this.activity = groupFriendActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int selector = this.selector;
        GroupFriendActivity groupFriendActivity = this.activity;
        // A null emission passes either cast and reaches the handler as null.
        switch (selector) {
            case 0:
                GroupFriendActivity.onUpdateGroupList(groupFriendActivity, (String) obj);
                return;
            default:
                GroupFriendActivity.onUiStateChanged(groupFriendActivity, (GroupFriendViewModel.FriendUiModel) obj);
                return;
        }
    }
}
