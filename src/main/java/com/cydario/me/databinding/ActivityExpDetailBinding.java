/*
 * Base for a binding that exposes a RecyclerView and a ZMSmartRefreshLayout and leaves
 * setViewModel to its subclass.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.me.ui.viewmodule.ExpDetailViewModel;

public abstract class ActivityExpDetailBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;
    public final ZMSmartRefreshLayout smartRefreshLayout;

    public ExpDetailViewModel viewModel;

    public ActivityExpDetailBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, ZMSmartRefreshLayout smartRefreshLayout) {
        // The 3 is the count of local observable fields, matching the LiveData ids 0 to 2 that the
        // subclass registers.
        super(_bindingComponent, _root, 3);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }


    public abstract void setViewModel(ExpDetailViewModel expDetailViewModel);
}
