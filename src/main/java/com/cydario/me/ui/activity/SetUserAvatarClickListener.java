/*
 * Sends clicks to one of two static SetUserAvatarActivity handlers, passing the held activity and
 * the clicked view.
 */
package com.cydario.me.ui.activity;

import android.view.View;

/* Click listener for SetUserAvatarActivity; the index selects the handler. */
public final class SetUserAvatarClickListener implements View.OnClickListener {
    public final SetUserAvatarActivity activity;
    public final int index;

    public SetUserAvatarClickListener(SetUserAvatarActivity setUserAvatarActivity, int index) {
        this.index = index;
        this.activity = setUserAvatarActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SetUserAvatarActivity setUserAvatarActivity = this.activity;
        // Index 0 selects onBackClicked. Every other index, for example 1 or 7, selects
        // onAvatarPickClicked, so a wrong index routes to that handler instead of failing.
        switch (index) {
            case 0:
                SetUserAvatarActivity.onBackClicked(setUserAvatarActivity, view);
                return;
            default:
                SetUserAvatarActivity.onAvatarPickClicked(setUserAvatarActivity, view);
                return;
        }
    }
}
