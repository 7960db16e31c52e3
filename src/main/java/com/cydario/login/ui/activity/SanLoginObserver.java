/*
 * Observer for the SanLogin screen: type 0 delivers an Integer status and any other type delivers
 * a user UI model, each to a static handler of the activity.
 */
package com.cydario.login.ui.activity;

import androidx.lifecycle.Observer;

import com.cydario.login.ui.viewmodule.SignViewModel;

public final class SanLoginObserver implements Observer {
    // selects which handler of the activity runs
    public final int type;
    public final SanLoginActivity activity;

    public SanLoginObserver(SanLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SanLoginActivity.onWebStatusChanged(this.activity, (Integer) obj);
                return;
            // The value must be a SignViewModel.UserUiModel, otherwise the cast throws
            // ClassCastException.
            default:
                SanLoginActivity.onUserUiModelChanged(this.activity, (SignViewModel.UserUiModel) obj);
                return;
        }
    }
}
