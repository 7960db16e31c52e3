/*
 * Base binding for the group-manager layout: it keeps the view references its subclass passes in
 * and the bound ManagerRecentViewModel, which the subclass's setViewModel assigns and getViewModel
 * returns.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MainActivityMannagerAllGroupLayoutBinding extends androidx.databinding.ViewDataBinding {
    public com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel mViewModel;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;

    /** The select-all text under the name ManagerAllGroupActivity reads. */
    public final androidx.appcompat.widget.AppCompatTextView tvRight;


    public MainActivityMannagerAllGroupLayoutBinding(Object _bindingComponent, View _root
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView actionText
    ) {
        // 2 is the count of observed field slots; the subclass uses slot 0 for groupExitText and
        // slot 1 for selectText.
        super(_bindingComponent, _root, 2);
        this.tabLayout = tabLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        // tvRight is the same object as actionText, so text or listeners set through one show
        // through the other.
        this.tvRight = actionText;
    }

    public abstract void setViewModel(@Nullable com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel viewModel);

    public com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel getViewModel() {
        return mViewModel;
    }
}
