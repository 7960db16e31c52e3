/*
 * Fans LiveData values out to three SelectCouponActivity handlers using a selector set at
 * construction. Selector 0 takes a String sort change, 1 takes an Integer count of selected
 * coupons, and the rest take a CouponViewModel.UserUiModel.
 */
package com.cydario.me.ui.activity.coupon;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.CouponViewModel;

public final class SelectCouponObserver implements Observer {
  // Chooses which handler of the target receives the value.
  public final int selector;

  public final SelectCouponActivity target;

  public SelectCouponObserver(SelectCouponActivity target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    // With a raw Observer, the casts below are the only type check on each value.
    switch (selector) {
      case 0:
      SelectCouponActivity.onCouponSortedChanged(target, (String) value);
      break;
      case 1:
      SelectCouponActivity.onSelectCountChanged(target, (Integer) value);
      break;
      default:
      SelectCouponActivity.onUiStateChanged(target, (CouponViewModel.UserUiModel) value);
      break;
    }
  }
}
