/*
 * Declares the binding contract for the change-password screen: it holds the PwdView and
 * ForgotPwdViewModel variables and the first password EditText, and leaves both setters abstract
 * so a concrete binding can mark itself dirty and rebind.
 */
package com.cydario.login.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.login.ui.view.PwdView;
import com.cydario.login.ui.viewmodule.ForgotPwdViewModel;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
    @Bindable
    public PwdView mPwdView;
    @Bindable
    public ForgotPwdViewModel mViewModel;
    @NonNull
    public final EditText pwd1Input;

    /**
     * The EditText argument is stored as pwd1Input, and the other arguments go unchanged to
     * ViewDataBinding.
     */
    public ActivityChangePwdBinding(Object obj, View view, int i, EditText editText) {
        super(obj, view, i);
        this.pwd1Input = editText;
    }

    public PwdView getPwdView() {
        return mPwdView;
    }

    public abstract void setPwdView(@Nullable PwdView pwdView);

    public ForgotPwdViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ForgotPwdViewModel forgotPwdViewModel);
}
