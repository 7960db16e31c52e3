/*
 * Declares the register screen's data binding: five typed view references and a RegisterViewModel
 * field, with setViewModel left abstract for a subclass to implement.
 */
package com.cydario.login.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.login.ui.viewmodule.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatCheckBox agreementCheckBox;
    public final AppCompatTextView agreementText;
    public final ClearEditText accountEditText;
    public final AppCompatButton registerButton;
    /**
     * Null until assigned; nothing in this class assigns it.
     */
    public RegisterViewModel viewModel;

    public ActivityRegisterBinding(Object _bindingComponent, View _root, AppCompatButton registerButton, AppCompatButton cancelButton, ClearEditText accountEditText, AppCompatTextView agreementText, AppCompatCheckBox agreementCheckBox) {
        // The 7 tells ViewDataBinding how many observable fields a subclass may track, local field
        // ids 0 to 6.
        super(_bindingComponent, _root, 7);

        this.registerButton = registerButton;
        this.cancelButton = cancelButton;
        this.accountEditText = accountEditText;
        this.agreementText = agreementText;
        this.agreementCheckBox = agreementCheckBox;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);
}
