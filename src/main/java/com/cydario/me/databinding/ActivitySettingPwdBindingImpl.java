/*
 * Keeps the password screen's views in step with a SettingPwdViewModel through a bitmask of dirty
 * flags. Setting the view model, or a change in any of its nine observed LiveData fields, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object's lock. It re-reads only the LiveData whose own bit, the view-model bit or the
 * full-rebind bit is set, renews its observation, and writes the values into the matching views.
 * The three password text watchers are attached only on the full-rebind pass that the constructor
 * schedules.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.SettingPwdViewModel;

import app.ui.listener.BindingChangeListener;

import ui.listeners.SettingPwdForgetListener;
import ui.listeners.SettingPwdTextBindingListener;
import ui.listeners.SettingPwdVisibleListener;

/**
 * Every mask tested in executeBindings has the form 0x600 plus one field bit. A field's block
 * therefore runs for its own change, for a new view model, or for a full rebind, and for nothing
 * else.
 */
public class ActivitySettingPwdBindingImpl extends ActivitySettingPwdBinding {

    /**
     * These are views that have an id but no binding expression. mapBindings stores them at slots
     * 10 to 14, after slots 0 to 9, which the constructor reads for the root and the bound views.
     * The slot count of 15 passed in the constructor must stay above the highest slot, 14.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitleOld, 10);
        sViewsWithIds.put(R.id.passTitle, 11);
        sViewsWithIds.put(R.id.tvOkTitle, 12);
        sViewsWithIds.put(R.id.tvTip, 13);
        sViewsWithIds.put(R.id.tvCancelAccountTip, 14);
    }
    /**
     * Bound views held only by this subclass. Each is taken from its slot in the constructor, and
     * each has its mapping tag cleared there.
     */
    public final TextView tvAccount;
    public final LinearLayout layoutOldPwd;
    public final AppCompatCheckBox cbPwdVisible;
    public final android.widget.TextView tvForgetPwd;
    /**
     * Both listeners are created the first time a view model is bound, then reused on later
     * passes. Only their value field is repointed at the current view model.
     */
    public SettingPwdVisibleListener checkClickListener;
    public SettingPwdForgetListener toggleClickListener;
    // inverse binding listeners of the old, new and repeated password fields
    public final SettingPwdTextBindingListener oldPwdWatcher = new SettingPwdTextBindingListener(this, 0);
    public final BindingChangeListener newPwdWatcher = new BindingChangeListener(this, 14);
    public final SettingPwdTextBindingListener confirmPwdWatcher = new SettingPwdTextBindingListener(this, 1);

