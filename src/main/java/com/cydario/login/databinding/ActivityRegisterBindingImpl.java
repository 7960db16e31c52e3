/*
 * Keeps the register screen's views in step with a RegisterViewModel through Android data binding.
 * setViewModel and the LiveData observers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, re-reads only the LiveData values whose bits are set,
 * re-registers their observers and writes the results to the views. Bits 0x1 to 0x40 stand for the
 * seven LiveData fields in the order of their local field ids 0 to 6, 0x80 for a new view model
 * and 0x100 for a full refresh, so each per-view mask is its own bit plus 0x180.
 */
package com.cydario.login.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.login.ui.viewmodule.RegisterViewModel;

import listeners.RegisterPrimaryClickHandler;
import listeners.RegisterSecondaryClickHandler;
import listeners.TextChangeWatcher;
import listeners.ViewChangeListener;

/**
 * The base class receives the five typed views; the two plain views without a typed field in the
 * base are kept here.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    // views
    public final android.widget.TextView mboundView2;
    /**
     * Slot 4 of the binding array; receives the code text and carries codeWatcher.
     */
    public final android.widget.EditText mboundView4;
    // variables
    public RegisterPrimaryClickHandler registerClickHandler;
    public RegisterSecondaryClickHandler secondaryClickHandler;
    /**
     * These listener objects are built once per binding and handed to the views only in the 0x100
     * pass of executeBindings.
     */
    public final TextChangeWatcher accountWatcher = new TextChangeWatcher(this, 0);
    public final ViewChangeListener codeWatcher = new ViewChangeListener(this, 0);
    public final TextChangeWatcher accountLabelWatcher = new TextChangeWatcher(this, 1);
    public final ViewChangeListener agreementListener = new ViewChangeListener(this, 1);
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x100 straight
     * away.
     */
    public long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills an 8-slot array: slot 0 is the root
        // LinearLayout and slots 1 to 7 are the tagged views, with no include layouts and no views
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (com.cydario.commonlib.widget.ClearEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find each view.
        this.registerButton.setTag(null);
        this.cancelButton.setTag(null);
        this.accountEditText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.agreementText.setTag(null);
        this.agreementCheckBox.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 is part of every mask tested in
            // executeBindings, so this one bit already forces every view and listener to be
            // rebound.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true until executeBindings has taken and cleared every bit.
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
        // Only variable id 3, the view model, is known here. Any other id returns false so the
        // caller can tell nothing was set, and a value of the wrong type fails at the cast.
        if (3 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(RegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x80 is inside every read mask, so all seven LiveData fields are fetched again from
        // the new model and both click handlers get it.
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so
        // the cases must stay in that order. Returning true has the base class schedule a rebind,
        // and an unknown id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsAgreement((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return onChangeViewModelAccountHint((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelIsRegisterisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
            case 5:
                return onChangeViewModelAccountLable((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
            case 6:
                return onChangeViewModelAreaCode((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these handlers accepts only fieldId 0, meaning the LiveData value as a whole
     * changed, and marks its own bit: 0x1 here, then 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 for the
     * six that follow.
     */
    private boolean onChangeViewModelIsAgreement(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<CharSequence> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccountHint(androidx.lifecycle.MutableLiveData<CharSequence> ViewModelAccountHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives only the enabled state of registerButton.
     */
    private boolean onChangeViewModelIsRegisterisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsRegisterisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<CharSequence> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccountLable(androidx.lifecycle.MutableLiveData<CharSequence> ViewModelAccountLable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAreaCode(androidx.lifecycle.MutableLiveData<CharSequence> ViewModelAreaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelAccountGetValue = null;
        boolean viewModelIsRegisterisibleGetValueViewModelIsRegisterisible = false;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAccountLable = null;
        java.lang.CharSequence viewModelAreaCodeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAgreement = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRegisterisible = null;
        boolean viewModelIsAgreementGetValueViewModelIsAgreement = false;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelCode = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAccountHint = null;
        java.lang.CharSequence viewModelAccountHintGetValue = null;
        java.lang.CharSequence viewModelCodeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAreaCode = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAccount = null;
        java.lang.CharSequence viewModelAccountLableGetValue = null;
        // Read once, so the whole pass works with a single view model even if setViewModel runs
        // meanwhile.
        RegisterViewModel viewModel = this.viewModel;
        RegisterPrimaryClickHandler androidxDatabindingViewDataBindingNullViewModelRegisterandroidxDatabindingViewDataBindingViewModelCancel = null;
        RegisterSecondaryClickHandler androidxDatabindingViewDataBindingNullViewModelRegisterandroidxDatabindingViewDataBindingViewModelSendCode = null;


        // 0x1ff is the union of all nine bits, so the reads are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: if only the account LiveData changed, dirtyFlags is 0x2, and 0x181 & 0x2 is
            // 0, so this block is skipped and only the 0x182 block reads and rebinds the account
            // text.
            if (((dirtyFlags & 0x181L) != 0)) {

                if (viewModel != null) {
                    // read ViewModel.isAgreement
                    viewModelIsAgreement = viewModel.isAgreement();
                }
                // Registering under local id 0 makes later value changes arrive as
                // onFieldChange(0, ...). Passing null when there is no view model drops the
                // earlier observer.
                updateLiveDataRegistration(0, viewModelIsAgreement);


                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value leaves the checkbox unchecked.
                if (viewModelIsAgreement != null) {
                    // read ViewModel.isAgreement.getValue()
                    viewModelIsAgreementGetValueViewModelIsAgreement = ViewDataBinding.safeUnbox(viewModelIsAgreement.getValue());
                }
            }
            // Handlers are wired only when there is a view model. With none, both locals stay
            // null, and the setOnClickListener calls below clear the buttons' listeners.
            if (((dirtyFlags & 0x180L) != 0) && (viewModel != null)) {

                androidxDatabindingViewDataBindingNullViewModelRegisterandroidxDatabindingViewDataBindingViewModelCancel = (registerClickHandler == null) ? (registerClickHandler = new RegisterPrimaryClickHandler()) : registerClickHandler;
                androidxDatabindingViewDataBindingNullViewModelRegisterandroidxDatabindingViewDataBindingViewModelCancel.viewModel = viewModel;
                androidxDatabindingViewDataBindingNullViewModelRegisterandroidxDatabindingViewDataBindingViewModelSendCode = (secondaryClickHandler == null) ? (secondaryClickHandler = new RegisterSecondaryClickHandler()) : secondaryClickHandler;
                androidxDatabindingViewDataBindingNullViewModelRegisterandroidxDatabindingViewDataBindingViewModelSendCode.viewModel = viewModel;
            }
            if (((dirtyFlags & 0x182L) != 0)) {

                if (viewModel != null) {
                    // read ViewModel.account
                    viewModelAccount = viewModel.getAccount();
                }
                // The same register-then-read pattern follows for ids 1 to 6, and each id must
                // match its case in onFieldChange.
                updateLiveDataRegistration(1, viewModelAccount);


                if (viewModelAccount != null) {
                    // read ViewModel.account.getValue()
                    viewModelAccountGetValue = viewModelAccount.getValue();
                }
            }
            if (((dirtyFlags & 0x184L) != 0)) {

                if (viewModel != null) {
                    // read ViewModel.accountHint
                    viewModelAccountHint = viewModel.getAccountHint();
                }
                updateLiveDataRegistration(2, viewModelAccountHint);


                if (viewModelAccountHint != null) {
                    // read ViewModel.accountHint.getValue()
                    viewModelAccountHintGetValue = viewModelAccountHint.getValue();
                }
            }
            if (((dirtyFlags & 0x188L) != 0)) {

                if (viewModel != null) {
                    // read ViewModel.isRegisterisible
                    viewModelIsRegisterisible = viewModel.isRegisterisible();
                }
                updateLiveDataRegistration(3, viewModelIsRegisterisible);


                // A null value unboxes to false, which leaves registerButton disabled.
                if (viewModelIsRegisterisible != null) {
                    // read ViewModel.isRegisterisible.getValue()
                    viewModelIsRegisterisibleGetValueViewModelIsRegisterisible = ViewDataBinding.safeUnbox(viewModelIsRegisterisible.getValue());
                }
            }
            if (((dirtyFlags & 0x190L) != 0)) {

                if (viewModel != null) {
                    // read ViewModel.code
                    viewModelCode = viewModel.getCode();
                }
                updateLiveDataRegistration(4, viewModelCode);


                if (viewModelCode != null) {
                    // read ViewModel.code.getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {

                if (viewModel != null) {
                    // read ViewModel.accountLable
                    viewModelAccountLable = viewModel.getAccountLable();
                }
                updateLiveDataRegistration(5, viewModelAccountLable);


                if (viewModelAccountLable != null) {
                    // read ViewModel.accountLable.getValue()
                    viewModelAccountLableGetValue = viewModelAccountLable.getValue();
                }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {

                if (viewModel != null) {
                    // read ViewModel.areaCode
                    viewModelAreaCode = viewModel.getAreaCode();
                }
                updateLiveDataRegistration(6, viewModelAreaCode);


                if (viewModelAreaCode != null) {
                    // read ViewModel.areaCode.getValue()
                    viewModelAreaCodeGetValue = viewModelAreaCode.getValue();
                }
            }
        }
        // The write phase tests the same masks as the read phase, so a view is touched only when a
        // value it shows was read again.
        if ((dirtyFlags & 0x188L) != 0) {

            this.registerButton.setEnabled(viewModelIsRegisterisibleGetValueViewModelIsRegisterisible);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.registerButton.setOnClickListener(androidxDatabindingViewDataBindingNullViewModelRegisterandroidxDatabindingViewDataBindingViewModelSendCode);
            this.cancelButton.setOnClickListener(androidxDatabindingViewDataBindingNullViewModelRegisterandroidxDatabindingViewDataBindingViewModelCancel);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // TextViewBindingAdapter.setText leaves the text alone when it is unchanged, so a
            // rebind does not reset the cursor while the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEditText, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // A null hint, when there is no view model or no value, clears the hint.
            this.accountEditText.setHint(viewModelAccountHintGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // text watchers and checkbox listener are attached once, on the initial binding

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEditText, null, null, null, accountWatcher);
            // The adapter removes the watcher it added last time before adding this one, so
            // repeated full refreshes do not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, codeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.agreementText, null, null, null, accountLabelWatcher);
            // agreementListener goes in the attribute-change slot of the adapter, so it is called
            // on every change of the check state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, null, agreementListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAreaCodeGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreementText, viewModelAccountLableGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // setChecked skips a write when the state already matches, so binding does not fire a
            // needless checked-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelIsAgreementGetValueViewModelIsAgreement);
        }
    }

}
