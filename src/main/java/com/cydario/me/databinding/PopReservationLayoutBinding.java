/*
 * Implements ViewBinding with no view fields; getRoot always returns null.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PopReservationLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
