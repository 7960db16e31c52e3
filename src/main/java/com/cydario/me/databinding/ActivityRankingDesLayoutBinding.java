/*
 * Holds the ranking description screen's ScrollView root with its title and content text views. It
 * only stores the views it is given, and getRoot returns the ScrollView.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRankingDesLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public ActivityRankingDesLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
