/*
 * Routes LiveData updates to DressUpFragment. caseId 0 delivers a BobbleModel to
 * onBobbleModelChanged, and any other caseId delivers a BubbleViewModel.BubbleUiModel to
 * onBubbleUiModelChanged.
 */
package com.cydario.me.ui.fragment;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.uikit.model.BobbleModel;
import com.cydario.me.ui.viewmodule.BubbleViewModel;

public final class DressUpObserver implements Observer {
    public final int caseId;
    public final DressUpFragment fragment;

    public DressUpObserver(DressUpFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        DressUpFragment dressUpFragment = this.fragment;
        // The two model types differ, so each observer must be registered on the stream that
        // matches its caseId. Otherwise the cast throws ClassCastException on the first emission.
        switch (caseId) {
            case 0:
                DressUpFragment.onBobbleModelChanged(dressUpFragment, (BobbleModel) value);
                return;
            default:
                DressUpFragment.onBubbleUiModelChanged(dressUpFragment, (BubbleViewModel.BubbleUiModel) value);
                return;
        }
    }
}
