/*
 * Implements ViewBinding with no view fields, and its getRoot returns null.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HeaderFriendLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
