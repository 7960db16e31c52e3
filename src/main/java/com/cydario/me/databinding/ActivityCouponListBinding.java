package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydario.me.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_coupon_list.xml: the views its screen reads, by their ids.
 */
public final class ActivityCouponListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout mTabLayout;
    public final TabLayout mTabs;
    public final ViewPager2 mViewPager;
    public final TextView tvExposureNum;
    public final LinearLayout bottomLayout2;
    public final TextView tvComposite;
    public final TextView tvDismantling;
    public final TextView tvUeBatch;

    public static ActivityCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCouponListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCouponListBinding bind(View rootView) {
        int id;
        id = R.id.mTabLayout;
        TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mTabs;
        TabLayout mTabs = ViewBindings.findChildViewById(rootView, id);
        if (mTabs == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mViewPager;
        ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExposureNum;
        TextView tvExposureNum = ViewBindings.findChildViewById(rootView, id);
        if (tvExposureNum == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottomLayout2;
        LinearLayout bottomLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvComposite;
        TextView tvComposite = ViewBindings.findChildViewById(rootView, id);
        if (tvComposite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDismantling;
        TextView tvDismantling = ViewBindings.findChildViewById(rootView, id);
        if (tvDismantling == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvUeBatch;
        TextView tvUeBatch = ViewBindings.findChildViewById(rootView, id);
        if (tvUeBatch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCouponListBinding((LinearLayout) rootView, mTabLayout, mTabs, mViewPager, tvExposureNum, bottomLayout2, tvComposite, tvDismantling, tvUeBatch);
    }

    public ActivityCouponListBinding(LinearLayout rootView, TabLayout mTabLayout, TabLayout mTabs, ViewPager2 mViewPager, TextView tvExposureNum, LinearLayout bottomLayout2, TextView tvComposite, TextView tvDismantling, TextView tvUeBatch) {
        this.rootView = rootView;
        this.mTabLayout = mTabLayout;
        this.mTabs = mTabs;
        this.mViewPager = mViewPager;
        this.tvExposureNum = tvExposureNum;
        this.bottomLayout2 = bottomLayout2;
        this.tvComposite = tvComposite;
        this.tvDismantling = tvDismantling;
        this.tvUeBatch = tvUeBatch;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
