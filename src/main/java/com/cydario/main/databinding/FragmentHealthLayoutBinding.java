package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding that holds the root LinearLayout and its two text views. All references are fixed
 * at construction.
 */
public final class FragmentHealthLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView contentText;

  public final TextView titleText;

  public FragmentHealthLayoutBinding(LinearLayout rootView, TextView contentText,
      TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
