package com.cydario.me.ui.activity.setting.headlth;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.UserInfoViewModel;

/**
 * caseId 0 expects Integer status values and any other caseId a MineUiModel. The wrong value type
 * throws ClassCastException.
 */
public final class HealthInputPassCallback implements Observer {
    public final int caseId;
    public final HealthInputPassAct activity;

    public HealthInputPassCallback(HealthInputPassAct obj, int i) {
        this.caseId = i;
        this.activity = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        HealthInputPassAct healthInputPassAct = this.activity;
        // The switch dispatches on the final field, so one instance always reaches the same
        // handler.
        switch (i) {
            case 0:
                HealthInputPassAct.onStatusChanged(healthInputPassAct, (Integer) obj);
                return;
            default:
                HealthInputPassAct.onMineUiModelChanged(healthInputPassAct, (UserInfoViewModel.MineUiModel) obj);
                return;
        }
    }
}
