/*
 * Abstract data-binding class for a layout with a verify button; it keeps that button's reference
 * and a bindable view model, which concrete subclasses assign through setViewModel.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.AccountManagerViewModel;

public abstract class ActivityBindVerifBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton verifyButton;

    @Bindable
    public AccountManagerViewModel mViewModel;

    /**
     * Hands the binding component, root view and local field count to ViewDataBinding before
     * storing the button.
     */
    public ActivityBindVerifBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton verifyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verifyButton = verifyButton;
    }

    public abstract void setViewModel(@Nullable AccountManagerViewModel viewModel);

    @Nullable
    public AccountManagerViewModel getViewModel() {
        // Returns null until mViewModel has been assigned.
        return mViewModel;
    }
}
