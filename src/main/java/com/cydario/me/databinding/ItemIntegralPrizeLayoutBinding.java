/*
 * An empty ViewBinding: it holds no views and getRoot returns null.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemIntegralPrizeLayoutBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
