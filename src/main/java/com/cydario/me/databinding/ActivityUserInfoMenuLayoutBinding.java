package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the user info menu layout. getRoot returns the NestedScrollView passed to the
 * constructor.
 */
public final class ActivityUserInfoMenuLayoutBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final RecyclerView rvMenu;

  public final TextView tvTitle;

  public ActivityUserInfoMenuLayoutBinding(NestedScrollView rootView,
      RecyclerView rvMenu, TextView tvTitle) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
