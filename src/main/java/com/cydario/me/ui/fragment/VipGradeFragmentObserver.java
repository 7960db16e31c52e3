package com.cydario.me.ui.fragment;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * caseId 0 expects Integer status values and any other caseId a VipUiModel. The wrong value type
 * throws ClassCastException.
 */
public final class VipGradeFragmentObserver implements Observer {
    public final int caseId;
    public final VipGradeFragment fragment;

    public VipGradeFragmentObserver(VipGradeFragment obj, int i) {
        this.caseId = i;
        this.fragment = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        VipGradeFragment vipGradeFragment = this.fragment;
        switch (i) {
            case 0:
                VipGradeFragment.onStatusChanged(vipGradeFragment, (Integer) obj);
                return;
            default:
                VipGradeFragment.onVipUiModelChanged(vipGradeFragment, (VipViewModel.VipUiModel) obj);
                return;
        }
    }
}
