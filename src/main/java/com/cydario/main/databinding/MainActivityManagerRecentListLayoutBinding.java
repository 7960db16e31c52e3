/*
 * Declares the data-binding holder that MainActivityManagerRecentListLayoutBindingImpl fills: a
 * RecyclerView, a TabLayout and two TextViews, plus the ManagerRecentViewModel it binds. The Impl
 * supplies the views and implements setViewModel.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel;

public abstract class MainActivityManagerRecentListLayoutBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final TextView actionTextView;
    public final TextView selectTextView;

    /** The select-all text under the name ManagerRecentListActivity reads. */
    public final TextView tvRight;

    public ManagerRecentViewModel viewModel;

    public MainActivityManagerRecentListLayoutBinding(Object component, View view, RecyclerView recyclerView, TabLayout tabLayout, TextView actionTextView, TextView selectTextView) {
        // The 4 is the number of observed fields; the Impl registers LiveData under local ids 0 to
        // 3.
        super(component, view, 4);
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.actionTextView = actionTextView;
        this.selectTextView = selectTextView;
        // tvRight is the same TextView object as selectTextView, not a separate view.
        this.tvRight = selectTextView;
    }

    public abstract void setViewModel(ManagerRecentViewModel viewModel);
}
