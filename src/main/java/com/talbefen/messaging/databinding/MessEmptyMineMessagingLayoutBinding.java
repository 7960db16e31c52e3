package com.talbefen.messaging.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** @noinspection ALL*/
public final class MessEmptyMineMessagingLayoutBinding implements ViewBinding {
  /**
   * The root accessor required by ViewBinding.
   */
  @Override
  public final View getRoot() {
    return null;
  }
}
