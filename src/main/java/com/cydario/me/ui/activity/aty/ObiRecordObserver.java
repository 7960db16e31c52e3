/*
 * Dispatches LiveData values to ObiRecordFragment by selector. Selector 0 passes a String to the
 * exchange-success handler, and any other selector passes an ObiUiModel to the UI-model handler.
 * The value must have the type that its selector expects.
 */
package com.cydario.me.ui.activity.aty;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.ObiViewModel;

public final class ObiRecordObserver implements Observer<Object> {
  // Chooses which handler of the target receives the value.
  public final int selector;

  public final ObiRecordFragment target;

  public ObiRecordObserver(ObiRecordFragment target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    switch (selector) {
      case 0:
      ObiRecordFragment.onExchangeSucceeded(target, (String) value);
      break;
      default:
      ObiRecordFragment.onUiModelChanged(target, (ObiViewModel.ObiUiModel) value);
      break;
    }
  }
}
