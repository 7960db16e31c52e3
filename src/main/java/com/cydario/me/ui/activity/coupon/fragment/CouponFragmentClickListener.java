/*
 * Forwards each click on a CouponFragment view to one static CouponFragment handler. The handler
 * is chosen by an id fixed when the listener is built, and the fragment and the clicked view are
 * passed through unchanged.
 */
package com.cydario.me.ui.activity.coupon.fragment;

import android.view.View;

/**
 * View.OnClickListener lambdas for CouponFragment.
 */
public final class CouponFragmentClickListener implements View.OnClickListener {
    public final int id;
    public final CouponFragment fragment;

    public CouponFragmentClickListener(CouponFragment couponFragment, int id) {
        this.id = id;
        this.fragment = couponFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.id;
        CouponFragment couponFragment = this.fragment;
        switch (index) {
            case 0:
                CouponFragment.onSelectAllClick(couponFragment, view);
                return;
            case 1:
                CouponFragment.onSelectModeClick(couponFragment, view);
                return;
            case 2:
                CouponFragment.onCancelSelectClick(couponFragment, view);
                return;
            // Any id other than 0, 1 or 2, including a negative one, lands here, so an unexpected
            // id confirms rather than being ignored.
            default:
                CouponFragment.onConfirmClick(couponFragment, view);
                return;
        }
    }
}
