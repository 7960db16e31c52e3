/*
 * Feeds LiveData updates into NewLiangExchangeMoreActivity, routing an Integer pay-success value
 * or a CouponViewModel.UserUiModel state to the matching static handler according to the id given
 * at construction.
 */
package com.cydario.me.ui.activity.coupon.newliang;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.CouponViewModel;

/**
 * Observers for LiveData changes in NewLiangExchangeMoreActivity.
 */
public final class NewLiangExchangeMoreObserver implements Observer {
    public final int id;
    public final NewLiangExchangeMoreActivity activity;

    public NewLiangExchangeMoreObserver(NewLiangExchangeMoreActivity newLiangExchangeMoreActivity, int id) {
        this.id = id;
        this.activity = newLiangExchangeMoreActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.id;
        NewLiangExchangeMoreActivity newLiangExchangeMoreActivity = this.activity;
        switch (index) {
            case 0:
                NewLiangExchangeMoreActivity.onPaySuccess(newLiangExchangeMoreActivity, (Integer) value);
                return;
            // Reached for every id but 0; the cast assumes the observed LiveData carries a
            // UserUiModel and throws ClassCastException otherwise.
            default:
                NewLiangExchangeMoreActivity.onUiStateChanged(newLiangExchangeMoreActivity, (CouponViewModel.UserUiModel) value);
                return;
        }
    }
}
