/*
 * Forwards LiveData values to a static handler on MyPrizeFragment, chosen by the selector.
 * Selector 0 casts the value to an Integer count, and any other selector casts it to an
 * IntegralUiModel. An observer attached to a source of another type fails at that cast.
 */
package com.cydario.me.ui.activity.aty;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.IntegralViewModel;

public final class MyPrizeFragmentObserver implements Observer<Object> {
  // Chooses which handler of the target receives the value.
  public final int selector;

  public final MyPrizeFragment target;

  public MyPrizeFragmentObserver(MyPrizeFragment target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    switch (selector) {
      case 0:
      MyPrizeFragment.onCountChanged(target, (Integer) value);
      break;
      default:
      MyPrizeFragment.updateUiState(target, (IntegralViewModel.IntegralUiModel) value);
      break;
    }
  }
}
