/*
 * Implements ViewBinding without holding any views; getRoot returns null.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncludePassLabelLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
