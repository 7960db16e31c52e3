/*
 * Observer for VipGradeFragment that passes the fragment as the first argument to each handler.
 * caseId 0 forwards an Integer status to onStatusChanged, and every other caseId forwards a
 * VipViewModel.VipUiModel to onVipUiModelChanged.
 */
package com.cydario.me.ui.fragment;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipGradeFragmentObserver implements Observer {
    public final int caseId;
    public final VipGradeFragment fragment;

    /**
     * Both fields are final, so an instance always targets the same fragment and the same handler.
     */
    public VipGradeFragmentObserver(VipGradeFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        VipGradeFragment vipGradeFragment = this.fragment;
        switch (caseId) {
            case 0:
                VipGradeFragment.onStatusChanged(vipGradeFragment, (Integer) value);
                return;
            default:
                VipGradeFragment.onVipUiModelChanged(vipGradeFragment, (VipViewModel.VipUiModel) value);
                return;
        }
    }
}
