/*
 * Binds the change-password layout to a PwdView and a ForgotPwdViewModel in both directions.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and pushes the LiveData values into the two password
 * fields and the visibility checkbox, re-registering observers on the PwdView's pwd1, pwd2 and
 * pwdVisible LiveData. Text typed into either field flows back through the two
 * InverseBindingListeners into the matching MutableLiveData. Checkbox clicks reach the view
 * model's onClickIsVisiblePwd through a reused VisiblePwdClickListener.
 */
package com.cydario.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.login.ui.view.PwdView;
import com.cydario.login.ui.viewmodule.ForgotPwdViewModel;

import gen.login.binding.BR;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatCheckBox mboundView2;
    @NonNull
    public final ClearEditText mboundView3;
    public VisiblePwdClickListener mViewModelClickHandlerAndroidViewViewOnClickListener;
    public InverseBindingListener pwd1InputandroidTextAttrChanged;
    public InverseBindingListener pwd2InputandroidTextAttrChanged;
    public long mDirtyFlags;

    public ActivityChangePwdBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects the layout's 4 views into the array the other constructor reads: 0
        // root, 1 first field, 2 checkbox, 3 second field.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ActivityChangePwdBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 3 is the number of observed LiveData slots, matching local field ids 0 to 2 in
        // onFieldChange and in updateLiveDataRegistration.
        super(dataBindingComponent, view, 3, (EditText) objArr[1]);
        // Copies pwd1Input's current text into PwdView.getPwd1() on every edit; if mPwdView or its
        // pwd1 is null, the edit is not stored anywhere.
        this.pwd1InputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(pwd1Input);
                PwdView pwdView = mPwdView;
                boolean z = false;
                boolean z2 = pwdView != null;
                if (z2) {
                    MutableLiveData<CharSequence> pwd1 = pwdView.getPwd1();
                    if (pwd1 != null) {
                        z = true;
                    }
                    if (z) {
                        pwd1.setValue(textString);
                    }
                }
            }
        };
        // Same as above for the second field, mboundView3, writing into PwdView.getPwd2().
        this.pwd2InputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityChangePwdBindingImpl.this.mboundView3);
                PwdView pwdView = mPwdView;
                boolean z = false;
                boolean z2 = pwdView != null;
                if (z2) {
                    MutableLiveData<CharSequence> pwd2 = pwdView.getPwd2();
                    if (pwd2 != null) {
                        z = true;
                    }
                    if (z) {
                        pwd2.setValue(textString);
                    }
                }
            }
        };
        // -1 sets every bit until invalidateAll below replaces it with the all bit.
        this.mDirtyFlags = -1L;
        this.pwd1Input.setTag(null);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatCheckBox) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ClearEditText) objArr[3];
        this.mboundView3.setTag(null);
        setRootTag(view);
        // The first full pass scheduled here also attaches the text watchers, since only bit 32
        // does that.
        invalidateAll();
    }

    @Override
    public void setPwdView(@Nullable PwdView pwdView) {
        this.mPwdView = pwdView;
        synchronized (this) {
            // Bit 8 is part of masks 41, 42 and 44, so a new PwdView rereads and re-observes all
            // three of its LiveData.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.pwdView);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ForgotPwdViewModel forgotPwdViewModel) {
        this.mViewModel = forgotPwdViewModel;
        synchronized (this) {
            // Bit 16 falls only in mask 48, so a new view model rebinds just the checkbox click
            // listener.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 pwd1, 1 pwd2, 2
        // pwdVisible); returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onPwd1Changed((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onPwd2Changed((MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return onPwdVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onPwd1Changed(MutableLiveData<CharSequence> mutableLiveData, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 1; any other fieldId is ignored and returns
        // false. The two methods below follow the same rule for bits 2 and 4.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPwd2Changed(MutableLiveData<CharSequence> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPwdVisibleChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // dirty bits: 1 pwd1, 2 pwd2, 4 pwdVisible, 8 pwdView, 16 viewModel, 32 all
        long j;
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PwdView pwdView = this.mPwdView;
        ForgotPwdViewModel forgotPwdViewModel = this.mViewModel;
        boolean pwdVisibleChecked = false;
        CharSequence pwd1Value;
        CharSequence pwd2Value;
        // 47 is 32+8+4+2+1, so this block runs for any change except the view model alone. Each
        // inner mask adds the all bit and the PwdView bit to one LiveData bit, e.g. 41 = 32+8+1
        // for pwd1.
        if ((j & 47) != 0) {
            if ((j & 41) != 0) {
                MutableLiveData<CharSequence> pwd1 = pwdView != null ? pwdView.getPwd1() : null;
                // Re-registering moves the observer to the current pwd1 LiveData, or drops it when
                // that is null, so later changes come back through slot 0 of onFieldChange.
                updateLiveDataRegistration(0, pwd1);
                pwd1Value = pwd1 != null ? pwd1.getValue() : null;
            } else {
                pwd1Value = null;
            }
            if ((j & 42) != 0) {
                MutableLiveData<CharSequence> pwd2 = pwdView != null ? pwdView.getPwd2() : null;
                updateLiveDataRegistration(1, pwd2);
                pwd2Value = pwd2 != null ? pwd2.getValue() : null;
            } else {
                pwd2Value = null;
            }
            if ((j & 44) != 0) {
                LiveData<Boolean> pwdVisible = pwdView != null ? pwdView.isPwdVisible() : null;
                updateLiveDataRegistration(2, pwdVisible);
                // safeUnbox turns a null value into false, so the checkbox is unchecked when there
                // is no PwdView or no value yet.
                pwdVisibleChecked = ViewDataBinding.safeUnbox(pwdVisible != null ? pwdVisible.getValue() : null);
            }
        } else {
            pwd1Value = null;
            pwd2Value = null;
        }
        // 48 is 32+16: the view model changed or everything was invalidated.
        long viewModelDirty = j & 48;
        VisiblePwdClickListener visiblePwdClickListener;
        if (viewModelDirty != 0 && forgotPwdViewModel != null) {
            // One listener instance is kept and pointed at the current view model, so a new one is
            // not allocated on each pass.
            VisiblePwdClickListener visiblePwdClickListener2 = this.mViewModelClickHandlerAndroidViewViewOnClickListener;
            if (visiblePwdClickListener2 == null) {
                visiblePwdClickListener2 = new VisiblePwdClickListener();
                this.mViewModelClickHandlerAndroidViewViewOnClickListener = visiblePwdClickListener2;
            }
            visiblePwdClickListener = visiblePwdClickListener2.updateViewModel(forgotPwdViewModel);
        } else {
            visiblePwdClickListener = null;
        }
        if ((j & 41) != 0) {
            TextViewBindingAdapter.setText(this.pwd1Input, pwd1Value);
        }
        // Bit 32 is set only by invalidateAll, so the watchers are attached on a full rebind, such
        // as the first pass after construction, and not on every value change.
        if ((j & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.pwd1Input, null, null, null, this.pwd1InputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, this.pwd2InputandroidTextAttrChanged);
        }
        if ((j & 44) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, pwdVisibleChecked);
        }
        if (viewModelDirty != 0) {
            // When the view model is null the listener is null, which removes the checkbox's click
            // handler.
            this.mboundView2.setOnClickListener(visiblePwdClickListener);
        }
        if ((j & 42) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, pwd2Value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for an executeBindings pass.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 instead of OR-ing is enough because 32 is in every mask in
            // executeBindings, e.g. 32 & 41 and 32 & 48 are both non-zero.
            this.mDirtyFlags = 0x20;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true only for the two variable ids this layout declares, and false for any other
        // id.
        if (BR.pwdView == variableId) {
            setPwdView((PwdView) object);
            return true;
        }
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ForgotPwdViewModel) object);
        return true;
    }

    /**
     * Forwards checkbox clicks to the view model held in value.
     */
    public static class VisiblePwdClickListener implements View.OnClickListener {
        public ForgotPwdViewModel value;

        public VisiblePwdClickListener updateViewModel (ForgotPwdViewModel forgotPwdViewModel) {
            this.value = forgotPwdViewModel;
            // Returning null for a null view model lets the caller set no click handler at all.
            return (forgotPwdViewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClickIsVisiblePwd(view);
        }
    }
}
