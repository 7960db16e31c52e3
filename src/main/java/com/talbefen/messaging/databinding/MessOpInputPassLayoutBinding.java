/*
 * Implements ViewBinding but holds no views; getRoot always returns null.
 */
package com.talbefen.messaging.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MessOpInputPassLayoutBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
