package com.cydario.commonlib.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.helper.webview.BaseWebView;

/**
 * Both fields are BaseWebView, and getRoot returns rootView, so the layout's root view is itself a
 * web view.
 */
public final class BaseActivityWebviewKitLayoutBinding implements ViewBinding {
    public final BaseWebView rootView;
    public final BaseWebView webView;

    public BaseActivityWebviewKitLayoutBinding(BaseWebView rootView, BaseWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
