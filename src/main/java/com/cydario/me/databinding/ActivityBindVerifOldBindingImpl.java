/*
 * Connects an AccountManagerViewModel to a screen's views. Nine LiveData values drive six texts,
 * two layout visibilities and whether a button is enabled. Four click listeners are handed the
 * view model, and two input fields get text-change listeners. Each change source sets a bit in
 * mDirtyFlags: LiveData slots through onFieldChange, a new model through setViewModel, and
 * everything through invalidateAll. requestRebind then leads to executeBindings, which snapshots
 * and clears the flags, reads only the LiveData whose bits are set and writes only the matching
 * views. The constructor takes its views from mapBindings and ends with invalidateAll, so the
 * first pass binds everything.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listener.BindingChangeListener;
import app.ui.listener.MultiFieldInverseBindingListener;

import ui.listeners.AccountAreaCodeClickListener;
import ui.listeners.AccountChangeBindClickListener;
import ui.listeners.AccountNextClickListener;
import ui.listeners.AccountSendCodeClickListener;

public class ActivityBindVerifOldBindingImpl extends ActivityBindVerifOldBinding  {

    // views
    @NonNull
    public final android.widget.TextView bindPhoneText;
    @NonNull
    public final android.widget.TextView bindTitleText;
    @NonNull
    public final android.widget.LinearLayout phone;
    @NonNull
    public final android.widget.EditText accountInput;
    @NonNull
    public final android.widget.TextView areaCodeText;
    /**
     * Cached listener instance, created in executeBindings the first time a non-null view model is
     * bound and kept for the life of this binding; the other three listener fields below follow
     * the same pattern.
     */
    public AccountAreaCodeClickListener bindClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero8;
    @NonNull
    public final android.widget.EditText codeOldInput;
    @NonNull
    public final android.widget.LinearLayout visibleCodeLayout;
    public AccountChangeBindClickListener nextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero9;
    public AccountSendCodeClickListener userClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero;
    public AccountNextClickListener viewModelClickToAccountNextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero10;
    // Inverse Binding Event Handlers
    public final MultiFieldInverseBindingListener phoneWatcher = new MultiFieldInverseBindingListener(this, 6);
    public final BindingChangeListener codeWatcher = new BindingChangeListener(this, 10);
    /**
     * Bits 0x1 through 0x100 mark LiveData slots 0 to 8 in onFieldChange order, 0x200 marks a new
     * view model and 0x400 a full invalidate, so 0x7ff is all eleven bits. It starts as -1L (every
     * bit set), and the constructor's invalidateAll then replaces it with 0x400. Every read and
     * write of it holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects the 11 tagged views into an array by index; the private
     * constructor unpacks that array.
     */
    public ActivityBindVerifOldBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }
    /**
     * Indices 9 and 8 (buttons) and 10 (a TextView) go to the superclass constructor. Index 0's
     * LinearLayout only has its tag cleared, and indices 1 to 7 become this class's fields.
     */
    private ActivityBindVerifOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The tags were only needed for mapBindings to find the views, so each is cleared.
        // firstButton and tvGetCode can be used here because the super call has already assigned
        // them.
        this.firstButton.setTag(null);
        this.tvGetCode.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.bindPhoneText = (android.widget.TextView) bindings[1];
        this.bindPhoneText.setTag(null);
        this.bindTitleText = (android.widget.TextView) bindings[2];
        this.bindTitleText.setTag(null);
        this.accountInput = (android.widget.EditText) bindings[5];
        this.accountInput.setTag(null);
        this.areaCodeText = (android.widget.TextView) bindings[4];
        this.areaCodeText.setTag(null);
        this.codeOldInput = (android.widget.EditText) bindings[7];
        this.codeOldInput.setTag(null);
        this.phone = (android.widget.LinearLayout) bindings[3];
        this.phone.setTag(null);
        this.visibleCodeLayout = (android.widget.LinearLayout) bindings[6];
        this.visibleCodeLayout.setTag(null);
        this.tvChangeBind.setTag(null);
        // Associates this binding with root so it can be looked up again from that view.
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first bind, which writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because every mask in executeBindings includes 0x400,
                // so that bit alone already makes every block run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit from any source means executeBindings still has work to do; once a pass
            // clears the flags, this returns false until something marks a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the view model's variable id, the same one setViewModel notifies. Any other id
        // returns false so the caller knows this layout has no such variable.
        if (3 == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.AccountManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.cydario.me.ui.viewmodule.AccountManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 makes every block whose mask includes it re-read its LiveData from the new
            // model and re-point the listeners.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that property 3 changed, before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and each slot owns one dirty bit (0 maps to 0x1, up to 8 mapping to 0x100). Unknown
        // slots return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibleCode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonShow3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisibleCode5((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonShow6((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPhone7((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAreaCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonShow, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true, which tells the base class to
        // schedule a rebind; any other fieldId is ignored. The LiveData argument is not read here,
        // because executeBindings fetches the value itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleCode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVisibleCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonShow3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone4(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleCode5(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVisibleCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonShow6(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone7(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAreaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change arriving while this pass runs
        // sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelPhoneGetValue = null;
        int viewModelVisiblePhoneGetValue = 0;
        int viewModelVisibleCodeGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleCodeValue = 0;
        AccountSendCodeClickListener androidxDatabindingViewDataBindingSafeUnboxUserClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZeroUiListenersAccountSendCodeClickListenerViewModel = null;
        boolean viewModelButtonShowGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonShowValue = false;
        AccountAreaCodeClickListener bindClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero8 = null;
        CharSequence viewModelPhoneGetValue4 = null;
        CharSequence viewModelPhoneGetValue7 = null;
        // Read once so that every block in this pass works with the same view model.
        com.cydario.me.ui.viewmodule.AccountManagerViewModel viewModel = this.mViewModel;
        AccountChangeBindClickListener nextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero9 = null;
        AccountNextClickListener viewModelClickToAccountNextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero10 = null;
        CharSequence viewModelButtonShowGetValue = null;
        java.lang.CharSequence viewModelPhoneGetValue1 = null;
        java.lang.CharSequence viewModelTitleGetValue = null;

        // 0x7ff covers all eleven bits, so when none is set there is nothing to read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // This block needs 0x200 or 0x400 and a non-null viewModel. Each cached field is
            // created at most once, and on later passes only its value is reassigned.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // reuse the cached click listeners and point them at the current view model
                androidxDatabindingViewDataBindingSafeUnboxUserClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZeroUiListenersAccountSendCodeClickListenerViewModel = ((userClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero == null) ? (userClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero = new AccountSendCodeClickListener()) : userClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero);
                androidxDatabindingViewDataBindingSafeUnboxUserClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZeroUiListenersAccountSendCodeClickListenerViewModel.value = viewModel;
                nextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero9 = ((this.nextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero9 == null) ? (this.nextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero9 = new AccountChangeBindClickListener()) : this.nextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero9);
                nextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero9.value = viewModel;
                bindClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero8 = ((this.bindClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero8 == null) ? (this.bindClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero8 = new AccountAreaCodeClickListener()) : this.bindClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero8);
                bindClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero8.value = viewModel;
                viewModelClickToAccountNextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero10 = ((this.viewModelClickToAccountNextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero10 == null) ? (this.viewModelClickToAccountNextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero10 = new AccountNextClickListener()) : this.viewModelClickToAccountNextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero10);
                viewModelClickToAccountNextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero10.value = viewModel;
            }
            // Each mask is one slot's bit plus 0x200 and 0x400. Example: after only getAccount's
            // LiveData changes, dirtyFlags is 0x2, and 0x2 & 0x601 is 0, so this block is skipped
            // and only the 0x602 block reads anything.
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel::getBindVildPhoneTitle
                androidx.lifecycle.LiveData viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getBindVildPhoneTitle();
                }
                // Ties this LiveData to observation slot 0 so its later changes arrive as
                // onFieldChange(0, …). When viewModel is null, null is passed and the slot's
                // earlier observation is dropped.
                updateLiveDataRegistration(0, viewModelPhone);
                if (viewModelPhone != null) {
                    // The value must be a CharSequence such as a String, or this cast throws
                    // ClassCastException; a null value leaves the text null.
                    viewModelTitleGetValue = (java.lang.CharSequence) viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel::getAccount
                androidx.lifecycle.LiveData viewModelPhone1 = null;
                if (viewModel != null) {
                    viewModelPhone1 = viewModel.getAccount();
                }
                updateLiveDataRegistration(1, viewModelPhone1);
                if (viewModelPhone1 != null) {
                    viewModelPhoneGetValue1 = (java.lang.CharSequence) viewModelPhone1.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel::isVisibleCode
                androidx.lifecycle.LiveData viewModelVisibleCode = null;
                if (viewModel != null) {
                    viewModelVisibleCode = viewModel.isVisibleCode();
                }
                updateLiveDataRegistration(2, viewModelVisibleCode);
                // safeUnbox turns a null LiveData or a null value into 0, and 0 is View.VISIBLE,
                // so a missing value shows visibleCodeLayout.
                viewModelVisibleCodeGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleCodeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleCode != null ? (java.lang.Integer) viewModelVisibleCode.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel::getNextText
                androidx.lifecycle.LiveData viewModelButtonShow3 = null;
                if (viewModel != null) {
                    viewModelButtonShow3 = viewModel.getNextText();
                }
                updateLiveDataRegistration(3, viewModelButtonShow3);
                if (viewModelButtonShow3 != null) {
                    viewModelButtonShowGetValue = (java.lang.CharSequence) viewModelButtonShow3.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel::getBindVildPhone
                androidx.lifecycle.LiveData viewModelPhone4 = null;
                if (viewModel != null) {
                    viewModelPhone4 = viewModel.getBindVildPhone();
                }
                updateLiveDataRegistration(4, viewModelPhone4);
                if (viewModelPhone4 != null) {
                    viewModelPhoneGetValue4 = (java.lang.CharSequence) viewModelPhone4.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel::isVisiblePhone
                androidx.lifecycle.LiveData viewModelVisibleCode5 = null;
                if (viewModel != null) {
                    viewModelVisibleCode5 = viewModel.isVisiblePhone();
                }
                updateLiveDataRegistration(5, viewModelVisibleCode5);
                viewModelVisiblePhoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleCode5 != null ? (java.lang.Integer) viewModelVisibleCode5.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel::isSendVisible
                androidx.lifecycle.LiveData viewModelButtonShow6 = null;
                if (viewModel != null) {
                    viewModelButtonShow6 = viewModel.isSendVisible();
                }
                updateLiveDataRegistration(6, viewModelButtonShow6);
                // A null source or null value unboxes to false, which disables firstButton below.
                viewModelButtonShowGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonShowValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonShow6 != null ? (java.lang.Boolean) viewModelButtonShow6.getValue() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel::getCodeOld
                androidx.lifecycle.LiveData viewModelPhone7 = null;
                if (viewModel != null) {
                    viewModelPhone7 = viewModel.getCodeOld();
                }
                updateLiveDataRegistration(7, viewModelPhone7);
                if (viewModelPhone7 != null) {
                    viewModelPhoneGetValue7 = (java.lang.CharSequence) viewModelPhone7.getValue();
                }
            }
            // Reuses the name viewModelPhone in a new block scope; this one holds getAreaCode,
            // which is slot 8.
            if ((dirtyFlags & 0x700L) != 0) {
                // read viewModel::getAreaCode
                androidx.lifecycle.LiveData viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getAreaCode();
                }
                updateLiveDataRegistration(8, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = (java.lang.CharSequence) viewModelPhone.getValue();
                }
            }
        }
        // From here each view write is guarded by the same mask as the read that produced its
        // value, so a local still holding its default is never written to a view.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, viewModelButtonShowGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.firstButton.setEnabled(viewModelButtonShowGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonShowValue);
        }
        // firstButton gets AccountNextClickListener, tvGetCode gets
        // AccountSendCodeClickListener, areaCodeText gets AccountAreaCodeClickListener and tvChangeBind
        // gets AccountChangeBindClickListener.
        if ((dirtyFlags & 0x600L) != 0) {

            // When viewModel is null these four locals stay null, so the calls remove earlier
            // listeners instead of leaving them attached.
            this.firstButton.setOnClickListener(viewModelClickToAccountNextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero10);
            this.tvGetCode.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxUserClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZeroUiListenersAccountSendCodeClickListenerViewModel);
            this.areaCodeText.setOnClickListener(bindClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero8);
            this.tvChangeBind.setOnClickListener(nextClickListenerAndroidxDatabindingViewDataBindingSafeUnboxTranslatorIntegerDefaultValueZero9);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindTitleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindPhoneText, viewModelPhoneGetValue4);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The Integer goes straight to setVisibility, so isVisiblePhone must hold View
            // visibility constants such as View.GONE.
            this.phone.setVisibility(viewModelVisiblePhoneGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCodeText, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelPhoneGetValue1);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Only the 0x400 bit attaches these watchers, so replacing the view model does not
            // re-attach them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeOldInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeWatcher);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Same rule as for phone: isVisibleCode carries View visibility constants, and a null
            // value becomes 0.
            this.visibleCodeLayout.setVisibility(viewModelVisibleCodeGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleCodeValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeOldInput, viewModelPhoneGetValue7);
        }
    }
}
