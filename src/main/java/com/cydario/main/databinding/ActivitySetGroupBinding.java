/*
 * Base for the set-group screen binding. It holds the GroupFriendViewModel that a subclass binds.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.GroupFriendViewModel;

public abstract class ActivitySetGroupBinding extends ViewDataBinding {
    public GroupFriendViewModel mViewModel;

    public abstract void setViewModel(GroupFriendViewModel viewModel);

    public GroupFriendViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The count sets how many observable slots ViewDataBinding keeps; ActivitySetGroupBindingImpl
     * passes 2.
     */
    public ActivitySetGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
