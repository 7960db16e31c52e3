package com.cydario.me.ui.activity.setting.security;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.business.activity.BaseTitleActivity;
import com.cydario.commonlib.business.viewmodel.BaseViewModel;
import com.cydario.me.ui.viewmodule.AccountManagerViewModel;
import com.cydario.me.ui.viewmodule.SecuritySetViewModel;

/**
 * Two screens share this class, so the activity and view model are stored as base types and
 * narrowed in each case.
 */
public final class SecuritySetObserver implements Observer {
    public final int caseId;
    public final BaseTitleActivity activity;
    public final BaseViewModel viewModel;

    public SecuritySetObserver(BaseTitleActivity obj, BaseViewModel baseViewModel, int i) {
        this.caseId = i;
        this.activity = obj;
        this.viewModel = baseViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        BaseViewModel baseViewModel = this.viewModel;
        BaseTitleActivity baseTitleActivity = this.activity;
        // caseId 0 needs an AuthenticationActivity with a SecuritySetViewModel. Any other caseId
        // needs a SetSecretSecurityActivity with an AccountManagerViewModel. A mismatched pair
        // throws ClassCastException.
        switch (i) {
            case 0:
                AuthenticationActivity.onUiStateChanged((AuthenticationActivity) baseTitleActivity, (SecuritySetViewModel) baseViewModel, (SecuritySetViewModel.UserUiModel) obj);
                return;
            default:
                SetSecretSecurityActivity.onUserUiModelChanged((SetSecretSecurityActivity) baseTitleActivity, (AccountManagerViewModel) baseViewModel, (AccountManagerViewModel.UserUiModel) obj);
                return;
        }
    }
}
