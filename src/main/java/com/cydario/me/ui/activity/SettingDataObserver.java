/*
 * Feeds observed values to one of two static SettingActivity update handlers, casting each value
 * to the type that handler takes.
 */
package com.cydario.me.ui.activity;

import androidx.lifecycle.Observer;

import com.velretia.socket.model.UserLogin;

/* Observer for SettingActivity; the index selects the handler. */
public final class SettingDataObserver implements Observer {
    public final SettingActivity activity;
    public final int index;

    public SettingDataObserver(SettingActivity settingActivity, int index) {
        this.index = index;
        this.activity = settingActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.index;
        SettingActivity settingActivity = this.activity;
        // Index 0 needs an Integer value and any other index a UserLogin. A value of another type
        // throws ClassCastException, while null passes either cast.
        switch (index) {
            case 0:
                SettingActivity.updateTeenMode(settingActivity, (Integer) value);
                return;
            default:
                SettingActivity.updatePhone(settingActivity, (UserLogin) value);
                return;
        }
    }
}
