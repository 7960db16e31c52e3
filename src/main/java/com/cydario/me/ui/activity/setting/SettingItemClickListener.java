/*
 * Handles item clicks for six hosts, with each instance binding a host to one item's data. The id
 * decides both the target static handler and the types expected in the two slots. The slot order
 * differs: ids 0, 3 and 4 hold the host in second, and the others hold it in first.
 */
package com.cydario.me.ui.activity.setting;

import android.view.View;

import com.cydario.commonlib.uikit.model.Account;
import com.cydario.main.model.HelpItemVo;

/**
 * View.OnClickListener lambdas for item clicks in the setting activities.
 */
public final class SettingItemClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Item data for ids 0, 3 and 4 (a ContentData or a key String); the host for the other ids.
     */
    public final Object first;
    /**
     * The host for ids 0, 3 and 4; item data (an Account, a HelpItemVo or a MenuData) for the
     * other ids.
     */
    public final Object second;

    public SettingItemClickListener(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int index = this.id;
        Object first = this.first;
        Object second = this.second;
        switch (index) {
            case 0:
                AuthManagementAct$adapter$1.onPermissionClick((AuthManagementAct.ContentData) first, (AuthManagementAct) second, view);
                return;
            case 1:
                DeleteAccountActivity$onViewCreated$1.onDeleteClicked((DeleteAccountActivity) first, (Account) second, view);
                return;
            case 2:
                HelpCenterActivity$onViewCreated$4.dispatchItemClick((HelpCenterActivity) first, (HelpItemVo) second, view);
                return;
            case 3:
                InputUnLockPwdActivity$onViewCreated$3.onPassKeyClick((String) first, (InputUnLockPwdActivity) second, view);
                return;
            case 4:
                SetUnLockPwdActivity$onViewCreated$2.onKeyClick((String) first, (SetUnLockPwdActivity) second, view);
                return;
            default:
                UserInfoMenuActivity$adapter$1.onTimeClick((UserInfoMenuActivity) first, (UserInfoMenuActivity.MenuData) second, view);
                return;
        }
    }
}
