/*
 * Runnable that re-enables a captured view through one of three holder types' static enableView,
 * chosen by the action code.
 */
package com.cydario.main.viewholder;

import android.view.View;

public final class ViewHolderDelayedAction implements Runnable {
    public final int action;
    public final View view;

    public ViewHolderDelayedAction(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        int action = this.action;
        View view = this.view;
        // Action 0 uses the blessing bag holder and 1 the coupon holder; any other value uses the
        // coupon pack holder.
        switch (action) {
            case 0:
                MsgViewHolderBlessingBag.enableView(view);
                return;
            case 1:
                MsgViewHolderCoupon.enableView(view);
                return;
            default:
                MsgViewHolderCouponPack.enableView(view);
                return;
        }
    }
}
