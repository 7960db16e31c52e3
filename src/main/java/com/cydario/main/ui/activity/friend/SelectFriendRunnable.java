/*
 * Wraps two actions on SelectFriendActivity as a Runnable. Type 0 runs runDelayedUpdate and any
 * other type runs runDelayedRefresh, both through SelectFriendActivity$onViewCreated$1.
 */
package com.cydario.main.ui.activity.friend;

public final class SelectFriendRunnable implements Runnable {
    public final int type;
    public final SelectFriendActivity activity;

    public SelectFriendRunnable(SelectFriendActivity selectFriendActivity, int type) {
        this.type = type;
        this.activity = selectFriendActivity;
    }

    @Override
    public final void run() {
        int type = this.type;
        SelectFriendActivity selectFriendActivity = this.activity;
        // run takes no input, so type alone decides which action runs each time it is called.
        switch (type) {
            case 0:
                SelectFriendActivity$onViewCreated$1.runDelayedUpdate(selectFriendActivity);
                return;
            default:
                SelectFriendActivity$onViewCreated$1.runDelayedRefresh(selectFriendActivity);
                return;
        }
    }
}
