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
    // Selector 0 is a thumbnail of the image grid, 1 a text row, 2 a forwarded-message row: each
    // opens the long-press menu of the favourite it belongs to. The long click is consumed.
    target.onClickLongItem(model);
    return true;
  }
}
