package com.cydario.me.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListBottomSelectAllLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox tvAll;

  /**
   * Takes tvAll before rootView, the reverse of the field order, so callers pass the checkbox
   * first.
   */
  public ListBottomSelectAllLayoutBinding(@NonNull CheckBox tvAll,
      @NonNull RelativeLayout rootView, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
