/*
 * Observes two Boolean LiveData streams of SettingPwdActivity: id 0 drives password visibility and
 * any other id drives whether finishing is enabled, and each call also passes the activity itself
 * as its first argument.
 */
package com.cydario.me.ui.activity.setting;

import androidx.lifecycle.Observer;

/**
 * Observers for LiveData changes in SettingPwdActivity.
 */
public final class SettingPwdObserver implements Observer {
    public final int id;
    public final SettingPwdActivity activity;

    public SettingPwdObserver(SettingPwdActivity settingPwdActivity, int id) {
        this.id = id;
        this.activity = settingPwdActivity;
    }

    @Override
    public final void onChanged(Object value) {
        if (this.id != 0) {
            this.activity.applyFinishEnabled(this.activity, (Boolean) value);
        } else {
            this.activity.applyPwdVisibility(this.activity, (Boolean) value);
        }
    }
}
