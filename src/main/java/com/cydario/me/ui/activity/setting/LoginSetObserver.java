/*
 * Maps nine LiveData streams of LoginSetActivity to its instance callbacks by id, casting each
 * value to the type that callback takes. Every id except 2 carries a Boolean toggle, while id 2
 * carries a String for phone-verification success.
 */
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
        // Any id of 8 or more, or below 0, reaches the PC-login default, so a new stream needs its
        // own case before the default rather than a larger id.
        switch (this.id) {
            case 0:
                this.activity.onPwdLoginChanged((Boolean) value);
                return;
            case 1:
                this.activity.onPhoneVerifyChanged((Boolean) value);
                return;
            case 2:
                this.activity.onVerifyPhoneSucceeded((String) value);
                return;
            case 3:
                this.activity.onEquipmentCodeChanged((Boolean) value);
                return;
            case 4:
                this.activity.onNewEquipmentPhoneVerifyChanged((Boolean) value);
                return;
            case 5:
                this.activity.onOldVerifyChanged((Boolean) value);
                return;
            case 6:
                this.activity.onFriendAssistanceVerifyChanged((Boolean) value);
                return;
            case 7:
                this.activity.onProblemRetrieveChanged((Boolean) value);
                return;
            default:
                this.activity.onPcLoginChanged((Boolean) value);
                return;
        }
    }
}
