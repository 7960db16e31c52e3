/*
 * Wraps the root LinearLayout of a layout that exposes no other views and returns it from getRoot.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityNotWorkLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ActivityNotWorkLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
