/*
 * Observes LiveData for two screens: id 0 casts the activity to BindPhoneActivity and the value to
 * UserLogin, and any other id casts them to UserInfoMenuActivity and MineUiModel before calling
 * the matching static handler.
 */
package com.cydario.me.ui.activity.setting;

import androidx.lifecycle.Observer;

import com.velretia.socket.model.UserLogin;
import com.cydario.commonlib.business.activity.BaseActivity;
import com.cydario.me.ui.viewmodule.UserMenuViewModel;

/**
 * Observers for LiveData changes in BindPhoneActivity and UserInfoMenuActivity.
 */
public final class SettingBaseObserver implements Observer {
    public final int id;
    public final BaseActivity activity;

    public SettingBaseObserver(BaseActivity baseActivity, int id) {
        this.id = id;
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.id;
        BaseActivity baseActivity = this.activity;
        switch (index) {
            case 0:
                BindPhoneActivity.onLoginUserChanged((BindPhoneActivity) baseActivity, (UserLogin) value);
                return;
            // Both the activity and the value are cast here, so the id must agree with the host
            // screen and with the observed stream.
            default:
                UserInfoMenuActivity.handleMineUiModel((UserInfoMenuActivity) baseActivity, (UserMenuViewModel.MineUiModel) value);
                return;
        }
    }
}
