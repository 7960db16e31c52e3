/*
 * Declares the send-code screen's binding: three typed view fields and a SignViewModel held in
 * mViewModel. The view model is set only through the abstract setViewModel, which the
 * implementation must provide.
 */
package com.cydario.login.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cydario.commonlib.widget.SplitEditText;
import com.cydario.login.ui.viewmodule.SignViewModel;

public abstract class ActivitySendCodeBinding extends ViewDataBinding {

    public final AppCompatButton sendCodeButton;
    public final SplitEditText codeInput;
    public final AppCompatTextView titleView;
    // variables
    public SignViewModel mViewModel;

    public ActivitySendCodeBinding(Object _bindingComponent, View _root, AppCompatButton sendCodeButton,
                                   SplitEditText codeInput, AppCompatTextView titleView) {
        // The last argument gives ViewDataBinding one local observer slot, matching the single
        // LiveData that the implementation registers under id 0.
        super(_bindingComponent, _root, 1);
        this.sendCodeButton = sendCodeButton;
        this.codeInput = codeInput;
        this.titleView = titleView;
    }

    public SignViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(SignViewModel ViewModel);
}
