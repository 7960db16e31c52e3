package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.helper.webview.BaseWebView;

/**
 * View binding for a layout with a content container and a BaseWebView. The references are final
 * and set only in the constructor.
 */
public final class FragmentNearLaayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final BaseWebView webView;

  public FragmentNearLaayoutBinding(LinearLayout rootView,
      LinearLayout contentLayout, BaseWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
