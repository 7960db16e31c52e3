/*
 * Declares the view fields and the view model field for a data binding. A subclass implements
 * setViewModel, and getViewModel returns whatever that subclass last stored in mViewModel.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.me.ui.viewmodule.UserInfoViewModel;

public abstract class ActivitySetLableBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RecyclerView mRecyclerView1;

    @NonNull
    public final RecyclerView mRecyclerView2;

    @NonNull
    public final RecyclerView mRecyclerView3;

    @NonNull
    public final RecyclerView mRecyclerViewLable;

    /**
     * Written by the subclass's setViewModel and null until then; getViewModel returns it
     * directly.
     */
    public UserInfoViewModel mViewModel;

    @NonNull
    public final TextView tvCount;

    public ActivitySetLableBinding(Object _bindingComponent, View _root,
                                      RecyclerView mRecyclerView, RecyclerView mRecyclerView1, RecyclerView mRecyclerView2,
                                      RecyclerView mRecyclerView3, RecyclerView mRecyclerViewLable, TextView tvCount) {

        // The 0 is the count of observed fields. Nothing is tracked through onFieldChange, which
        // the implementation accordingly answers with false.
        super(_bindingComponent, _root, 0);
        this.mRecyclerView = mRecyclerView;
        this.mRecyclerView1 = mRecyclerView1;
        this.mRecyclerView2 = mRecyclerView2;
        this.mRecyclerView3 = mRecyclerView3;
        this.mRecyclerViewLable = mRecyclerViewLable;
        this.tvCount = tvCount;
    }

    public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

    @Nullable
    public UserInfoViewModel getViewModel() {
      return mViewModel;
    }

}
