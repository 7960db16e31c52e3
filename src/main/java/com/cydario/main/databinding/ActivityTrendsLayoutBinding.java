package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_trends_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityTrendsLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.ImageView ivBack;
    public final com.google.android.material.tabs.TabLayout mTabLayout;
    public final android.widget.FrameLayout noticeLayout;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvSearch;
    public final android.widget.TextView tvPub;
    public final androidx.viewpager2.widget.ViewPager2 mViewPager;

    public static ActivityTrendsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrendsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trends_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTrendsLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivBack;
        android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mTabLayout;
        com.google.android.material.tabs.TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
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
        id = R.id.tvSearch;
        android.widget.TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
        if (tvSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPub;
        android.widget.TextView tvPub = ViewBindings.findChildViewById(rootView, id);
        if (tvPub == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mViewPager;
        androidx.viewpager2.widget.ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityTrendsLayoutBinding((android.widget.LinearLayout) rootView, ivBack, mTabLayout, noticeLayout, tvCount, tvSearch, tvPub, mViewPager);
    }

    public ActivityTrendsLayoutBinding(android.widget.LinearLayout rootView, android.widget.ImageView ivBack, com.google.android.material.tabs.TabLayout mTabLayout, android.widget.FrameLayout noticeLayout, android.widget.TextView tvCount, android.widget.TextView tvSearch, android.widget.TextView tvPub, androidx.viewpager2.widget.ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mTabLayout = mTabLayout;
        this.noticeLayout = noticeLayout;
        this.tvCount = tvCount;
        this.tvSearch = tvSearch;
        this.tvPub = tvPub;
        this.mViewPager = mViewPager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
