package com.cydario.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views. getRoot() returns null, so there is nothing to attach.
 */
public final class ItemAddFriendTabLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
