/*
 * LiveData observer shared by the register and forgot-password screens; the type decides which
 * screen's static handler gets the new value and what type that value is cast to.
 */
package com.cydario.login.ui.activity;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.business.activity.BaseDbActivity;
import com.cydario.login.ui.viewmodule.ForgotPwdViewModel;
import com.cydario.login.ui.viewmodule.RegisterViewModel;

public final class RegisterObserver implements Observer {
    // selects which handler of the activity runs
    public final int type;
    public final BaseDbActivity activity;

    public RegisterObserver(BaseDbActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Types 0 and 1 need a RegisterActivity and any other type needs a ForgotPwdActivity; a
        // mismatched activity or value type throws ClassCastException on the first change.
        switch (this.type) {
            case 0:
                RegisterActivity.onRegisterStatusChanged((RegisterActivity) this.activity, (Integer) obj);
                return;
            case 1:
                RegisterActivity.onUserUiModelChanged((RegisterActivity) this.activity, (RegisterViewModel.UserUiModel) obj);
                return;
            default:
                ForgotPwdActivity.onPwdUiModelChanged((ForgotPwdActivity) this.activity, (ForgotPwdViewModel.PwdUiModel) obj);
                return;
        }
    }
}
