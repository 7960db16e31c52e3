/*
 * Observer shared by two security screens. It keeps an activity and a view model typed only by
 * their base classes, and casts both to concrete types when an update arrives. With caseId 0 the
 * value goes to AuthenticationActivity.onUiStateChanged along with a SecuritySetViewModel. Any
 * other caseId sends it to SetSecretSecurityActivity.onUserUiModelChanged along with an
 * AccountManagerViewModel.
 */
package com.cydario.me.ui.activity.setting.security;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.business.activity.BaseTitleActivity;
import com.cydario.commonlib.business.viewmodel.BaseViewModel;
import com.cydario.me.ui.viewmodule.AccountManagerViewModel;
import com.cydario.me.ui.viewmodule.SecuritySetViewModel;

public final class SecuritySetObserver implements Observer {
    public final int caseId;
    public final BaseTitleActivity activity;
    public final BaseViewModel viewModel;

    /**
     * Callers must pair caseId with matching concrete types. For example, caseId 0 with a
     * SetSecretSecurityActivity passes construction but throws ClassCastException on the first
     * change.
     */
    public SecuritySetObserver(BaseTitleActivity activity, BaseViewModel baseViewModel, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.viewModel = baseViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        BaseViewModel baseViewModel = this.viewModel;
        BaseTitleActivity baseTitleActivity = this.activity;
        switch (caseId) {
            case 0:
                AuthenticationActivity.onUiStateChanged((AuthenticationActivity) baseTitleActivity, (SecuritySetViewModel) baseViewModel, (SecuritySetViewModel.UserUiModel) value);
                return;
            default:
                SetSecretSecurityActivity.onUserUiModelChanged((SetSecretSecurityActivity) baseTitleActivity, (AccountManagerViewModel) baseViewModel, (AccountManagerViewModel.UserUiModel) value);
                return;
        }
    }
}
