/*
 * Abstract data binding base for the login layout: it keeps final references to the agreement
 * checkbox, account and password inputs, login button, root layout and the forgot-password and
 * register texts, plus the SignViewModel returned by getViewModel. The constructor passes 14
 * observable slots to ViewDataBinding and stores each view, while setViewModel is left for a
 * subclass to implement.
 */
package com.cydario.login.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.cydario.login.ui.viewmodule.SignViewModel;

abstract public class ActivityLoginBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatCheckBox agreementCheckBox;
    public final com.cydario.commonlib.widget.ClearEditText accountEditText;
    public final androidx.appcompat.widget.AppCompatEditText passwordEditText;
    public final androidx.appcompat.widget.AppCompatButton loginButton;
    public final LinearLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView forgotPasswordText;
    public final androidx.appcompat.widget.AppCompatTextView registerText;

    public SignViewModel mViewModel;

    /**
     * Parameters follow a different order from the fields, with loginButton first and
     * agreementCheckBox last; the two AppCompatTextView parameters share a type, so swapping
     * forgotPasswordText and registerText would still compile.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root
                                   , androidx.appcompat.widget.AppCompatButton loginButton
                                   , com.cydario.commonlib.widget.ClearEditText accountEditText, androidx.appcompat.widget.AppCompatEditText passwordEditText, LinearLayout rootLayout, androidx.appcompat.widget.AppCompatTextView forgotPasswordText, androidx.appcompat.widget.AppCompatTextView registerText
                                   , androidx.appcompat.widget.AppCompatCheckBox agreementCheckBox
    ) {
        super(_bindingComponent, _root, 14);
        this.agreementCheckBox = agreementCheckBox;
        this.accountEditText = accountEditText;
        this.passwordEditText = passwordEditText;
        this.loginButton = loginButton;
        this.rootLayout = rootLayout;
        this.forgotPasswordText = forgotPasswordText;
        this.registerText = registerText;
    }

    public SignViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable SignViewModel viewModel);
}
