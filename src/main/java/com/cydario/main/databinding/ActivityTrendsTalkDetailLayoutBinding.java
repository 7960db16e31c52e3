package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_trends_talk_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityTrendsTalkDetailLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView tvLeft;
    public final android.widget.TextView tvRelease;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvInfo;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvDetail;
    public final com.google.android.material.tabs.TabLayout mTabLayout;
    public final androidx.viewpager2.widget.ViewPager2 mViewPager;

    public static ActivityTrendsTalkDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrendsTalkDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trends_talk_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTrendsTalkDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvLeft;
        android.widget.TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
        if (tvLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRelease;
        android.widget.TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
        if (tvRelease == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.infoLayout;
        android.widget.LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInfo;
        android.widget.TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDetail;
        android.widget.TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
        if (tvDetail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mTabLayout;
        com.google.android.material.tabs.TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mViewPager;
        androidx.viewpager2.widget.ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityTrendsTalkDetailLayoutBinding((android.widget.LinearLayout) rootView, tvLeft, tvRelease, infoLayout, tvName, tvInfo, tvCount, tvDetail, mTabLayout, mViewPager);
    }

    public ActivityTrendsTalkDetailLayoutBinding(android.widget.LinearLayout rootView, android.widget.TextView tvLeft, android.widget.TextView tvRelease, android.widget.LinearLayout infoLayout, android.widget.TextView tvName, android.widget.TextView tvInfo, android.widget.TextView tvCount, android.widget.TextView tvDetail, com.google.android.material.tabs.TabLayout mTabLayout, androidx.viewpager2.widget.ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRelease = tvRelease;
        this.infoLayout = infoLayout;
        this.tvName = tvName;
        this.tvInfo = tvInfo;
        this.tvCount = tvCount;
        this.tvDetail = tvDetail;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
