/*
 * Relays LiveData values into CouponBuyDetailActivity: id 0 casts the value to Integer for the
 * pay-success handler, and any other id casts it to CouponViewModel.UserUiModel for the UI-state
 * handler.
 */
package com.cydario.me.ui.activity.coupon.newliang;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.CouponViewModel;

/**
 * Observers for LiveData changes in CouponBuyDetailActivity.
 */
public final class CouponBuyDetailObserver implements Observer {
    public final int id;
    public final CouponBuyDetailActivity activity;

    public CouponBuyDetailObserver(CouponBuyDetailActivity couponBuyDetailActivity, int id) {
        this.id = id;
        this.activity = couponBuyDetailActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.id;
        CouponBuyDetailActivity couponBuyDetailActivity = this.activity;
        // The id must match the LiveData this observer is registered on, because a value of the
        // wrong type throws ClassCastException at the cast.
        switch (index) {
            case 0:
                CouponBuyDetailActivity.onPaySuccess(couponBuyDetailActivity, (Integer) value);
                return;
            default:
                CouponBuyDetailActivity.onUiStateChanged(couponBuyDetailActivity, (CouponViewModel.UserUiModel) value);
                return;
        }
    }
}
