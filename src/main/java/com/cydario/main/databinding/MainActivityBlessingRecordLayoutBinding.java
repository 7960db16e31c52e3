/*
 * Binds the LinearLayout root of main_activity_blessing_record_layout to a ViewPager2 mViewPager
 * and a TabLayout mTabLayout. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves the pager first and the tabs second, throwing on the first one that is absent, and the
 * resulting holder keeps the three views in final fields.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydario.main.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of main_activity_blessing_record_layout.xml: the views its screen reads, by their ids.
 */
public final class MainActivityBlessingRecordLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager2 mViewPager;
    public final TabLayout mTabLayout;

    public static MainActivityBlessingRecordLayoutBinding inflate(LayoutInflater inflater) {
        // No parent is supplied, so the root's XML layout parameters are not applied against a
        // container.
        return inflate(inflater, null, false);
    }

    public static MainActivityBlessingRecordLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only if attachToParent is true;
        // true with a null parent throws.
        View root = inflater.inflate(R.layout.main_activity_blessing_record_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityBlessingRecordLayoutBinding bind(View rootView) {
        int id;
        id = R.id.mViewPager;
        ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
            // The message carries the resource name of whichever id failed.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mTabLayout;
        TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Requires the root to be a LinearLayout; anything else throws ClassCastException.
        return new MainActivityBlessingRecordLayoutBinding((LinearLayout) rootView, mViewPager, mTabLayout);
    }

    public MainActivityBlessingRecordLayoutBinding(LinearLayout rootView, ViewPager2 mViewPager, TabLayout mTabLayout) {
        this.rootView = rootView;
        this.mViewPager = mViewPager;
        this.mTabLayout = mTabLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
