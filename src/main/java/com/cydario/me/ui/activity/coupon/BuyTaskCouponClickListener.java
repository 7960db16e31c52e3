/*
 * Sends a click to BuyTaskCouponActivity's back handler when the selector is 0. Every other
 * selector goes to its record handler, so one class serves both views.
 */
package com.cydario.me.ui.activity.coupon;

import android.view.View;

public final class BuyTaskCouponClickListener implements View.OnClickListener {
  // Chooses which handler of the target receives the click.
  public final int selector;

  public final BuyTaskCouponActivity target;

  public BuyTaskCouponClickListener(BuyTaskCouponActivity target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      case 0:
      BuyTaskCouponActivity.onBackClick(target,view
      );
      break;
      default:
      BuyTaskCouponActivity.onRecordClick(target,view
      );
      break;
    }
  }
}
