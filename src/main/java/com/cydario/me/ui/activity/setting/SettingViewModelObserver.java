/*
 * Routes view model UI-state LiveData to ten setting targets. Each instance pairs an id with two
 * objects, a target and its view model, and onChanged casts both of them plus the value before
 * calling that target's static handler. The slot order is not uniform: id 8 expects the view model
 * in first and the SetGroupBannerContent in second, while every other id expects the target in
 * first.
 */
package com.cydario.me.ui.activity.setting;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.AccountManagerViewModel;
import com.cydario.me.ui.viewmodule.GeneralSetViewModel;
import com.cydario.me.ui.viewmodule.LoginSetViewModel;
import com.cydario.me.ui.viewmodule.NotificationSetViewModel;
import com.cydario.me.ui.viewmodule.SecuritySetViewModel;
import com.cydario.me.ui.viewmodule.SettingPwdViewModel;

/**
 * Observers for view model UI state changes in the setting activities.
 */
public final class SettingViewModelObserver implements Observer {
    public final int id;
    /**
     * Holds the target for every id except 8, where it holds the NotificationSetViewModel.
     */
    public final Object first;
    /**
     * Holds the view model for every id except 8, where it holds the SetGroupBannerContent.
     */
    public final Object second;

    public SettingViewModelObserver(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.id;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 0:
                BindNoVerifiyActivity.onUiStateChanged((BindNoVerifiyActivity) first, (AccountManagerViewModel) second, (AccountManagerViewModel.UserUiModel) value);
                return;
            case 1:
                // The activity still sits in first, but this handler takes the view model as its
                // first argument.
                BindPhoneActivity2.onUiStateChanged((AccountManagerViewModel) second, (BindPhoneActivity2) first, (AccountManagerViewModel.UserUiModel) value);
                return;
            case 2:
                BindVerifiyActivity1.handleUiState((BindVerifiyActivity1) first, (AccountManagerViewModel) second, (AccountManagerViewModel.UserUiModel) value);
                return;
            case 3:
                GeneralSetActivity.handleUiState((GeneralSetActivity) first, (GeneralSetViewModel) second, (com.cydario.me.ui.viewmodule.GeneralSetViewModel.UserUiModel) value);
                return;
            case 4:
                LoginSetActivity.onUiStateChanged((LoginSetActivity) first, (LoginSetViewModel) second, (com.cydario.me.ui.viewmodule.LoginSetViewModel.UserUiModel) value);
                return;
            case 5:
                NotificationSetActivity.onUiStateChanged((NotificationSetActivity) first, (NotificationSetViewModel) second, (NotificationSetViewModel.UserUiModel) value);
                return;
            case 6:
                SecuritySetActivity.onUiStateChanged((SecuritySetActivity) first, (SecuritySetViewModel) second, (SecuritySetViewModel.UserUiModel) value);
                return;
            case 7:
                SetFontSizeActivity.onUiStateChanged((SetFontSizeActivity) first, (GeneralSetViewModel) second, (com.cydario.me.ui.viewmodule.GeneralSetViewModel.UserUiModel) value);
                return;
            case 8:
                // Id 8 reverses the slots, so whoever creates this observer must pass the view
                // model as first.
                SetGroupBannerContent.onUiStateChanged((NotificationSetViewModel) first, (SetGroupBannerContent) second, (NotificationSetViewModel.UserUiModel) value);
                return;
            // Ids of 9 and above, or below 0, reach the password handler.
            default:
                SettingPwdActivity.handleUiState((SettingPwdActivity) first, (SettingPwdViewModel) second, (SettingPwdViewModel.SettingUiModel) value);
                return;
        }
    }

    /**
     * Shortcut for id 1 that stores the view model in second and the activity in first, so new
     * SettingViewModelObserver(vm, act) behaves like new SettingViewModelObserver(1, act, vm).
     */
    public SettingViewModelObserver(AccountManagerViewModel viewModel, BindPhoneActivity2 activity) {
        this.id = 1;
        this.second = viewModel;
        this.first = activity;
    }
}
