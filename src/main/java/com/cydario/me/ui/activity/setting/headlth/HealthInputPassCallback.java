/*
 * Routes LiveData changes to HealthInputPassAct's static handlers according to caseId. A caseId of
 * 0 passes an Integer status, and any other value passes a UserInfoViewModel.MineUiModel.
 */
package com.cydario.me.ui.activity.setting.headlth;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.UserInfoViewModel;

public final class HealthInputPassCallback implements Observer {
    public final int caseId;
    public final HealthInputPassAct activity;

    public HealthInputPassCallback(HealthInputPassAct activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        HealthInputPassAct healthInputPassAct = this.activity;
        // Each branch casts to the type its stream carries, so an observer registered on a stream
        // of the other type throws ClassCastException on the first update. A null value passes the
        // cast unchanged.
        switch (caseId) {
            case 0:
                HealthInputPassAct.onStatusChanged(healthInputPassAct, (Integer) value);
                return;
            default:
                HealthInputPassAct.onMineUiModelChanged(healthInputPassAct, (UserInfoViewModel.MineUiModel) value);
                return;
        }
    }
}
