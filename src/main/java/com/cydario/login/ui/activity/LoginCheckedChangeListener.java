/*
 * Checked-change listener shared by the login and register screens: the type picks that screen's
 * static handler, which receives the button and its new checked state.
 */
package com.cydario.login.ui.activity;

import android.widget.CompoundButton;

import com.cydario.commonlib.business.activity.BaseDbActivity;

public final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // selects which handler of the activity runs
    public final int type;
    public final BaseDbActivity activity;

    public LoginCheckedChangeListener(BaseDbActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                LoginActivity.onLoginCheckedChanged((LoginActivity) this.activity, compoundButton, z);
                return;
            // Every nonzero type lands here, so activity must then be a RegisterActivity or the
            // cast throws ClassCastException.
            default:
                RegisterActivity.onRegisterCheckedChanged((RegisterActivity) this.activity, compoundButton, z);
                return;
        }
    }
}
