/*
 * A click calls the popup's close method when type is 0, and its give method for 1 or any other
 * value. Both are instance calls that receive the clicked View.
 */
package com.cydario.main.ui.view;

import android.view.View;

/**
 * Routes the coupon-sign popup's two buttons to its handlers.
 */
public final class GiveCouponSignPopClickListener implements View.OnClickListener {
    public final int type;
    public final GiveCouponSignPop pop;

    public GiveCouponSignPopClickListener(GiveCouponSignPop pop, int type) {
        this.type = type;
        this.pop = pop;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                pop.onCloseClick(view);
                return;
            default:
                pop.onGiveClick(view);
                return;
        }
    }
}
