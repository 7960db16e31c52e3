package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns rootView. hornText is not the root and is reached only through its own field.
 */
public final class MainTeamHornLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hornText;

  public MainTeamHornLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hornText) {
    this.rootView = rootView;
    this.hornText = hornText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
