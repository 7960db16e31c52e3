package com.cydario.me.ui.activity.vip;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * caseId 0 expects Integer status values. Any other caseId expects a VipUiModel, and the wrong
 * type throws ClassCastException.
 */
public final class VipCouponObserver implements Observer {
    public final int caseId;
    public final VipCouponActivity activity;

    public VipCouponObserver(VipCouponActivity obj, int i) {
        this.caseId = i;
        this.activity = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        VipCouponActivity vipCouponActivity = this.activity;
        switch (i) {
            case 0:
                VipCouponActivity.onStatusChanged(vipCouponActivity, (Integer) obj);
                return;
            default:
                VipCouponActivity.onVipUiModelChanged(vipCouponActivity, (VipViewModel.VipUiModel) obj);
                return;
        }
    }
}
