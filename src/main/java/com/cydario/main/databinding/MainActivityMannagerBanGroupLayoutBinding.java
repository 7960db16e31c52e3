/*
 * Base binding for the ban-group layout: it keeps the view references its subclass passes in and
 * the bound ManagerRecentViewModel, which the subclass's setViewModel assigns and getViewModel
 * returns.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MainActivityMannagerBanGroupLayoutBinding extends androidx.databinding.ViewDataBinding {
    public com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel mViewModel;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.CheckBox checkBox;

    /** The select-all box under the name ManagerBanGroupActivity reads. */
    public final android.widget.CheckBox tvSelect;


    public MainActivityMannagerBanGroupLayoutBinding(Object _bindingComponent, View _root
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView actionText
        , android.widget.CheckBox checkBox
    ) {
        // 1 observed field slot, which the subclass uses for selectText.
        super(_bindingComponent, _root, 1);
        this.tabLayout = tabLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        this.checkBox = checkBox;
        // tvSelect and checkBox are one object, so the text the subclass binds to checkBox is what
        // tvSelect shows.
        this.tvSelect = checkBox;
    }

    public abstract void setViewModel(@Nullable com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel viewModel);

    public com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel getViewModel() {
        return mViewModel;
    }
}
