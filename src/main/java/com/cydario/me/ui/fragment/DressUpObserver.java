package com.cydario.me.ui.fragment;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.uikit.model.BobbleModel;
import com.cydario.me.ui.viewmodule.BubbleViewModel;

/**
 * caseId 0 expects a BobbleModel and any other caseId a BubbleUiModel. A mismatched value type
 * throws ClassCastException.
 */
public final class DressUpObserver implements Observer {
    public final int caseId;
    public final DressUpFragment fragment;

    public DressUpObserver(DressUpFragment obj, int i) {
        this.caseId = i;
        this.fragment = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        DressUpFragment dressUpFragment = this.fragment;
        switch (i) {
            case 0:
                DressUpFragment.onBobbleModelChanged(dressUpFragment, (BobbleModel) obj);
                return;
            default:
                DressUpFragment.onBubbleUiModelChanged(dressUpFragment, (BubbleViewModel.BubbleUiModel) obj);
                return;
        }
    }
}
