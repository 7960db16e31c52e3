/*
 * Abstract data binding base for the forgot-password screen: it holds the ForgotPwdViewModel
 * reference that getViewModel returns, while a concrete subclass implements setViewModel to store
 * it and trigger a rebind.
 */
package com.cydario.login.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydario.login.ui.viewmodule.ForgotPwdViewModel;

abstract public class ActivityForgotPwdBinding extends ViewDataBinding {
    public ForgotPwdViewModel mViewModel;

    public ForgotPwdViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable ForgotPwdViewModel viewModel);

    public ActivityForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
