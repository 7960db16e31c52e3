package com.cydario.me.ui.activity.collect;

import android.view.View;

import com.cydario.commonlib.uikit.model.CollectModel;

public final class CollectItemClickListener implements View.OnClickListener {
  // Chooses which adapter callback receives the click.
  public final int selector;

  public final CollectFragment target;

  /**
   * Final, so each listener always reports the item it was built with. A rebound row needs a new
   * listener to report its new model.
   */
  public final CollectModel model;

  public CollectItemClickListener(CollectFragment target, CollectModel model, int selector) {
    this.selector = selector;
    this.target = target;
    this.model = model;
  }

  @Override
  public final void onClick(View view) {
    // Selectors 0 and 1 go to the two numbered adapter callbacks. Any other value goes to the
    // third.
    switch (selector) {
      case 0:
      CollectFragment$adapter$1$convert$2$1.dispatchClick(target, model, view
      );
      break;
      case 1:
      CollectFragment$adapter$1$convert$3$2.dispatchClick(target, model, view
      );
      break;
      default:
      CollectFragment$adapter$1$convert$4.dispatchClick(target, model, view
      );
      break;
    }
  }
}
