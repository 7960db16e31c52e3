/*
 * Implements ViewBinding with no views held, and getRoot always returns null.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NimMessageItemThumbThumbnailBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
