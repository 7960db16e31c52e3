/*
 * One click listener class for five setting screens. The id chooses which BaseActivity subclass
 * the stored activity is cast to and which static click handler runs. Each id must be built with
 * its own screen, for example id 2 with a SetAutoLogOutActivity, or onClick throws
 * ClassCastException.
 */
package com.cydario.me.ui.activity.setting;

import android.view.View;

import com.cydario.commonlib.business.activity.BaseActivity;

/**
 * View.OnClickListener lambdas for the setting activities.
 */
public final class SettingActivityClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Typed as BaseActivity so it fits all five screens; the real type is only checked when a
     * click arrives.
     */
    public final BaseActivity activity;

    public SettingActivityClickListener(BaseActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.id;
        BaseActivity activity = this.activity;
        switch (index) {
            case 0:
                BindNoVerifiyActivity.onSendCodeClick((BindNoVerifiyActivity) activity, view);
                return;
            case 1:
                SecuritySetActivity.onUnlockSwitchClick((SecuritySetActivity) activity, view);
                return;
            case 2:
                SetAutoLogOutActivity.onToggleClick((SetAutoLogOutActivity) activity, view);
                return;
            case 3:
                SetCancelPasswordActivity.onCancelSwitchClick((SetCancelPasswordActivity) activity, view);
                return;
            default:
                SetUnLockPwdActivity.onForgetClick((SetUnLockPwdActivity) activity, view);
                return;
        }
    }
}
