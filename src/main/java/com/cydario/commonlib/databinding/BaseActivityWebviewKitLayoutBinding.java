/*
 * Inflates base_activity_webview_kit_layout, whose root is a BaseWebView, and binds it without any
 * child lookup.
 */
package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.R;
import com.cydario.commonlib.helper.webview.BaseWebView;

public final class BaseActivityWebviewKitLayoutBinding implements ViewBinding {
    public final BaseWebView rootView;
    public final BaseWebView webView;

    public static BaseActivityWebviewKitLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_activity_webview_kit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root of any other type throws ClassCastException here.
        BaseWebView webView = (BaseWebView) root;
        // The web view is passed twice, so in a binding made by inflate, rootView and webView are
        // one object.
        return new BaseActivityWebviewKitLayoutBinding(webView, webView);
    }

    public BaseActivityWebviewKitLayoutBinding(BaseWebView rootView, BaseWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
