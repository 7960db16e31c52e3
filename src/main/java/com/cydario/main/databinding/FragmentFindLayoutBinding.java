/*
 * Holds the views of the find fragment's layout for a data-binding subclass, which passes every
 * view to the constructor and implements setFindViewModel. The constructor keeps only some of the
 * passed views, storing several under names that differ from their parameters, and inflate creates
 * the binding without attaching it to any parent.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentFindLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Marked Bindable so the binding can be notified when setFindViewModel replaces it; it starts
     * null and may be left null, since the setter accepts null.
     */
    @Bindable
    public com.cydario.main.ui.viewmodel.main.FindViewModel mFindViewModel;

    public FragmentFindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout, com.google.android.material.appbar.AppBarLayout appbarLayou, androidx.recyclerview.widget.RecyclerView recyclerViewFind, com.google.android.material.tabs.TabLayout secondTabLayout, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.tabs.TabLayout secondTabLayout1, androidx.viewpager.widget.ViewPager viewPager, com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout zMSmartRefreshLayout, androidx.appcompat.widget.Toolbar toolBar
        , android.widget.LinearLayout find, android.widget.LinearLayout llTopBg, android.widget.ImageView ivSet, android.widget.LinearLayout findTip, android.widget.ImageView ivTip, android.widget.TextView tvBanUser, android.view.View btnAction, android.widget.ImageView ivClose, android.widget.TextView tvFindClose, android.widget.TextView tvTitle
    ) {
        // The count of observed local fields comes from the caller rather than a fixed number, so
        // the subclass decides how many slots ViewDataBinding allocates.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.secondTabLayout = secondTabLayout1;
        this.viewPager = viewPager;
        // The refresh layout and the recycler view are kept under refreshLayout and mRecyclerView
        // rather than their parameter names, so code reading this binding must use these field
        // names.
        this.refreshLayout = zMSmartRefreshLayout;
        this.mRecyclerView = recyclerViewFind;
        this.find = find;
        this.llTopBg = llTopBg;
        this.ivSet = ivSet;
        this.findTip = findTip;
        this.ivTip = ivTip;
        this.tvBanUser = tvBanUser;
        this.btnAction = btnAction;
        this.ivClose = ivClose;
        this.tvFindClose = tvFindClose;
        this.tvTitle = tvTitle;
    }
    /**
     * The parameter is Nullable, so callers may clear the model by passing null.
     */
    public abstract void setFindViewModel(@Nullable com.cydario.main.ui.viewmodel.main.FindViewModel FindViewModel);

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout secondTabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final android.widget.LinearLayout find;
    @NonNull
    public final android.widget.LinearLayout llTopBg;
    @NonNull
    public final android.widget.ImageView ivSet;
    @NonNull
    public final android.widget.LinearLayout findTip;
    @NonNull
    public final android.widget.ImageView ivTip;
    @NonNull
    public final android.widget.TextView tvBanUser;
    @NonNull
    public final android.view.View btnAction;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvFindClose;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * With a null parent and attachToParent false, the layout root comes back detached, so the
     * caller must add getRoot() to a container itself; the return type fixes the inferred binding
     * type.
     */
    public static FragmentFindLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.cydario.main.R.layout.fragment_find_layout, null, false);
    }
}
