/*
 * Click listener for the login verification screen that forwards each click, along with a boolean
 * fixed at construction, to one of two static handlers chosen by type.
 */
package com.cydario.login.ui.activity;

import android.view.View;

public final class LoginVerificationClickListener implements View.OnClickListener {
    // selects which handler of the activity runs
    public final int type;
    public final LoginVerificationActivity activity;
    /**
     * Passed unchanged to whichever handler runs; this class does not read it otherwise.
     */
    public final boolean flag;

    public LoginVerificationClickListener(LoginVerificationActivity activity, boolean flag, int type) {
        this.type = type;
        this.activity = activity;
        this.flag = flag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LoginVerificationActivity.onVerificationClick(this.activity, this.flag, view);
                return;
            // Any type other than 0 goes here.
            default:
                LoginVerificationActivity.onVerificationActionClick(this.activity, this.flag, view);
                return;
        }
    }
}
