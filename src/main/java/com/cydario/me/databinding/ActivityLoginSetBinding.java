/*
 * Holds one text view and the LoginSetViewModel for a login-settings screen. It tells the base
 * class to expect 10 observed fields and leaves setViewModel to the subclass.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.LoginSetViewModel;

public abstract class ActivityLoginSetBinding extends ViewDataBinding {

    public LoginSetViewModel mViewModel;

    public final TextView textView;

    public ActivityLoginSetBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 10);
        this.textView = textView;
    }


    public abstract void setViewModel(LoginSetViewModel viewModel);

    public LoginSetViewModel getViewModel() {
      return mViewModel;
    }

}
