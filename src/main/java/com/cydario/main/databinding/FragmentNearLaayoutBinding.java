/*
 * Binds fragment_near_laayout, whose root LinearLayout holds a content layout, a BaseWebView and a
 * banner layout. Both inflate paths end in bind, which looks up the three children and fails at
 * the first one missing.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.helper.webview.BaseWebView;

public final class FragmentNearLaayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final BaseWebView webView;
  public final android.widget.LinearLayout bannerLayout;

    public static FragmentNearLaayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNearLaayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply to the root. Attachment is done
        // separately with addView, and only when attachToParent is true.
        View root = inflater.inflate(com.cydario.main.R.layout.fragment_near_laayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in the order contentLayout, webView, bannerLayout. A missing one throws
     * NullPointerException naming its resource, and the later ones are not checked.
     */
    public static FragmentNearLaayoutBinding bind(View rootView) {
        LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.contentLayout)));
        }
        BaseWebView webView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.webView)));
        }
        android.widget.LinearLayout bannerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.bannerLayout);
        if (bannerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.bannerLayout)));
        }
        // The root passed in must itself be a LinearLayout, or this cast throws
        // ClassCastException.
        return new FragmentNearLaayoutBinding((LinearLayout) rootView, contentLayout, webView, bannerLayout);
    }


  public FragmentNearLaayoutBinding(LinearLayout rootView,
      LinearLayout contentLayout, BaseWebView webView, android.widget.LinearLayout bannerLayout) {
        // All four references are final and are set only here.
        this.bannerLayout = bannerLayout;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
