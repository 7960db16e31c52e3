package com.cydario.me.ui.activity.setting;

import androidx.lifecycle.Observer;

/**
 * Observers for LiveData changes in LoginSetActivity.
 */
public final class LoginSetObserver implements Observer {
    public final int id;
    public final LoginSetActivity activity;

    public LoginSetObserver(LoginSetActivity loginSetActivity, int id) {
        this.id = id;
        this.activity = loginSetActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Every id except 2 expects Boolean values; id 2 expects a String. Ids from 8 upward, and
        // negative ids, all land on onPcLoginChanged. A null value passes the cast unchanged, and
        // it is then up to the handler to deal with it.
        switch (this.id) {
            case 0:
                LoginSetActivity.onPwdLoginChanged(this.activity, (Boolean) value);
                return;
            case 1:
                LoginSetActivity.onPhoneVerifyChanged(this.activity, (Boolean) value);
                return;
            case 2:
                LoginSetActivity.onVerifyPhoneSucceeded(this.activity, (String) value);
                return;
            case 3:
                LoginSetActivity.onEquipmentCodeChanged(this.activity, (Boolean) value);
                return;
            case 4:
                LoginSetActivity.onNewEquipmentPhoneVerifyChanged(this.activity, (Boolean) value);
                return;
            case 5:
                LoginSetActivity.onOldVerifyChanged(this.activity, (Boolean) value);
                return;
            case 6:
                LoginSetActivity.onFriendAssistanceVerifyChanged(this.activity, (Boolean) value);
                return;
            case 7:
                LoginSetActivity.onProblemRetrieveChanged(this.activity, (Boolean) value);
                return;
            default:
                LoginSetActivity.onPcLoginChanged(this.activity, (Boolean) value);
                return;
        }
    }
}
