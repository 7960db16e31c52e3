/*
 * LiveData observer for VipGradeActivity. caseId 0 routes an Integer status to onStatusChanged,
 * and any other value routes a VipViewModel.VipUiModel to onVipUiModelChanged.
 */
package com.cydario.me.ui.activity.vip;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipGradeObserver implements Observer {
    public final int caseId;
    public final VipGradeActivity activity;

    public VipGradeObserver(VipGradeActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        VipGradeActivity vipGradeActivity = this.activity;
        // Casts happen per branch, so an observer built with caseId 0 must observe an Integer
        // stream. Otherwise the first emitted value throws ClassCastException.
        switch (caseId) {
            case 0:
                VipGradeActivity.onStatusChanged(vipGradeActivity, (Integer) value);
                return;
            default:
                VipGradeActivity.onVipUiModelChanged(vipGradeActivity, (VipViewModel.VipUiModel) value);
                return;
        }
    }
}
