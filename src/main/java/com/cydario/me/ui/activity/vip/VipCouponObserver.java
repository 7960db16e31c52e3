/*
 * Forwards LiveData updates to VipCouponActivity. caseId 0 treats the value as an Integer status,
 * and any other caseId treats it as a VipViewModel.VipUiModel.
 */
package com.cydario.me.ui.activity.vip;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipCouponObserver implements Observer {
    public final int caseId;
    public final VipCouponActivity activity;

    public VipCouponObserver(VipCouponActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        VipCouponActivity vipCouponActivity = this.activity;
        // A value whose runtime type does not match the branch's cast throws ClassCastException
        // before the handler runs. A null value reaches the handler as null.
        switch (caseId) {
            case 0:
                VipCouponActivity.onStatusChanged(vipCouponActivity, (Integer) value);
                return;
            default:
                VipCouponActivity.onVipUiModelChanged(vipCouponActivity, (VipViewModel.VipUiModel) value);
                return;
        }
    }
}
