/*
 * Routes LiveData values into CouponCenterActivity through a selector-chosen static method.
 * Selector 0 forwards a String about the black SVIP state, and any other selector forwards a
 * CouponViewModel.UserUiModel. The value's runtime type must match.
 */
package com.cydario.me.ui.activity.coupon;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.CouponViewModel;

public final class CouponCenterObserver implements Observer<Object> {
  // Chooses which handler of the target receives the value.
  public final int selector;

  public final CouponCenterActivity target;

  public CouponCenterObserver(CouponCenterActivity target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    switch (selector) {
      case 0:
      CouponCenterActivity.forwardBlackSvipChange(target, (String) value);
      break;
      default:
      CouponCenterActivity.forwardUserModel(target, (CouponViewModel.UserUiModel) value);
      break;
    }
  }
}
