package com.cydario.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.helper.webview.BaseWebView;

/**
 * The root and secondWebView are both BaseWebView. There is no inflate here, so callers supply
 * both through the constructor.
 */
public final class ActivityRaidersLayoutBinding implements ViewBinding {
  @NonNull
  public final BaseWebView rootView;

  @NonNull
  public final BaseWebView secondWebView;

  public ActivityRaidersLayoutBinding(@NonNull BaseWebView rootView,
      @NonNull BaseWebView secondWebView) {
    this.rootView = rootView;
    this.secondWebView = secondWebView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
