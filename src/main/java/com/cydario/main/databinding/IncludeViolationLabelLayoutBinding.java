/*
 * A ViewBinding holding no view references, whose getRoot returns null.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncludeViolationLabelLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
