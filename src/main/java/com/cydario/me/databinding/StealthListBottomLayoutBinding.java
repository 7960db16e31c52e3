package com.cydario.me.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Bottom bar views: a RelativeLayout root holding a CheckBox and a TextView.
 */
public final class StealthListBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView;

  /**
   * Stores the three views unchanged; none may be null.
   */
  public StealthListBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