    /**
     * Maps the inflated tree into a 15-slot array, then hands the array to the private
     * constructor.
     */
    public ActivitySettingPwdBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Passes the superclass its views by slot and clears the layout tags that mapBindings used to
     * find each bound view. It then records this binding on the root and ends with invalidateAll,
     * so the first executeBindings pass writes every view.
     */
    private ActivitySettingPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.layoutAccount.setTag(null);
        this.etOldPwd.setTag(null);
        this.etNewPwd.setTag(null);
        this.etConfirmPwd.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvAccount = (android.widget.TextView) bindings[2];
        this.tvAccount.setTag(null);
        this.layoutOldPwd = (android.widget.LinearLayout) bindings[3];
        this.layoutOldPwd.setTag(null);
        this.cbPwdVisible = (androidx.appcompat.widget.AppCompatCheckBox) bindings[6];
        this.cbPwdVisible.setTag(null);
        this.tvForgetPwd = (android.widget.TextView) bindings[9];
        this.tvForgetPwd.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them in. Bit 0x400 on its own matches every mask in
     * executeBindings, so a pending full rebind already covers any finer bits that this call
     * discards.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit still waits for executeBindings. This binding holds no
     * child bindings, so the flags alone decide the answer.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 3, which is the view model. Any other id changes nothing and
     * returns false, so the caller learns the variable was not applied here.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.SettingPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before raising bit 0x200, so the next executeBindings reads the new
     * object. Bit 0x200 matches every 0x6xx mask, so all nine reads, their registrations and both
     * listeners are redone. A null view model drops every observation and gives the views default
     * values.
     */
    @Override
    public final void setViewModel(com.cydario.me.ui.viewmodule.SettingPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Receives the local slot under which executeBindings registered a LiveData. Each case number
     * must stay equal to the first argument of the matching updateLiveDataRegistration call.
     * Returning true marks the binding dirty so a rebind is scheduled; an unknown slot returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPwdNew((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFinish((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPwdVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMaxLen((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelOldVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelPwdOld((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPwdNew2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, which only the pwdNew block (mask 0x601) picks up. LiveData reports its
     * changes with fieldId 0, so any other fieldId is ignored.
     */
    private boolean onChangeViewModelPwdNew(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPwdNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2. That bit is read back only by the 0x602 block, which decides
     * layoutAccount's visibility.
     */
    private boolean onChangeViewModelAccountVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAccountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinish(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFinish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwdVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPwdVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20. Through the 0x620 block, this one change resets the maximum length of
     * all three password fields.
     */
    private boolean onChangeViewModelMaxLen(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxLen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOldVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwdOld(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPwdOld, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwdNew2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPwdNew2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first every needed value is read, then the views are written. Each view
     * write is guarded by the same mask as the read that produced its value.
     */
    @Override
    public final void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives while the views are
        // being written then sets fresh bits and schedules another pass, instead of being wiped
        // out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at the value a view gets when its source is missing: null text, 0 for
        // visibility and maximum length, and false for checked and enabled.
        CharSequence viewModelPwdNewGetValue = null;
        CharSequence viewModelPwdOldGetValue = null;
        boolean viewModelFinishGetValue = false;
        CharSequence viewModelPwdNew2GetValue = null;
        CharSequence viewModelAccountGetValue = null;
        int viewModelAccountVisibilityGetValue = 0;
        SettingPwdViewModel viewModel = this.mViewModel;
        LiveData<?> viewModelPwdNew = null;
        boolean viewModelPwdVisibleGetValue = false;
        Integer viewModelAccountVisibilityGetValue1 = null;
        Integer viewModelOldVisibilityGetValue1 = null;
        int viewModelOldVisibilityGetValue = 0;
        LiveData<?> viewModelFinish = null;
        LiveData<?> viewModelOldVisibility = null;
        LiveData<?> viewModelPwdOld = null;
        Integer viewModelMaxLenGetValue = null;
        LiveData<?> viewModelAccountVisibility = null;
        LiveData<?> viewModelAccount = null;
        LiveData<?> viewModelPwdVisible = null;
        SettingPwdVisibleListener viewModelCheckListener = null;
        int viewModelMaxLen = 0;
        SettingPwdForgetListener viewModelForgetListener = null;
        LiveData<?> viewModelPwdNew2 = null;
        LiveData<?> viewModelMaxLenData = null;
        Boolean viewModelFinishGetValue1 = null;
        Boolean viewModelPwdVisibleGetValue1 = null;

        // 0x7ff covers bits 0 to 10, so any pending change enters this block. Example: a pwdNew
        // edit alone gives flags 0x1, which matches 0x601 but none of 0x602 to 0x700, so only
        // etNewPwd is rewritten.
        if ((dirtyFlags & 0x7ffL) != 0) {

                if ((dirtyFlags & 0x601L) != 0) {
                        // viewModel may be null. The LiveData local then stays null, and the
                        // registration below drops any earlier observation in slot 0.
                        if (viewModel != null) {
                            // read viewModel.pwdNew
                            viewModelPwdNew = viewModel.getPwdNew();
                        }
                        // Registering under slot 0 sends later pwdNew changes to case 0 of
                        // onFieldChange. The registration is renewed on each pass that runs this
                        // block, so replacing the view model moves the observation to the new
                        // LiveData.
                        updateLiveDataRegistration(0, viewModelPwdNew);
                        if (viewModelPwdNew != null) {
                            // read viewModel.pwdNew.getValue()
                            viewModelPwdNewGetValue = (CharSequence) viewModelPwdNew.getValue();
                        }
                }
                // A null accountVisibility value unboxes to 0, which equals View.VISIBLE, so
                // layoutAccount stays shown until the LiveData holds a value.
                if ((dirtyFlags & 0x602L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.accountVisibility
                            viewModelAccountVisibility = viewModel.isAccountVisibility();
                        }
                        updateLiveDataRegistration(1, viewModelAccountVisibility);
                        if (viewModelAccountVisibility != null) {
                            // read viewModel.accountVisibility.getValue()
                            viewModelAccountVisibilityGetValue1 = (Integer) viewModelAccountVisibility.getValue();
                        }


                        // read safeUnbox(viewModel.accountVisibility.getValue())
                        viewModelAccountVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelAccountVisibilityGetValue1);
                }
                // The account value is used only as the text of tvAccount.
                if ((dirtyFlags & 0x604L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.account
                            viewModelAccount = viewModel.getAccount();
                        }
                        updateLiveDataRegistration(2, viewModelAccount);
                        if (viewModelAccount != null) {
                            // read viewModel.account.getValue()
                            viewModelAccountGetValue = (CharSequence) viewModelAccount.getValue();
                        }
                }
                // A null finish value unboxes to false, which leaves tvNext disabled.
                if ((dirtyFlags & 0x608L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.finish
                            viewModelFinish = viewModel.isFinish();
                        }
                        updateLiveDataRegistration(3, viewModelFinish);
                        if (viewModelFinish != null) {
                            // read viewModel.finish.getValue()
                            viewModelFinishGetValue1 = (Boolean) viewModelFinish.getValue();
                        }


                        // read safeUnbox(viewModel.finish.getValue())
                        viewModelFinishGetValue = ViewDataBinding.safeUnbox(viewModelFinishGetValue1);
                }
                // A null pwdVisible value unboxes to false, so cbPwdVisible stays unchecked.
                if ((dirtyFlags & 0x610L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pwdVisible
                            viewModelPwdVisible = viewModel.isPwdVisible();
                        }
                        updateLiveDataRegistration(4, viewModelPwdVisible);
                        if (viewModelPwdVisible != null) {
                            // read viewModel.pwdVisible.getValue()
                            viewModelPwdVisibleGetValue1 = (Boolean) viewModelPwdVisible.getValue();
                        }


                        // read safeUnbox(viewModel.pwdVisible.getValue())
                        viewModelPwdVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPwdVisibleGetValue1);
                }
                // Listeners are touched only for a new view model or a full rebind. With a null
                // view model, both locals stay null and the two views lose their click listeners
                // further down.
                if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                    // click listeners are created once and then bound to the current view model
                    if (checkClickListener == null) {
                        checkClickListener = new SettingPwdVisibleListener();
                    }
                    viewModelCheckListener = checkClickListener;
                    // Repointing the shared instance sends each click to the view model held at
                    // the last bind.
                    viewModelCheckListener.value = viewModel;
                    if (toggleClickListener == null) {
                        toggleClickListener = new SettingPwdForgetListener();
                    }
                    viewModelForgetListener = toggleClickListener;
                    viewModelForgetListener.value = viewModel;
                }
                // A null maxLen unboxes to 0, and that 0 is the value all three password fields
                // receive below.
                if ((dirtyFlags & 0x620L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.maxLen
                            viewModelMaxLenData = viewModel.getMaxLen();
                        }
                        updateLiveDataRegistration(5, viewModelMaxLenData);
                        if (viewModelMaxLenData != null) {
                            // read viewModel.maxLen.getValue()
                            viewModelMaxLenGetValue = (Integer) viewModelMaxLenData.getValue();
                        }


                        // read safeUnbox(viewModel.maxLen.getValue())
                        viewModelMaxLen = ViewDataBinding.safeUnbox(viewModelMaxLenGetValue);
                }
                // oldVisibility drives two views, layoutOldPwd and tvForgetPwd, so both always
                // show or hide together. A null value gives 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x640L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.oldVisibility
                            viewModelOldVisibility = viewModel.isOldVisibility();
                        }
                        updateLiveDataRegistration(6, viewModelOldVisibility);
                        if (viewModelOldVisibility != null) {
                            // read viewModel.oldVisibility.getValue()
                            viewModelOldVisibilityGetValue1 = (Integer) viewModelOldVisibility.getValue();
                        }


                        // read safeUnbox(viewModel.oldVisibility.getValue())
                        viewModelOldVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelOldVisibilityGetValue1);
                }
                // pwdOld feeds etOldPwd only.
                if ((dirtyFlags & 0x680L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pwdOld
                            viewModelPwdOld = viewModel.getPwdOld();
                        }
                        updateLiveDataRegistration(7, viewModelPwdOld);
                        if (viewModelPwdOld != null) {
                            // read viewModel.pwdOld.getValue()
                            viewModelPwdOldGetValue = (CharSequence) viewModelPwdOld.getValue();
                        }
                }
                // pwdNew2 feeds etConfirmPwd only, through slot 8 and bit 0x100.
                if ((dirtyFlags & 0x700L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pwdNew2
                            viewModelPwdNew2 = viewModel.getPwdNew2();
                        }
                        updateLiveDataRegistration(8, viewModelPwdNew2);
                        if (viewModelPwdNew2 != null) {
                            // read viewModel.pwdNew2.getValue()
                            viewModelPwdNew2GetValue = (CharSequence) viewModelPwdNew2.getValue();
                        }
                }
        }
        // Second phase: views are written here, each under the same mask as the read block that
        // produced its value.
        if ((dirtyFlags & 0x602L) != 0) {
            this.layoutAccount.setVisibility(viewModelAccountVisibilityGetValue);
        }
        // The setText adapter skips the write when the contents are unchanged, so text that came
        // from the field itself is not written back over it.
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.etOldPwd, viewModelPwdOldGetValue);
        }
        // One maximum length serves the old, new and confirm fields alike.
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etOldPwd, viewModelMaxLen);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etNewPwd, viewModelMaxLen);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etConfirmPwd, viewModelMaxLen);
        }
        // Only the full-rebind bit attaches the watchers. They are final fields built together
        // with the binding, so later passes have nothing new to attach.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etOldPwd, null, null, null, oldPwdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etNewPwd, null, null, null, newPwdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPwd, null, null, null, confirmPwdWatcher);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.etNewPwd, viewModelPwdNewGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.etConfirmPwd, viewModelPwdNew2GetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.tvAccount, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.layoutOldPwd.setVisibility(viewModelOldVisibilityGetValue);
            this.tvForgetPwd.setVisibility(viewModelOldVisibilityGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbPwdVisible, viewModelPwdVisibleGetValue);
        }
        // Uses the same 0x600 mask as the block that built the listeners. The views get either the
        // repointed instances or null.
        if ((dirtyFlags & 0x600L) != 0) {
            this.cbPwdVisible.setOnClickListener(viewModelCheckListener);
            this.tvForgetPwd.setOnClickListener(viewModelForgetListener);
        }
        // tvNext is enabled only while finish holds true.
        if ((dirtyFlags & 0x608L) != 0) {
            this.tvNext.setEnabled(viewModelFinishGetValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to the full-rebind
     * bit 0x400. Setters and field callbacks OR their bits in, and executeBindings clears them
     * under the lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pwdNew
        flag 1 (0x2L): viewModel.accountVisibility
        flag 2 (0x4L): viewModel.account
        flag 3 (0x8L): viewModel.finish
        flag 4 (0x10L): viewModel.pwdVisible
        flag 5 (0x20L): viewModel.maxLen
        flag 6 (0x40L): viewModel.oldVisibility
        flag 7 (0x80L): viewModel.pwdOld
        flag 8 (0x100L): viewModel.pwdNew2
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
