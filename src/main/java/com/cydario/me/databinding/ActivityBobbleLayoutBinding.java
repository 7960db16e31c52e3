/*
 * Inflates activity_bobble_layout and looks up its TabLayout and ViewPager2 by id, exposing them
 * with the root LinearLayout as final fields. Both inflate overloads end in bind, which throws if
 * either view is absent.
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
 * View binding of activity_bobble_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityBobbleLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout mTabLayoutRank;
    public final ViewPager2 mViewPager;

    public static ActivityBobbleLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent, and attaches nothing.
        return inflate(inflater, null, false);
    }

    public static ActivityBobbleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and attaching is done by hand below, so parent matters only
        // when attachToParent is true; a null parent in that case throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_bobble_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBobbleLayoutBinding bind(View rootView) {
        int id;
        id = R.id.mTabLayoutRank;
        TabLayout mTabLayoutRank = ViewBindings.findChildViewById(rootView, id);
        // A missing view throws with the resource name of its id, so the message names the layout
        // entry that is absent.
        if (mTabLayoutRank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mViewPager;
        ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The layout's root must be a LinearLayout; any other root type throws ClassCastException
        // here.
        return new ActivityBobbleLayoutBinding((LinearLayout) rootView, mTabLayoutRank, mViewPager);
    }

    public ActivityBobbleLayoutBinding(LinearLayout rootView, TabLayout mTabLayoutRank, ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.mTabLayoutRank = mTabLayoutRank;
        this.mViewPager = mViewPager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
