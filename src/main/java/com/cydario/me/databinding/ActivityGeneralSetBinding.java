/*
 * Base for a binding that holds a GeneralSetViewModel, exposes it through getViewModel and leaves
 * setViewModel to its subclass.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.GeneralSetViewModel;

public abstract class ActivityGeneralSetBinding extends ViewDataBinding {


    public GeneralSetViewModel mViewModel;

    public abstract void setViewModel(GeneralSetViewModel viewModel);

    public GeneralSetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the local observable field count through unchanged.
     */
    public ActivityGeneralSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
