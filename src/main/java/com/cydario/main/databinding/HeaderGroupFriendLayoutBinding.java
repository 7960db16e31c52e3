package com.cydario.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views. Callers receive null from getRoot() and have nothing to attach.
 */
public final class HeaderGroupFriendLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
