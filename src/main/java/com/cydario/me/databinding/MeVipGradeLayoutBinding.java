package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Views for the VIP grade screen: a LinearLayout root with a RecyclerView and a TabLayout.
 */
public final class MeVipGradeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Stores the three views unchanged; none may be null.
   */
  public MeVipGradeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
