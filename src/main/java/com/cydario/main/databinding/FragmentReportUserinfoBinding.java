package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding that exposes only its root LinearLayout. No child views are referenced.
 */
public final class FragmentReportUserinfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentReportUserinfoBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
