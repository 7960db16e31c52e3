/*
 * Declares the binding contract for the account screen layout. It keeps one bindable view model in
 * a public field and leaves subclasses to push that model into the views.
 */
package com.cydario.login.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.login.ui.viewmodule.AccountViewModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {

    @Bindable
    public AccountViewModel mViewModel;

    public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AccountViewModel viewModel);
}
