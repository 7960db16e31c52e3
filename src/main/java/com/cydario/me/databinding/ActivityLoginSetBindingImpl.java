/*
 * Keeps the login-settings screen's switches, visibility and click targets in step with a
 * LoginSetViewModel through the data binding library. setViewModel and the LiveData change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and
 * clears those bits, reads the matching LiveData values and pushes them into the views. Bits 0 to
 * 9 stand for the ten observed LiveData fields, bit 10 (0x400) for the view model itself and bit
 * 11 (0x800) for a full invalidation, so each view update is guarded by a mask of its own bit plus
 * those two. mDirtyFlags is read and written under this object's lock.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.ui.viewmodule.LoginSetViewModel;

import ui.listeners.LoginSetCodeClickListener;
import ui.listeners.LoginSetEquipmentClickListener;
import ui.listeners.LoginSetSecurityPwdClickListener;
import ui.listeners.LoginSetSwitchListener;
import ui.listeners.LoginSetVerifySwitchListener;

/**
 * textView and mViewModel are not declared here; they come from the superclass
 * ActivityLoginSetBinding.
 */
public class ActivityLoginSetBindingImpl extends ActivityLoginSetBinding {

    // views
    public final Switch mboundView1;
    /**
     * Each view is cast from a fixed slot of the mapBindings array in the constructor, so the slot
     * index, not the field name, decides which layout view a field holds.
     */
    public final Switch oldVerifySwitch;
    public final LinearLayout mboundView11;
    public final Switch friendAssistanceSwitch;
    public final Switch pcLoginSwitch;
    public final Switch phoneVerifySwitch;
    public final View phoneVerifyClickView;
    public final Switch securityPwdSwitch;
    public final View newEquipmentClickView;
    public final Switch newEuqLoginSwitch;
    public final LinearLayout newEquipmentPhoneVerifyLayout;
    public final Switch newEquipmentPhoneVerifySwitch;
    public final LinearLayout mboundView9;
    // listeners
    public LoginSetEquipmentClickListener loginSetClickListener;
    /**
     * The click listeners are created lazily in executeBindings on the first pass that has a
     * non-null view model. After that they are reused, and only their view model field is
     * reassigned.
     */
    public LoginSetCodeClickListener tertiaryClickListener;
    public LoginSetSecurityPwdClickListener secondaryClickListener;
    /**
     * Each change listener is built once with this binding and an index from 0 to 3.
     * executeBindings attaches them to the switches only when bit 0x800 is set, and the fields are
     * final, so the same instances stay attached for the life of the binding.
     */
    public final LoginSetSwitchListener pwdLoginListener = new LoginSetSwitchListener(this, 0);
    public final LoginSetVerifySwitchListener pwdLoginInverseListener = new LoginSetVerifySwitchListener(this, 0);
    public final LoginSetSwitchListener securityPwdListener = new LoginSetSwitchListener(this, 1);
    public final LoginSetVerifySwitchListener securityPwdInverseListener = new LoginSetVerifySwitchListener(this, 1);
    public final LoginSetSwitchListener friendAssistanceListener = new LoginSetSwitchListener(this, 2);
    public final LoginSetVerifySwitchListener friendAssistanceInverseListener = new LoginSetVerifySwitchListener(this, 2);
    public final LoginSetSwitchListener pcLoginListener = new LoginSetSwitchListener(this, 3);

