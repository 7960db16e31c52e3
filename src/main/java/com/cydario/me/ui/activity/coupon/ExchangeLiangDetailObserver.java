/*
 * Relays LiveData values to ExchangeLiangDetailActivity. Selector 0 casts to String and reports
 * exchange success, while any other selector casts to CouponViewModel.UserUiModel and updates UI
 * state. The observed source must emit the type that its selector expects.
 */
package com.cydario.me.ui.activity.coupon;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.CouponViewModel;

public final class ExchangeLiangDetailObserver implements Observer<Object> {
  // Chooses which handler of the target receives the value.
  public final int selector;

  public final ExchangeLiangDetailActivity target;

  public ExchangeLiangDetailObserver(ExchangeLiangDetailActivity target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    switch (selector) {
      case 0:
      ExchangeLiangDetailActivity.onExchangeSuccess(target, (String) value);
      break;
      default:
      ExchangeLiangDetailActivity.onUiStateChanged(target, (CouponViewModel.UserUiModel) value);
      break;
    }
  }
}
