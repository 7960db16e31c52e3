package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab strip and pager; getRoot returns the LinearLayout passed to the constructor.
 */
public final class MainActivityBlessingRecordLayoutBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public MainActivityBlessingRecordLayoutBinding(LinearLayout rootLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
