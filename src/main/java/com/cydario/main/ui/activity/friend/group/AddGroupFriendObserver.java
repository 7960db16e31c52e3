/*
 * Forwards LiveData emissions to one of two static handlers on AddGroupFriendActivity, chosen by a
 * selector fixed at construction. Selector 0 passes a String to the grouping update, and any other
 * value passes a FriendUiModel to the UI state handler.
 */
package com.cydario.main.ui.activity.friend.group;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.GroupFriendViewModel;

public final class AddGroupFriendObserver implements Observer {
    public final int selector;
    public final AddGroupFriendActivity activity;

    public AddGroupFriendObserver(AddGroupFriendActivity addGroupFriendActivity, int selector) {
        this.selector = selector;
        this.activity = addGroupFriendActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both fields are read into locals before the switch; a value of the wrong type for the
        // selector throws ClassCastException.
        int selector = this.selector;
        AddGroupFriendActivity addGroupFriendActivity = this.activity;
        switch (selector) {
            case 0:
                AddGroupFriendActivity.onChatGroupingUpdated(addGroupFriendActivity, (String) obj);
                return;
            default:
                AddGroupFriendActivity.onUiStateChanged(addGroupFriendActivity, (GroupFriendViewModel.FriendUiModel) obj);
                return;
        }
    }
}
