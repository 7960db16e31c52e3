package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root LinearLayout holds one RecyclerView. It observes nothing
 * and never rebinds.
 */
public final class ActivityNewGuideLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView guideRecyclerView;

  public ActivityNewGuideLayoutBinding(LinearLayout rootView,
      RecyclerView guideRecyclerView) {
    this.rootView = rootView;
    this.guideRecyclerView = guideRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
