package com.cydario.me.ui.activity.vip;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * caseId 0 expects Integer status values and any other caseId a VipUiModel. A mismatched value
 * type throws ClassCastException.
 */
public final class VipGradeObserver implements Observer {
    public final int caseId;
    public final VipGradeActivity activity;

    public VipGradeObserver(VipGradeActivity obj, int i) {
        this.caseId = i;
        this.activity = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        VipGradeActivity vipGradeActivity = this.activity;
        switch (i) {
            case 0:
                VipGradeActivity.onStatusChanged(vipGradeActivity, (Integer) obj);
                return;
            default:
                VipGradeActivity.onVipUiModelChanged(vipGradeActivity, (VipViewModel.VipUiModel) obj);
                return;
        }
    }
}
