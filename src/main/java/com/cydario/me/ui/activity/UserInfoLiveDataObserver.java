/*
 * Passes observed values to one of two static UserInfoActivity handlers, along with the held
 * activity.
 */
package com.cydario.me.ui.activity;

import androidx.lifecycle.Observer;

import com.velretia.socket.model.UserLogin;

/* Observer for UserInfoActivity; the index selects the handler. */
public final class UserInfoLiveDataObserver implements Observer {
    public final UserInfoActivity activity;
    public final int index;

    public UserInfoLiveDataObserver(UserInfoActivity userInfoActivity, int index) {
        this.index = index;
        this.activity = userInfoActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.index;
        UserInfoActivity userInfoActivity = this.activity;
        // Index 0 treats the value as a UserLogin. Every other index treats it as a String, so a
        // source emitting the wrong type fails with ClassCastException.
        switch (index) {
            case 0:
                UserInfoActivity.onLoginUserChanged(userInfoActivity, (UserLogin) value);
                return;
            default:
                UserInfoActivity.onExchangeSucceeded(userInfoActivity, (String) value);
                return;
        }
    }
}
