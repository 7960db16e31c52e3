/*
 * Routes clicks to one of three static SettingActivity host handlers, passing the held activity
 * and the clicked view. The handler is picked by the index captured when the listener was built.
 */
package com.cydario.me.ui.activity;

import android.view.View;

/* Click listener for SettingActivity; the index selects the handler. */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int index;

    public SettingClickListener(SettingActivity settingActivity, int index) {
        this.index = index;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SettingActivity settingActivity = this.activity;
        // Index 0 calls applyHost and 1 calls resetHost. Any other value, such as 2 or 10, calls
        // switchHost.
        switch (index) {
            case 0:
                SettingActivity.applyHost(settingActivity, view);
                return;
            case 1:
                SettingActivity.resetHost(settingActivity, view);
                return;
            default:
                SettingActivity.switchHost(settingActivity, view);
                return;
        }
    }
}
