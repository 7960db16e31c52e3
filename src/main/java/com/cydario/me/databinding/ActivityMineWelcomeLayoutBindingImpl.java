/*
 * Binds a PrivacySetViewModel to a layout made of a switch, a RecyclerView and an add layout.
 * LiveData changes and setViewModel only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears the bits and updates just the views those bits guard.
 * Bits 0 to 2 map to the three observed LiveData fields, 0x8 to the view model and 0x10 to a full
 * invalidation, and every view guard includes the last two.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

import app.ui.listener.BindingChangeListener;

import ui.listeners.PrivacySetWelcomeClickListener;

public class ActivityMineWelcomeLayoutBindingImpl extends ActivityMineWelcomeLayoutBinding {

    // views
    public final android.widget.Switch mboundView1;
    // listeners
    public PrivacySetWelcomeClickListener privacySetClickListener;
    /**
     * Built once with this binding and the number 13. It is attached to the switch only on a full
     * invalidation (0x10).
     */
    public final BindingChangeListener welcomeCheckedListener = new BindingChangeListener(this, 13);

    public ActivityMineWelcomeLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array has four slots: 0 is the root LinearLayout, 1 the switch, 2 the RecyclerView
        // and 3 the add layout, as the casts below pick them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ActivityMineWelcomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , bindingComponent
            );
        // Clearing these tags removes the markers mapBindings used to find the views.
        this.addWelcomeLayout.setTag(null);
        this.welcomeLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.Switch) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10. Every guard in executeBindings includes
        // 0x10, so the first pass sets every view and attaches the switch listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Other ids return false and change nothing.
        if (3 == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.PrivacySetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.cydario.me.ui.viewmodule.PrivacySetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a, 0x1c and 0x18, so a new view model re-reads all
            // three LiveData fields and reassigns the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 is isWelcome, 1
        // isOpenWelcome and 2 isAddWelcome. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsWelcome((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsOpenWelcome((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAddWelcome((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsWelcome(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsWelcome, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit and returns true, which makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOpenWelcome(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOpenWelcome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAddWelcome(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsAddWelcome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under one lock means changes made during the pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.cydario.me.ui.viewmodule.PrivacySetViewModel viewModel = mViewModel;
        int viewModelIsWelcomeVisibility;
        boolean viewModelIsOpenWelcomeChecked;
        int viewModelIsAddWelcomeVisibility;
        PrivacySetWelcomeClickListener addWelcomeClickListener;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is bit 0x1 plus the view-model and full bits. For example, a change to
            // isWelcome alone gives dirtyFlags 0x1, which passes here and at the welcomeLayout
            // guard but at no other guard.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData welcome = viewModel != null ? viewModel.isWelcome() : null;
                updateLiveDataRegistration(0, welcome);
                // A null LiveData or value unboxes to 0, which as a visibility is View.VISIBLE.
                viewModelIsWelcomeVisibility = ViewDataBinding.safeUnbox(welcome != null ? (Integer) welcome.getValue() : null);
            } else {
                viewModelIsWelcomeVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData openWelcome = viewModel != null ? viewModel.isOpenWelcome() : null;
                updateLiveDataRegistration(1, openWelcome);
                viewModelIsOpenWelcomeChecked = ViewDataBinding.safeUnbox(openWelcome != null ? (Boolean) openWelcome.getValue() : null);
            } else {
                viewModelIsOpenWelcomeChecked = false;
            }
            // Without a view model the listener local stays null, and the 0x18 guard below then
            // removes the add layout's click handler.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                addWelcomeClickListener = privacySetClickListener;
                if (addWelcomeClickListener == null) {
                    addWelcomeClickListener = new PrivacySetWelcomeClickListener();
                    privacySetClickListener = addWelcomeClickListener;
                }
                // The cached listener is reused, and only its value field is pointed at the
                // current view model.
                addWelcomeClickListener.value = viewModel;
            } else {
                addWelcomeClickListener = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData addWelcome = viewModel != null ? viewModel.isAddWelcome() : null;
                updateLiveDataRegistration(2, addWelcome);
                // A null Integer here also becomes 0, so the add layout shows by default.
                viewModelIsAddWelcomeVisibility = ViewDataBinding.safeUnbox(addWelcome != null ? (Integer) addWelcome.getValue() : null);
            } else {
                viewModelIsAddWelcomeVisibility = 0;
            }
        } else {
            addWelcomeClickListener = null;
            viewModelIsWelcomeVisibility = 0;
            viewModelIsOpenWelcomeChecked = false;
            viewModelIsAddWelcomeVisibility = 0;
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.addWelcomeLayout.setVisibility(viewModelIsAddWelcomeVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.addWelcomeLayout.setOnClickListener(addWelcomeClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.welcomeLayout.setVisibility(viewModelIsWelcomeVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelIsOpenWelcomeChecked);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The switch listener is attached only on a full invalidation, so the same instance
            // stays on the switch across view model changes.
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, welcomeCheckedListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isWelcome()
        flag 1 (0x2L): viewModel.isOpenWelcome()
        flag 2 (0x4L): viewModel.isAddWelcome()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