    public ActivityLoginSetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a 15-slot array (indexes 0 to 14) from the inflated root, and the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, null));
    }
    private ActivityLoginSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 is the TextView handed to the superclass and later reached as textView.
        super(bindingComponent, root, (TextView) bindings[14]);
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.textView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Switch) bindings[1];
        this.mboundView1.setTag(null);
        this.oldVerifySwitch = (Switch) bindings[10];
        this.oldVerifySwitch.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.friendAssistanceSwitch = (Switch) bindings[12];
        this.friendAssistanceSwitch.setTag(null);
        this.pcLoginSwitch = (Switch) bindings[13];
        this.pcLoginSwitch.setTag(null);
        this.phoneVerifySwitch = (Switch) bindings[2];
        this.phoneVerifySwitch.setTag(null);
        this.phoneVerifyClickView = (View) bindings[3];
        this.phoneVerifyClickView.setTag(null);
        this.securityPwdSwitch = (Switch) bindings[4];
        this.securityPwdSwitch.setTag(null);
        this.newEquipmentClickView = (View) bindings[5];
        this.newEquipmentClickView.setTag(null);
        this.newEuqLoginSwitch = (Switch) bindings[6];
        this.newEuqLoginSwitch.setTag(null);
        this.newEquipmentPhoneVerifyLayout = (LinearLayout) bindings[7];
        this.newEquipmentPhoneVerifyLayout.setTag(null);
        this.newEquipmentPhoneVerifySwitch = (Switch) bindings[8];
        this.newEquipmentPhoneVerifySwitch.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones, and this call replaces that
        // with just 0x800. Every guard in executeBindings includes 0x800, so the first pass sets
        // every view and attaches the change listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending field bits are dropped; that is
                // harmless because 0x800 alone already makes every update run.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is a field bit, the view-model bit or the
            // full-invalidation bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout accepts. Any other id is ignored and reported
        // back as false.
        if (3 == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.LoginSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.cydario.me.ui.viewmodule.LoginSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every field mask below (0xc01 through 0xe00). A new view model
            // therefore re-reads all ten LiveData fields and rewires the click listeners.
            mDirtyFlags |= 0x400L;
        }
        // Tells anyone observing this binding that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so
        // these cases must stay in step with those indexes. An id outside 0 to 9 falls through and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNewEquipmentPhoneVerifyShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSecurityPwd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOldVerify((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsFriendAssistanceVerify((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsPwdLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsNewEuqLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsPhoneVerify((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsNewEuqLoginShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelIsNewEquipmentPhoneVerify((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsPCLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNewEquipmentPhoneVerifyShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsNewEquipmentPhoneVerifyShow, int fieldId) {
        // Only fieldId 0, a whole-value change, sets bit 0x1 and returns true. A true result makes
        // the base class request a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSecurityPwd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSecurityPwd, int fieldId) {
        // The same pattern as above, for local field 1 and bit 0x2. For example, a new
        // isSecurityPwd value sets 0x2, and the next executeBindings passes only the 0xc02 guard,
        // so only securityPwdSwitch is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOldVerify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOldVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFriendAssistanceVerify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFriendAssistanceVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPwdLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPwdLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewEuqLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNewEuqLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPhoneVerify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPhoneVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewEuqLoginShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsNewEuqLoginShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewEquipmentPhoneVerify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNewEquipmentPhoneVerify, int fieldId) {
        // Bit 0x100 is the field bit in mask 0xd00 (0x100 | 0x400 | 0x800), which guards
        // newEquipmentPhoneVerifySwitch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPCLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPCLogin, int fieldId) {
        // Bit 0x200 is the field bit in mask 0xe00 (0x200 | 0x400 | 0x800), which guards
        // pcLoginSwitch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a change that arrives while the
        // views are being set lands in fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The local copy keeps the whole pass on a single view model reference.
        LoginSetViewModel viewModel = mViewModel;
        LoginSetEquipmentClickListener equipmentClickListener;
        int newEquipmentPhoneVerifyShowVisibility;
        boolean oldVerifyChecked;
        boolean friendAssistanceChecked;
        boolean newEuqLoginChecked;
        int newEuqLoginShowVisibility;
        boolean pcLoginChecked;
        LoginSetCodeClickListener codeClickListener;
        boolean phoneVerifyChecked;
        boolean securityPwdChecked;
        boolean pwdLoginChecked;
        LoginSetSecurityPwdClickListener securityPwdClickListener;
        boolean newEquipmentPhoneVerifyChecked;

        // 0xfff covers all twelve bits. With none set, every local takes its default in the else
        // branch, and no later guard can pass, since each guard is a subset of these bits.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // Click listeners are wired only when the view-model or full bit is set and a view
            // model exists. With a null view model the locals stay null, so the later
            // setOnClickListener calls clear the views' handlers.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                equipmentClickListener = loginSetClickListener;
                if (equipmentClickListener == null) {
                    equipmentClickListener = new LoginSetEquipmentClickListener();
                    loginSetClickListener = equipmentClickListener;
                }
                // On reuse only this field changes, so the listener instance attached to the view
                // stays the same across view model changes.
                equipmentClickListener.value = viewModel;
                securityPwdClickListener = secondaryClickListener;
                if (securityPwdClickListener == null) {
                    securityPwdClickListener = new LoginSetSecurityPwdClickListener();
                    secondaryClickListener = securityPwdClickListener;
                }
                securityPwdClickListener.viewModel = viewModel;
                codeClickListener = tertiaryClickListener;
                if (codeClickListener == null) {
                    codeClickListener = new LoginSetCodeClickListener();
                    tertiaryClickListener = codeClickListener;
                }
                codeClickListener.value = viewModel;
            } else {
                equipmentClickListener = null;
                securityPwdClickListener = null;
                codeClickListener = null;
            }
            if ((dirtyFlags & 0xc01L) != 0L) {
                // Registering under index 0 ties this LiveData to case 0 of onFieldChange. Passing
                // null when there is no view model drops any earlier registration at that index.
                LiveData newEquipmentPhoneVerifyShow = viewModel != null ? viewModel.isNewEquipmentPhoneVerifyShow() : null;
                updateLiveDataRegistration(0, newEquipmentPhoneVerifyShow);
                // safeUnbox turns null into 0, so a missing LiveData or a LiveData with no value
                // yet gives visibility 0, which is View.VISIBLE.
                newEquipmentPhoneVerifyShowVisibility = ViewDataBinding.safeUnbox(newEquipmentPhoneVerifyShow != null
                        ? (Integer) newEquipmentPhoneVerifyShow.getValue() : null);
            } else {
                newEquipmentPhoneVerifyShowVisibility = 0;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData securityPwd = viewModel != null ? viewModel.isSecurityPwd() : null;
                updateLiveDataRegistration(1, securityPwd);
                // A missing Boolean unboxes to false, so the switch shows as unchecked.
                securityPwdChecked = ViewDataBinding.safeUnbox(securityPwd != null ? (Boolean) securityPwd.getValue() : null);
            } else {
                securityPwdChecked = false;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData oldVerify = viewModel != null ? viewModel.isOldVerify() : null;
                updateLiveDataRegistration(2, oldVerify);
                oldVerifyChecked = ViewDataBinding.safeUnbox(oldVerify != null ? (Boolean) oldVerify.getValue() : null);
            } else {
                oldVerifyChecked = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData friendAssistanceVerify = viewModel != null ? viewModel.isFriendAssistanceVerify() : null;
                updateLiveDataRegistration(3, friendAssistanceVerify);
                friendAssistanceChecked = ViewDataBinding.safeUnbox(friendAssistanceVerify != null
                        ? (Boolean) friendAssistanceVerify.getValue() : null);
            } else {
                friendAssistanceChecked = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                LiveData pwdLogin = viewModel != null ? viewModel.isPwdLogin() : null;
                updateLiveDataRegistration(4, pwdLogin);
                pwdLoginChecked = ViewDataBinding.safeUnbox(pwdLogin != null ? (Boolean) pwdLogin.getValue() : null);
            } else {
                pwdLoginChecked = false;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData newEuqLogin = viewModel != null ? viewModel.isNewEuqLogin() : null;
                updateLiveDataRegistration(5, newEuqLogin);
                newEuqLoginChecked = ViewDataBinding.safeUnbox(newEuqLogin != null ? (Boolean) newEuqLogin.getValue() : null);
            } else {
                newEuqLoginChecked = false;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                LiveData phoneVerify = viewModel != null ? viewModel.isPhoneVerify() : null;
                updateLiveDataRegistration(6, phoneVerify);
                phoneVerifyChecked = ViewDataBinding.safeUnbox(phoneVerify != null ? (Boolean) phoneVerify.getValue() : null);
            } else {
                phoneVerifyChecked = false;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData newEuqLoginShow = viewModel != null ? viewModel.isNewEuqLoginShow() : null;
                updateLiveDataRegistration(7, newEuqLoginShow);
                newEuqLoginShowVisibility = ViewDataBinding.safeUnbox(newEuqLoginShow != null
                        ? (Integer) newEuqLoginShow.getValue() : null);
            } else {
                newEuqLoginShowVisibility = 0;
            }
            // Mask 0xd00 is bit 8 (0x100) plus the view-model and full bits.
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData newEquipmentPhoneVerify = viewModel != null ? viewModel.isNewEquipmentPhoneVerify() : null;
                updateLiveDataRegistration(8, newEquipmentPhoneVerify);
                newEquipmentPhoneVerifyChecked = ViewDataBinding.safeUnbox(newEquipmentPhoneVerify != null
                        ? (Boolean) newEquipmentPhoneVerify.getValue() : null);
            } else {
                newEquipmentPhoneVerifyChecked = false;
            }
            // Mask 0xe00 is bit 9 (0x200) plus the view-model and full bits.
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData pcLogin = viewModel != null ? viewModel.isPCLogin() : null;
                updateLiveDataRegistration(9, pcLogin);
                pcLoginChecked = ViewDataBinding.safeUnbox(pcLogin != null ? (Boolean) pcLogin.getValue() : null);
            } else {
                pcLoginChecked = false;
            }
        } else {
            pcLoginChecked = false;
            phoneVerifyChecked = false;
            newEuqLoginShowVisibility = 0;
            equipmentClickListener = null;
            pwdLoginChecked = false;
            securityPwdChecked = false;
            newEquipmentPhoneVerifyChecked = false;
            newEquipmentPhoneVerifyShowVisibility = 0;
            oldVerifyChecked = false;
            friendAssistanceChecked = false;
            securityPwdClickListener = null;
            newEuqLoginChecked = false;
            codeClickListener = null;
        }
        // Click listeners are applied whenever the view model changes, even to null, so a null
        // view model leaves these views with no click handler.
        if ((dirtyFlags & 0xc00L) != 0L) {
            this.textView.setOnClickListener(equipmentClickListener);
            this.phoneVerifyClickView.setOnClickListener(codeClickListener);
            this.newEquipmentClickView.setOnClickListener(securityPwdClickListener);
        }
        // Each view update below runs only if its own LiveData bit, the view-model bit or the full
        // bit is set. For example, dirtyFlags 0x10 passes the 0xc10 guard here but fails every
        // other guard.
        if ((dirtyFlags & 0xc10L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, pwdLoginChecked);
        }
        // The change listeners are attached only after a full invalidation, not when the view
        // model changes. The null argument means no plain checked-change callback; only the third
        // argument is set, as the attribute-change listener.
        if ((dirtyFlags & 0x800L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, pwdLoginListener);
            CompoundButtonBindingAdapter.setListeners(this.oldVerifySwitch, null, pwdLoginInverseListener);
            CompoundButtonBindingAdapter.setListeners(this.friendAssistanceSwitch, null, securityPwdListener);
            CompoundButtonBindingAdapter.setListeners(this.pcLoginSwitch, null, securityPwdInverseListener);
            CompoundButtonBindingAdapter.setListeners(this.securityPwdSwitch, null, friendAssistanceListener);
            CompoundButtonBindingAdapter.setListeners(this.newEuqLoginSwitch, null, friendAssistanceInverseListener);
            CompoundButtonBindingAdapter.setListeners(this.newEquipmentPhoneVerifySwitch, null, pcLoginListener);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.oldVerifySwitch, oldVerifyChecked);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            // Both layouts take the same isNewEuqLoginShow value, so one pass always shows or
            // hides them together.
            this.mboundView11.setVisibility(newEuqLoginShowVisibility);
            this.mboundView9.setVisibility(newEuqLoginShowVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.friendAssistanceSwitch, friendAssistanceChecked);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.pcLoginSwitch, pcLoginChecked);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.phoneVerifySwitch, phoneVerifyChecked);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.securityPwdSwitch, securityPwdChecked);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.newEuqLoginSwitch, newEuqLoginChecked);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.newEquipmentPhoneVerifyLayout.setVisibility(newEquipmentPhoneVerifyShowVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.newEquipmentPhoneVerifySwitch, newEquipmentPhoneVerifyChecked);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNewEquipmentPhoneVerifyShow()
        flag 1 (0x2L): viewModel.isSecurityPwd()
        flag 2 (0x4L): viewModel.isOldVerify()
        flag 3 (0x8L): viewModel.isFriendAssistanceVerify()
        flag 4 (0x10L): viewModel.isPwdLogin()
        flag 5 (0x20L): viewModel.isNewEuqLogin()
        flag 6 (0x40L): viewModel.isPhoneVerify()
        flag 7 (0x80L): viewModel.isNewEuqLoginShow()
        flag 8 (0x100L): viewModel.isNewEquipmentPhoneVerify()
        flag 9 (0x200L): viewModel.isPCLogin()
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
