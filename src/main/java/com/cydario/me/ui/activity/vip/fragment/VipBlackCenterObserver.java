/*
 * Forwards LiveData changes to VipBlackCenterFragment handlers by caseId. caseId 0 passes an
 * Integer status to onStatusChanged, and every other caseId passes a VipViewModel.VipUiModel to
 * onVipUiModelChanged.
 */
package com.cydario.me.ui.activity.vip.fragment;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipBlackCenterObserver implements Observer {
    public final int caseId;
    public final VipBlackCenterFragment fragment;

    /**
     * Any caseId other than 0 behaves the same; for example, 1 and 2 both reach
     * onVipUiModelChanged.
     */
    public VipBlackCenterObserver(VipBlackCenterFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        VipBlackCenterFragment vipBlackCenterFragment = this.fragment;
        switch (caseId) {
            case 0:
                VipBlackCenterFragment.onStatusChanged(vipBlackCenterFragment, (Integer) value);
                return;
            default:
                VipBlackCenterFragment.onVipUiModelChanged(vipBlackCenterFragment, (VipViewModel.VipUiModel) value);
                return;
        }
    }
}
