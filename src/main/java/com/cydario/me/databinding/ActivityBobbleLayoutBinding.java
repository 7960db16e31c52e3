package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding for a LinearLayout root holding a TabLayout and a ViewPager2. The constructor only
 * stores the views it is given.
 */
public final class ActivityBobbleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityBobbleLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the LinearLayout passed as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
