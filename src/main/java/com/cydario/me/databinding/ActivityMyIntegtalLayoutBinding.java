/*
 * Implements ViewBinding with no views, and getRoot always returns null.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityMyIntegtalLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
