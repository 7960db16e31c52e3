/*
 * Binds the send-code layout to a SignViewModel. The sendCodeAccount text goes into mboundView1,
 * and a reused SendCodeClickHandler that carries the view model is set on sendCodeButton. Changes
 * only set bits in mDirtyFlags: 0x1 for the account LiveData, 0x2 for a new view model and 0x4 for
 * a full refresh. executeBindings takes those bits and applies them later.
 */
package com.cydario.login.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cydario.login.R;
import com.cydario.login.ui.viewmodule.SignViewModel;

import listeners.SendCodeClickHandler;

public class ActivitySendCodeBindingImpl extends ActivitySendCodeBinding {

    /**
     * These views are matched by resource id rather than by binding tag: tvTitle and tvCode land
     * in slots 3 and 4, which the constructor passes on as titleView and codeInput.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvCode, 4);
    }

    // views
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // variables
    public SendCodeClickHandler sendCodeClickHandler;
    public long mDirtyFlags = -1L;

    public ActivitySendCodeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array has 5 slots: 0 is the root, 1 and 2 are the tagged views, and 3 and 4 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySendCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (com.cydario.commonlib.widget.SplitEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Only the tagged views have their tags cleared, because slots 3 and 4 were found by id.
        this.sendCodeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is part of both masks 0x6 and 0x7, so a full refresh rebinds both the click
            // handler and the account text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and any other id returns false.
        if (3 == variableId) {
            setViewModel((SignViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes executeBindings re-read the account LiveData from the new model and
            // hand the model to the click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the sendCodeAccount LiveData, is ever registered.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSendCodeAccount((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSendCodeAccount(androidx.lifecycle.MutableLiveData<CharSequence> ViewModelSendCodeAccount, int fieldId) {
        // fieldId 0 means the LiveData value changed, which marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelSendCodeAccountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelSendCodeAccount = null;
        SignViewModel viewModel = mViewModel;
        SendCodeClickHandler androidxDatabindingViewDataBindingNullViewModelSendCodeandroidxDatabindingViewDataBindingViewModelSendCode = null;


        if ((dirtyFlags & 0x7L) != 0) {


            // Example: after setViewModel, dirtyFlags is 0x2, and both 0x6 & 0x2 and 0x7 & 0x2 are
            // nonzero, so the handler gets the model and the text is re-read. After only an
            // account change, dirtyFlags is 0x1, which matches 0x7 but not 0x6, so the click
            // listener is left as it is.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {

                // The handler is created once and reused, with only its viewModel field replaced.
                androidxDatabindingViewDataBindingNullViewModelSendCodeandroidxDatabindingViewDataBindingViewModelSendCode = (sendCodeClickHandler == null) ? (sendCodeClickHandler = new SendCodeClickHandler()) : sendCodeClickHandler;
                androidxDatabindingViewDataBindingNullViewModelSendCodeandroidxDatabindingViewDataBindingViewModelSendCode.viewModel = viewModel;
            }
            if (((dirtyFlags & 0x7L) != 0)) {

                if (viewModel != null) {
                    // read ViewModel.sendCodeAccount
                    viewModelSendCodeAccount = viewModel.getSendCodeAccount();
                }
                // Passing null when there is no view model drops the earlier observer, and passing
                // a LiveData routes its changes to onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelSendCodeAccount);


                if (viewModelSendCodeAccount != null) {
                    // read ViewModel.sendCodeAccount.getValue()
                    viewModelSendCodeAccountGetValue = viewModelSendCodeAccount.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model the local stays null, so this call removes the button's click
            // listener.
            this.sendCodeButton.setOnClickListener(androidxDatabindingViewDataBindingNullViewModelSendCodeandroidxDatabindingViewDataBindingViewModelSendCode);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value, when there is no view model or no account, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSendCodeAccountGetValue);
        }
    }

}
