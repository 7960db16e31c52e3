/*
 * Dispatches clicks from six activity classes to one static handler per index, passing the clicked
 * view and the held activity cast to that handler's class. Because one class serves all six, the
 * held BaseActivity must be of the class its index names.
 */
package com.cydario.me.ui.activity;

import android.view.View;

import com.cydario.commonlib.business.activity.BaseActivity;

/* Shared click listener; the index selects which activity's handler runs. */
public final class MeMenuClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int index;

    public MeMenuClickListener(BaseActivity baseActivity, int index) {
        this.index = index;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        BaseActivity baseActivity = this.activity;
        // Indexes 0 to 4 are explicit. Any other value, for example 9, is handled like 5 and needs
        // a UserInfoActivity, or the cast throws ClassCastException.
        switch (index) {
            case 0:
                AboutActivity.onCheckUpdateClick((AboutActivity) baseActivity, view);
                return;
            case 1:
                CacheManagerActivity.onClearClicked((CacheManagerActivity) baseActivity, view);
                return;
            case 2:
                HelperActivity.onCheckUpdateClick((HelperActivity) baseActivity, view);
                return;
            case 3:
                MessagingBlacklistActivity.onSearchLabelClick((MessagingBlacklistActivity) baseActivity, view);
                return;
            case 4:
                QRCodeActivity.onCopyAccountClick((QRCodeActivity) baseActivity, view);
                return;
            default:
                UserInfoActivity.onIpSwitchClicked((UserInfoActivity) baseActivity, view);
                return;
        }
    }
}
