/*
 * Observes NewLiangExchangeActivity LiveData: id 0 treats the value as an Integer and reloads the
 * numbers, and any other id treats it as a UserUiModel state update.
 */
package com.cydario.me.ui.activity.coupon.newliang;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.CouponViewModel;

/**
 * Observers for LiveData changes in NewLiangExchangeActivity.
 */
public final class NewLiangExchangeObserver implements Observer {
    public final int id;
    public final NewLiangExchangeActivity activity;

    public NewLiangExchangeObserver(NewLiangExchangeActivity newLiangExchangeActivity, int id) {
        this.id = id;
        this.activity = newLiangExchangeActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // This is a non-zero check, so any id other than 0 takes the UI-state path.
        if (this.id != 0) {
            NewLiangExchangeActivity.onUiStateChanged(this.activity, (CouponViewModel.UserUiModel) value);
        } else {
            NewLiangExchangeActivity.reloadNumbers(this.activity, (Integer) value);
        }
    }
}
