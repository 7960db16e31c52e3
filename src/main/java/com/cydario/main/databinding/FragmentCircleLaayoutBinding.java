package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of fragment_circle_laayout.xml: the views its screen reads, by their ids.
 */
public final class FragmentCircleLaayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout mZMSmartRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.LinearLayout searchLayout;
    public final com.google.android.material.tabs.TabLayout mTabLayoutCls;
    public final com.google.android.material.appbar.AppBarLayout mAppBarLayout;

    public static FragmentCircleLaayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCircleLaayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_circle_laayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCircleLaayoutBinding bind(View rootView) {
        int id;
        id = R.id.mZMSmartRefreshLayout;
        com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout mZMSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (mZMSmartRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.searchLayout;
        android.widget.LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mTabLayoutCls;
        com.google.android.material.tabs.TabLayout mTabLayoutCls = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayoutCls == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mAppBarLayout;
        com.google.android.material.appbar.AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (mAppBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentCircleLaayoutBinding((android.widget.LinearLayout) rootView, mZMSmartRefreshLayout, mRecyclerView, searchLayout, mTabLayoutCls, mAppBarLayout);
    }

    public FragmentCircleLaayoutBinding(android.widget.LinearLayout rootView, com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout mZMSmartRefreshLayout, androidx.recyclerview.widget.RecyclerView mRecyclerView, android.widget.LinearLayout searchLayout, com.google.android.material.tabs.TabLayout mTabLayoutCls, com.google.android.material.appbar.AppBarLayout mAppBarLayout) {
        this.rootView = rootView;
        this.mZMSmartRefreshLayout = mZMSmartRefreshLayout;
        this.mRecyclerView = mRecyclerView;
        this.searchLayout = searchLayout;
        this.mTabLayoutCls = mTabLayoutCls;
        this.mAppBarLayout = mAppBarLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
