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
    // Selector 0 is a thumbnail of the image grid, 1 a text row, 2 a forwarded-message row: each
    // acts on the favourite it belongs to (open it, or toggle its selection in edit mode).
    target.onClickItem(model);
  }
}
