/*
 * Binds a ForgotPwdViewModel to the forgot-password layout: a phone text view, an account
 * EditText, a next button and a change-text view. Each of six SafeLiveData values, the view model
 * reference and invalidateAll owns one bit in mDirtyFlags. setViewModel, invalidateAll and the
 * onChange handlers only set bits under the object lock and ask for a rebind. executeBindings
 * later takes and clears those bits, re-reads only the values whose masks match, refreshes the
 * LiveData registrations, then pushes values and click listeners to the views. The local field ids
 * 0 to 5 used by onFieldChange are the same ids passed to updateLiveDataRegistration, so the two
 * must stay in step.
 */
package com.cydario.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.col.util.m_2;
import com.cydario.commonlib.widget.SafeLiveData;

import e9.DialogClickListener;
import e9.SelectVerifyClickListener;
import e9.SpinnerTitleClickListener;

/**
 * Unchecked warnings are suppressed for the casts of the untyped observable argument to
 * SafeLiveData types in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class ActivityForgotPwdBindingImpl extends ActivityForgotPwdBinding  {

    // views
    public final TextView tvPhone;
    public final EditText edAccount;
    public final AppCompatButton btnNext;
    public final TextView tvChangeText;
    // listeners
    public e9.DialogClickListener mViewModelChangeTextClickedAndroidViewViewC;
    public e9.SelectVerifyClickListener mViewModelNextClickedAndroidViewViewC;
    public e9.SpinnerTitleClickListener mViewModelPhoneClickedAndroidViewViewC;
    // Inverse Binding Event Handlers
    public final m_2 edAccountandroidTextAttrChanged = new m_2(this, 29);

    public ActivityForgotPwdBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's 5 views into an array indexed 0 to 4; index 0, the
        // root LinearLayout, only has its tag cleared and is not kept as a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ActivityForgotPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots this binding can observe, local field ids 0 to 5,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 6);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvPhone = (TextView) bindings[1];
        this.tvPhone.setTag(null);
        this.edAccount = (EditText) bindings[2];
        this.edAccount.setTag(null);
        this.btnNext = (AppCompatButton) bindings[3];
        this.btnNext.setTag(null);
        this.tvChangeText = (TextView) bindings[4];
        this.tvChangeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watcher on edAccount.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x80 alone already selects every block in
                // executeBindings because each mask there includes it, so other pending bits add
                // nothing; it also replaces the field's initial -1L.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 left by the constructor before the first bind, means
            // the views lag behind the view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 3: viewModel
        if (3 == variableId) {
            setViewModel((com.cydario.login.ui.viewmodule.ForgotPwdViewModel) variable);
        }
        else {
            // Any id other than 3 leaves the binding unchanged and is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.cydario.login.ui.viewmodule.ForgotPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask in executeBindings, so a new view model, null
            // included, re-reads all six LiveData and rewires the three click listeners.
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id 3 as setVariable, so observers of this binding see the viewModel
        // variable change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed slot localFieldId to its handler; an unknown id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneVisible((SafeLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAccount((SafeLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelChangeText((SafeLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelAccountHint((SafeLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelAreaCode((SafeLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelNext((SafeLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelPhoneVisible(SafeLiveData<java.lang.Integer> ViewModelPhoneVisible, int fieldId) {
        // Each handler only sets its own bit; returning true tells the base class a rebind is
        // needed, while a fieldId other than 0 is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(SafeLiveData<java.lang.CharSequence> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeText(SafeLiveData<java.lang.CharSequence> ViewModelChangeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountHint(SafeLiveData<java.lang.CharSequence> ViewModelAccountHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaCode(SafeLiveData<java.lang.CharSequence> ViewModelAreaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNext(SafeLiveData<java.lang.Boolean> ViewModelNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 selects only the isNext block, which drives nothing but btnNext's
                    // enabled state.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0; when a read block is skipped, the view update
        // using that value is skipped too, because both test the same mask.
        SafeLiveData<java.lang.Integer> viewModelPhoneVisible = null;
        java.lang.CharSequence viewModelAccountGetValue = null;
        SafeLiveData<java.lang.CharSequence> viewModelAccount = null;
        SafeLiveData<java.lang.Boolean> viewModelNext = null;
        SafeLiveData<java.lang.CharSequence> viewModelAreaCode = null;
        SafeLiveData<java.lang.CharSequence> viewModelAccountHint = null;
        com.cydario.login.ui.viewmodule.ForgotPwdViewModel viewModel = mViewModel;
        e9.DialogClickListener viewModelChangeTextClickedAndroidViewViewC = null;
        e9.SelectVerifyClickListener viewModelNextClickedAndroidViewViewC = null;
        java.lang.CharSequence viewModelAccountHintGetValue = null;
        java.lang.CharSequence viewModelAreaCodeGetValue = null;
        java.lang.Integer viewModelPhoneVisibleGetValue = null;
        int viewModelPhoneVisibleGetViewVisibility = 0;
        java.lang.CharSequence viewModelChangeTextGetValue = null;
        SafeLiveData<java.lang.CharSequence> viewModelChangeText = null;
        e9.SpinnerTitleClickListener viewModelPhoneClickedAndroidViewViewC = null;
        java.lang.Boolean viewModelNextGetValue = null;
        boolean viewModelNextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelNextGetValue = false;

        // 0xff covers all eight bits, so the view model is consulted whenever anything at all is
        // dirty.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc0 is the view model bit plus invalidateAll; the listeners depend only on the
                // view model reference, not on any LiveData value.
                if ((dirtyFlags & 0xc0L) != 0) {
                        // With a null view model the three listener locals stay null, so the
                        // setOnClickListener calls below clear the views' listeners.
                        if (viewModel != null) {
                            // Each listener object is created once and reused, with its value
                            // field pointed at the current view model on every pass.
                            if (mViewModelChangeTextClickedAndroidViewViewC == null) {
                                mViewModelChangeTextClickedAndroidViewViewC = new DialogClickListener();
                            }
                            mViewModelChangeTextClickedAndroidViewViewC.value = viewModel;
                            viewModelChangeTextClickedAndroidViewViewC = mViewModelChangeTextClickedAndroidViewViewC;
                            if (mViewModelNextClickedAndroidViewViewC == null) {
                                mViewModelNextClickedAndroidViewViewC = new SelectVerifyClickListener();
                            }
                            mViewModelNextClickedAndroidViewViewC.value = viewModel;
                            viewModelNextClickedAndroidViewViewC = mViewModelNextClickedAndroidViewViewC;
                            if (mViewModelPhoneClickedAndroidViewViewC == null) {
                                mViewModelPhoneClickedAndroidViewViewC = new SpinnerTitleClickListener();
                            }
                            mViewModelPhoneClickedAndroidViewViewC.value = viewModel;
                            viewModelPhoneClickedAndroidViewViewC = mViewModelPhoneClickedAndroidViewViewC;
                        }
                }

                // Example: if only isPhoneVisible changed, dirtyFlags is 0x1; 0x1 & 0xc1 is
                // nonzero so this block runs, while 0x1 & 0xc2 is 0, so the account read and its
                // setText are skipped.
                if ((dirtyFlags & 0xc1L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isPhoneVisible()
                            viewModelPhoneVisible = viewModel.isPhoneVisible();
                        }
                        // Called even with null, so slot 0 always follows the current view model's
                        // LiveData and stops observing one that was replaced.
                        updateLiveDataRegistration(0, viewModelPhoneVisible);


                        if (viewModelPhoneVisible != null) {
                            // read viewModel.isPhoneVisible().getValue()
                            viewModelPhoneVisibleGetValue = viewModelPhoneVisible.getValue();
                        }
                        // safeUnbox turns a null value into 0, which as a visibility is
                        // View.VISIBLE, so a missing value leaves tvPhone shown.
                        viewModelPhoneVisibleGetViewVisibility = ViewDataBinding.safeUnbox(viewModelPhoneVisibleGetValue);
                }

                if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getAccount()
                            viewModelAccount = viewModel.getAccount();
                        }
                        // Slot 1 must match case 1 in onFieldChange, or changes to the account
                        // text would set the wrong dirty bit.
                        updateLiveDataRegistration(1, viewModelAccount);


                        if (viewModelAccount != null) {
                            // read viewModel.getAccount().getValue()
                            viewModelAccountGetValue = viewModelAccount.getValue();
                        }
                }

                if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getChangeText()
                            viewModelChangeText = viewModel.getChangeText();
                        }
                        updateLiveDataRegistration(2, viewModelChangeText);


                        if (viewModelChangeText != null) {
                            // read viewModel.getChangeText().getValue()
                            viewModelChangeTextGetValue = viewModelChangeText.getValue();
                        }
                }

                if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getAccountHint()
                            viewModelAccountHint = viewModel.getAccountHint();
                        }
                        updateLiveDataRegistration(3, viewModelAccountHint);


                        if (viewModelAccountHint != null) {
                            // read viewModel.getAccountHint().getValue()
                            viewModelAccountHintGetValue = viewModelAccountHint.getValue();
                        }
                }

                if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getAreaCode()
                            viewModelAreaCode = viewModel.getAreaCode();
                        }
                        updateLiveDataRegistration(4, viewModelAreaCode);


                        if (viewModelAreaCode != null) {
                            // read viewModel.getAreaCode().getValue()
                            viewModelAreaCodeGetValue = viewModelAreaCode.getValue();
                        }
                }

                // A null isNext LiveData or a null value unboxes to false, which disables btnNext.
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isNext()
                            viewModelNext = viewModel.isNext();
                        }
                        updateLiveDataRegistration(5, viewModelNext);


                        if (viewModelNext != null) {
                            // read viewModel.isNext().getValue()
                            viewModelNextGetValue = viewModelNext.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNext().getValue())
                        viewModelNextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelNextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // Listeners are applied only when the view model changed or on the first bind, never
            // on plain LiveData changes.
            this.btnNext.setOnClickListener(viewModelNextClickedAndroidViewViewC);
            this.tvChangeText.setOnClickListener(viewModelChangeTextClickedAndroidViewViewC);
            this.tvPhone.setOnClickListener(viewModelPhoneClickedAndroidViewViewC);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.btnNext.setEnabled(viewModelNextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelNextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.edAccount.setHint(viewModelAccountHintGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // EditText already holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAccount, viewModelAccountGetValue);
        }
        // Only the invalidateAll bit installs the watcher, since it does not depend on the view
        // model; edAccountandroidTextAttrChanged goes in as the last, attribute-changed argument,
        // with the other three callbacks left null.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAccountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeText, viewModelChangeTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvPhone displays the area code value, and its visibility is set separately from
            // isPhoneVisible below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelAreaCodeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.tvPhone.setVisibility(viewModelPhoneVisibleGetViewVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPhoneVisible()
        flag 1 (0x2L): viewModel.getAccount()
        flag 2 (0x4L): viewModel.getChangeText()
        flag 3 (0x8L): viewModel.getAccountHint()
        flag 4 (0x10L): viewModel.getAreaCode()
        flag 5 (0x20L): viewModel.isNext()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
    
}
