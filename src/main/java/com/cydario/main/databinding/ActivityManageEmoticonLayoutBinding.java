/*
 * Abstract data-binding base for the emoticon-management layout, holding the list, the update
 * layout and the current ManageEmoticonViewModel, which subclasses assign through setViewModel.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.main.ui.viewmodel.ManageEmoticonViewModel;

public abstract class ActivityManageEmoticonLayoutBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LinearLayout updateLayout;
    public ManageEmoticonViewModel mViewModel;

    public ActivityManageEmoticonLayoutBinding(View _root
        , LinearLayout updateLayout
        , RecyclerView recyclerView
        , Object _bindingComponent
        ) {
        // The parameters put the root first and the binding component last; the 1 reserves
        // observable slot 0, which the implementation uses for showEdit.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.updateLayout = updateLayout;
    }

    public abstract void setViewModel(ManageEmoticonViewModel viewModel);
}
