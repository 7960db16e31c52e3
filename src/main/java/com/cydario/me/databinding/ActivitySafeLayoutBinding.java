package com.cydario.me.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose layout exposes only its FrameLayout root, with no child fields.
 */
public final class ActivitySafeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivitySafeLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
