package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.me.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_collect_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityCollectLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ClearEditText etSearch;
    public final TabLayout mTabLayout;
    public final ViewPager2 mViewPager;
    public final ZMSmartRefreshLayout mZMSmartRefreshLayout;
    public final RecyclerView mRecyclerView;

    public static ActivityCollectLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCollectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collect_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCollectLayoutBinding bind(View rootView) {
        int id;
        id = R.id.etSearch;
        ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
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
        id = R.id.mZMSmartRefreshLayout;
        ZMSmartRefreshLayout mZMSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (mZMSmartRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCollectLayoutBinding((LinearLayout) rootView, etSearch, mTabLayout, mViewPager, mZMSmartRefreshLayout, mRecyclerView);
    }

    public ActivityCollectLayoutBinding(LinearLayout rootView, ClearEditText etSearch, TabLayout mTabLayout, ViewPager2 mViewPager, ZMSmartRefreshLayout mZMSmartRefreshLayout, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
        this.mZMSmartRefreshLayout = mZMSmartRefreshLayout;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
