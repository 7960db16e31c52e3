package com.cydario.me.ui.activity.collect;

import android.view.View;

import com.cydario.commonlib.uikit.model.CollectModel;

public final class CollectItemLongClickListener implements View.OnLongClickListener {
  // Chooses which adapter callback receives the long click.
  public final int selector;

  public final CollectFragment target;

  public final CollectModel model;

  public CollectItemLongClickListener(CollectFragment target, CollectModel model, int selector) {
    this.selector = selector;
    this.target = target;
    this.model = model;
  }

  @Override
  public final boolean onLongClick(View view) {
    // The callback's result is returned unchanged. Returning true tells Android the long click was
    // consumed. Selectors other than 0 and 1 reach the third callback.
    switch (selector) {
      case 0:
      return CollectFragment$adapter$1$convert$2$1.dispatchLongClick(target, model, view
      );
      case 1:
      return CollectFragment$adapter$1$convert$3$2.dispatchLongClick(target, model, view
      );
      default:
      return CollectFragment$adapter$1$convert$4.dispatchLongClick(target, model, view
      );
    }
  }
}
