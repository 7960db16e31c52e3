package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of main_activity_check_center.xml: the views its screen reads, by their ids.
 */
public final class MainActivityCheckCenterBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout llTitleBackLayout;
    public final com.google.android.material.tabs.TabLayout mTabLayout;
    public final MainIncludeTaskTopBinding tvTaskTop;
    public final androidx.viewpager2.widget.ViewPager2 mViewPager;

    public static MainActivityCheckCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityCheckCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_check_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityCheckCenterBinding bind(View rootView) {
        int id;
        id = R.id.llTitleBackLayout;
        android.widget.LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mTabLayout;
        com.google.android.material.tabs.TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTaskTop;
        android.view.View tvTaskTopView = ViewBindings.findChildViewById(rootView, id);
        if (tvTaskTopView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        MainIncludeTaskTopBinding tvTaskTop = MainIncludeTaskTopBinding.bind(tvTaskTopView);
        id = R.id.mViewPager;
        androidx.viewpager2.widget.ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivityCheckCenterBinding((android.widget.LinearLayout) rootView, llTitleBackLayout, mTabLayout, tvTaskTop, mViewPager);
    }

    public MainActivityCheckCenterBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout llTitleBackLayout, com.google.android.material.tabs.TabLayout mTabLayout, MainIncludeTaskTopBinding tvTaskTop, androidx.viewpager2.widget.ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.mTabLayout = mTabLayout;
        this.tvTaskTop = tvTaskTop;
        this.mViewPager = mViewPager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
