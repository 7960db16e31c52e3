/*
 * Declares the views and the ForwardViewModel variable of the forward screen's binding. The
 * subclass passes the looked-up views to the constructor and decides how setViewModel schedules a
 * rebind. Every view field is final and set once, while viewModel stays mutable.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.main.ui.viewmodel.ForwardViewModel;

public abstract class ActiivtyForwardBinding extends ViewDataBinding {
    public final FrameLayout etLayout;

    public final ClearEditText etSearch;

    public final RecyclerView recyclerView;

    public final RecyclerView selectRecyclerView;

    public final AppCompatTextView sendButton;

    public final TextView tvSearchLabel;

    public final AppCompatTextView titleText;

    public ForwardViewModel viewModel;

    public ActiivtyForwardBinding(Object _bindingComponent, View _root,
                                  FrameLayout etLayout, ClearEditText etSearch, RecyclerView recyclerView, RecyclerView selectRecyclerView, AppCompatTextView sendButton, TextView tvSearchLabel, AppCompatTextView titleText) {
        // The third argument is the number of observable slots the base class reserves; one is
        // enough because the implementation only observes viewModel.words.
        super(_bindingComponent, _root, 1);
        this.etLayout = etLayout;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.selectRecyclerView = selectRecyclerView;
        this.sendButton = sendButton;
        this.tvSearchLabel = tvSearchLabel;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ForwardViewModel viewModel);
}
