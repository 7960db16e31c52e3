package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_game_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityGameLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.webkit.WebView webview;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivMore;

    public static ActivityGameLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGameLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGameLayoutBinding bind(View rootView) {
        int id;
        id = R.id.webview;
        android.webkit.WebView webview = ViewBindings.findChildViewById(rootView, id);
        if (webview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivBack;
        android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivMore;
        android.widget.ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
        if (ivMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityGameLayoutBinding((android.widget.LinearLayout) rootView, webview, ivBack, ivMore);
    }

    public ActivityGameLayoutBinding(android.widget.LinearLayout rootView, android.webkit.WebView webview, android.widget.ImageView ivBack, android.widget.ImageView ivMore) {
        this.rootView = rootView;
        this.webview = webview;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
