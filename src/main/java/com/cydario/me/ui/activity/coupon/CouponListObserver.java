/*
 * Dispatches LiveData values to three CouponListActivity handlers by selector. A Boolean toggles
 * the bottom layout (0), an Integer updates the coupon count (1), and a String reports a
 * successful exchange (any other selector).
 */
package com.cydario.me.ui.activity.coupon;

import androidx.lifecycle.Observer;

public final class CouponListObserver implements Observer {
  // Chooses which handler of the target receives the value.
  public final int selector;

  public final CouponListActivity target;

  public CouponListObserver(CouponListActivity target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    // The raw Observer gives no compile-time type check, so a source emitting another type fails
    // at the cast.
    switch (selector) {
      case 0:
      CouponListActivity.setBottomLayoutVisible(target, (Boolean) value);
      break;
      case 1:
      CouponListActivity.onCouponCountUpdated(target, (Integer) value);
      break;
      default:
      CouponListActivity.onLiangExchangeSucceeded(target, (String) value);
      break;
    }
  }
}
