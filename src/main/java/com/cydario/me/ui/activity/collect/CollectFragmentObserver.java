/*
 * Relays LiveData values to one of three static handlers on CollectFragment by selector. Selectors
 * 0 and 1 cast the value to String for status and result messages, and the rest cast it to
 * CollectUiModel.
 */
package com.cydario.me.ui.activity.collect;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.CollectViewModel;

public final class CollectFragmentObserver implements Observer {
  // Chooses which handler of the target receives the value.
  public final int selector;

  public final CollectFragment target;

  public CollectFragmentObserver(CollectFragment target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    // Observer is used raw here, so types are checked only by the casts below at run time.
    switch (selector) {
      case 0:
      CollectFragment.onStatusMessage(target, (String) value);
      break;
      case 1:
      CollectFragment.onResultMessage(target, (String) value);
      break;
      default:
      CollectFragment.onUiModelChanged(target, (CollectViewModel.CollectUiModel) value);
      break;
    }
  }
}
