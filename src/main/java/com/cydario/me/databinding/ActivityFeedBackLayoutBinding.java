/*
 * Base for a binding that exposes layoutBack, a RecyclerView and the tvService text view and
 * leaves setViewModel to its subclass.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.me.ui.viewmodule.FeedBackViewModel;

public abstract class ActivityFeedBackLayoutBinding extends ViewDataBinding {


    public final LinearLayout layoutBack;

    public final RecyclerView recyclerView;

    public final TextView tvService;

    public FeedBackViewModel viewModel;

    public ActivityFeedBackLayoutBinding(Object _bindingComponent, View _root, LinearLayout layoutBack, RecyclerView recyclerView, TextView tvService) {
        // The 5 is the number of local observable fields, matching the LiveData ids 0 to 4 that
        // the subclass registers.
        super(_bindingComponent, _root, 5);
        this.layoutBack = layoutBack;
        this.recyclerView = recyclerView;
        this.tvService = tvService;
    }

    public abstract void setViewModel(FeedBackViewModel viewModel);
}
