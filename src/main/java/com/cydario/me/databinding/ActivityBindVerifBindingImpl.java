/*
 * Binds an AccountManagerViewModel's LiveData fields to a label text view, an editable account
 * field and a verify button, with the account text bound in both directions. Changes arrive
 * through setViewModel, invalidateAll or onFieldChange, which only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, then updates just the views
 * whose bits are set. Each LiveData is registered under a fixed local id from 0 to 3, which
 * onFieldChange maps back to its own dirty bit. Text typed into the account field flows back to
 * the view model through accountInputandroidTextAttrChanged, and button clicks reach the view
 * model through one reused GotoSendCodeListener.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.me.ui.viewmodule.AccountManagerViewModel;

import app.binding.ids.BR;

public class ActivityBindVerifBindingImpl extends ActivityBindVerifBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no extra id-only views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // variables
    public GotoSendCodeListener mViewModelGotoSendCodeAndroidViewViewOnClickListener;
    // listeners
    public InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.account
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cydario.me.ui.viewmodule.AccountManagerViewModel viewModel = mViewModel;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;



            // If either the view model or its account LiveData is null, the typed text is dropped
            // and nothing is written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    // Writing the value notifies this binding's observer, which sets bit 0x2
                    // through accountChanged and leads to a rebind that writes the same text back
                    // to the field.
                    viewModelAccount.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 sendVisible, 0x2 account, 0x4 accountHint, 0x8 accountLabel, 0x10 view model
     * replaced, 0x20 full invalidate; 0x3f covers all six.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final ClearEditText mboundView2;

    public ActivityBindVerifBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of bound views: index 0 root layout, 1 label, 2 account field, 3
        // verify button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityBindVerifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button at index 3 goes to the superclass, which exposes it as verifyButton.
        super(bindingComponent, root, 4
            , (AppCompatButton) bindings[3]
            );
        this.verifyButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ClearEditText) bindings[2];
        this.mboundView2.setTag(null);
        // Tags on the bound views are cleared above and the root is tagged so this binding can be
        // found from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial -1 is replaced by 0x20 alone; 0x20 lies
                // inside every mask in executeBindings, so the next pass updates every view and
                // attaches the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag being set until executeBindings copies and clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts; any other id returns false and is
        // ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.AccountManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydario.me.ui.viewmodule.AccountManagerViewModel ViewModel) {
        // Bit 0x10 makes the next pass re-read every LiveData from the new view model and rebuild
        // the click listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the ids passed to updateLiveDataRegistration in executeBindings;
        // an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return sendVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return accountChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return accountHintChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return accountLabelChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    public final boolean sendVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> sendVisible, int fieldId) {
        // Only BR._all is handled, which marks the whole LiveData value as changed; any other
        // field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean accountChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> account, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean accountHintChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> accountHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean accountLabelChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> accountLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.CharSequence accountGetValue = null;
        java.lang.CharSequence accountLabelGetValue = null;
        java.lang.CharSequence accountHintGetValue = null;
        boolean sendVisibleGetValue = false;
        MutableLiveData<java.lang.Boolean> viewModelSendVisible = null;
        com.cydario.me.ui.viewmodule.AccountManagerViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.CharSequence> viewModelAccountHint = null;
        MutableLiveData<java.lang.CharSequence> viewModelAccountLabel = null;
        MutableLiveData<java.lang.CharSequence> viewModelAccount = null;
        GotoSendCodeListener viewModelGotoSendCodeListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // read viewModel.sendVisible
            if ((dirtyFlags & 0x31L) != 0) {
                if(viewModel != null) {
                    viewModelSendVisible = viewModel.isSendVisible();
                } else {
                    viewModelSendVisible = null;
                }
                // Moves the observer for local id 0 from any previous LiveData to this one, or
                // removes it when the value is null.
                updateLiveDataRegistration(0, viewModelSendVisible);

                // safeUnbox turns a missing view model, missing LiveData or null value into false,
                // which leaves the button disabled.
                sendVisibleGetValue = ViewDataBinding.safeUnbox(viewModelSendVisible != null ? viewModelSendVisible.getValue() : null);
            }
            // read viewModel.account
            if ((dirtyFlags & 0x32L) != 0) {
                if(viewModel != null) {
                    viewModelAccount = viewModel.getAccount();
                } else {
                    viewModelAccount = null;
                }
                updateLiveDataRegistration(1, viewModelAccount);

                if (viewModelAccount != null) {
                    accountGetValue = viewModelAccount.getValue();
                }
            }
            // read viewModel.accountHint
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelAccountHint = viewModel.getAccountHint();
                } else {
                    viewModelAccountHint = null;
                }
                updateLiveDataRegistration(2, viewModelAccountHint);

                if (viewModelAccountHint != null) {
                    accountHintGetValue = viewModelAccountHint.getValue();
                }
            }
            // read viewModel.accountLabel
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelAccountLabel = viewModel.getAccountLable();
                } else {
                    viewModelAccountLabel = null;
                }
                updateLiveDataRegistration(3, viewModelAccountLabel);

                if (viewModelAccountLabel != null) {
                    accountLabelGetValue = viewModelAccountLabel.getValue();
                }
            }
            // the click listener is created once and reused for each view model
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                if (mViewModelGotoSendCodeAndroidViewViewOnClickListener == null) {
                    mViewModelGotoSendCodeAndroidViewViewOnClickListener = new GotoSendCodeListener();
                }
                viewModelGotoSendCodeListener = mViewModelGotoSendCodeAndroidViewViewOnClickListener.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.verifyButton.setEnabled(sendVisibleGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null listener here removes any earlier click handler from the button.
            this.verifyButton.setOnClickListener(viewModelGotoSendCodeListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountLabelGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accountGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The hint is set directly on the field, with no binding adapter involved.
            this.mboundView2.setHint(accountHintGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Guarded by 0x20 alone, so the watcher is attached after invalidateAll and is not
            // re-added on ordinary value changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
        }
    }
    public static class GotoSendCodeListener implements android.view.View.OnClickListener{
        public AccountManagerViewModel  viewModel;
        /**
         * Returning null for a null view model means the button gets no listener rather than one
         * whose clicks have no target.
         */
        public GotoSendCodeListener  withViewModel(AccountManagerViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight through to the view model.
            this.viewModel.clickGotoSendCode(arg0);
        }
    }

}
