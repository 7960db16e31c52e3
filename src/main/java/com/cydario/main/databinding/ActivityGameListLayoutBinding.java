package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.tri.loader.HioImageView;

/**
 * View binding that holds view references only, with no observation or rebind. getRoot returns the
 * NestedScrollView.
 */
public final class ActivityGameListLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final HioImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityGameListLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull HioImageView imageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
