package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_trends_list_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityTrendsListLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.FrameLayout noticeLayout;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvPub;
    public final android.widget.FrameLayout container;

    public static ActivityTrendsListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrendsListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trends_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTrendsListLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivBack;
        android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.noticeLayout;
        android.widget.FrameLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
        if (noticeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPub;
        android.widget.TextView tvPub = ViewBindings.findChildViewById(rootView, id);
        if (tvPub == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.container;
        android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityTrendsListLayoutBinding((android.widget.LinearLayout) rootView, ivBack, tvTitle, noticeLayout, tvCount, tvPub, container);
    }

    public ActivityTrendsListLayoutBinding(android.widget.LinearLayout rootView, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.FrameLayout noticeLayout, android.widget.TextView tvCount, android.widget.TextView tvPub, android.widget.FrameLayout container) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.noticeLayout = noticeLayout;
        this.tvCount = tvCount;
        this.tvPub = tvPub;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
