package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.me.ui.viewmodule.UserInfoViewModel;

/**
 * Base binding for the label layout: five RecyclerViews and a count TextView are fixed at
 * construction. The view model is stored by the subclass through setViewModel.
 */
public abstract class ActivitySetLableBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RecyclerView recyclerView3;

    @NonNull
    public final RecyclerView recyclerViewLable;

    public UserInfoViewModel mViewModel;

    @NonNull
    public final TextView tvCount;

    public ActivitySetLableBinding(Object _bindingComponent, View _root,
                                      RecyclerView recyclerView, RecyclerView recyclerView1, RecyclerView recyclerView2,
                                      RecyclerView recyclerView3, RecyclerView recyclerViewLable, TextView tvCount) {

        // 0 is the number of observed field slots. This layout registers no LiveData, which
        // matches onFieldChange in the subclass always returning false.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerViewLable = recyclerViewLable;
        this.tvCount = tvCount;
    }

    public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

    @Nullable
    public UserInfoViewModel getViewModel() {
      return mViewModel;
    }

}
