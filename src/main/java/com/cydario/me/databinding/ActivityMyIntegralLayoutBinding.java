/*
 * Finds the tab strip and ViewPager2 of activity_my_integral_layout by id, wraps them with their
 * LinearLayout root, and fails at bind time if either view is absent.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydario.me.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_my_integral_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityMyIntegralLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout mTabLayout;
    public final ViewPager2 mViewPager;

    /**
     * Inflates with no parent, so the view is never attached.
     */
    public static ActivityMyIntegralLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyIntegralLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches; the flag decides the manual addView. parent may
        // therefore be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_my_integral_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyIntegralLayoutBinding bind(View rootView) {
        // The ids are checked in order, tab strip first. The first one missing throws a
        // NullPointerException naming that id's resource, so a layout lacking both views reports
        // only mTabLayout.
        int id;
        id = R.id.mTabLayout;
        TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mViewPager;
        ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityMyIntegralLayoutBinding((LinearLayout) rootView, mTabLayout, mViewPager);
    }

    public ActivityMyIntegralLayoutBinding(LinearLayout rootView, TabLayout mTabLayout, ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
