/*
 * Observer for VipCenterFragment that sends an Integer status to onStatusChanged when caseId is 0,
 * and a VipViewModel.VipUiModel to onVipUiModelChanged for any other caseId.
 */
package com.cydario.me.ui.activity.vip.fragment;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipCenterObserver implements Observer {
    public final int caseId;
    public final VipCenterFragment fragment;

    public VipCenterObserver(VipCenterFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        VipCenterFragment vipCenterFragment = this.fragment;
        // A value of the wrong type for the branch fails the cast with ClassCastException. A null
        // value is passed through to the handler.
        switch (caseId) {
            case 0:
                VipCenterFragment.onStatusChanged(vipCenterFragment, (Integer) value);
                return;
            default:
                VipCenterFragment.onVipUiModelChanged(vipCenterFragment, (VipViewModel.VipUiModel) value);
                return;
        }
    }
}
