package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the three views of the invite layout. It observes nothing and has no rebind step.
 */
public final class ActivityExpDeInviteLaytoutBinding implements ViewBinding {

    public final LinearLayout root;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public ActivityExpDeInviteLaytoutBinding(LinearLayout rootView,
            TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout passed to the constructor.
        return root;
    }

}
