/*
 * Holds the named views of an invite-record screen (a nested scroll view, a list, a refresh layout
 * and a tab bar) plus the InviteViewModel that the subclass binds. The constructor stores views
 * already located by the subclass and passes 3 to the base class as the number of observed fields,
 * one per LiveData the subclass registers.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.me.ui.viewmodule.InviteViewModel;

public abstract class ActivityInviteRecordBinding extends ViewDataBinding {

    public InviteViewModel mViewModel;

    public final NestedScrollView nestedScrollView;

    public final RecyclerView recyclerView;

    public final ZMSmartRefreshLayout smartRefreshLayout;

    public final TabLayout tabLayout;

    public ActivityInviteRecordBinding(Object _bindingComponent, View _root, NestedScrollView nestedScrollView, RecyclerView recyclerView, ZMSmartRefreshLayout mSmartRefreshLayout, TabLayout TabLayout) {
        super(_bindingComponent, _root, 3);
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = mSmartRefreshLayout;
        this.tabLayout = TabLayout;
    }


    /**
     * Implementations store the model, set their view model dirty bit and request a rebind.
     */
    public abstract void setViewModel(InviteViewModel viewModel);

    public InviteViewModel getViewModel() {
      return mViewModel;
    }

}
