/*
 * Binds a NotificationSetViewModel to a layout that holds a switch. The switch's checked state
 * follows the view model's isGroupAssistant LiveData, and a BindingChangeListener is attached to
 * the switch. Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock and pushes the values to
 * the views. The constructor calls invalidateAll, so the first pass attaches the listener and
 * reads the current value.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.NotificationSetViewModel;

import app.ui.listener.BindingChangeListener;

public class MeActivityGroupAssistantSetLayoutBindingImpl extends MeActivityGroupAssistantSetLayoutBinding {

    /**
     * Maps fragment_container to slot 2 of the array that mapBindings fills; the constructor reads
     * slots 0 and 1 as the root layout and the switch.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_container, 2);
    }

    /**
     * Passed to setListeners in executeBindings only when bit 2 is set, and it is built with a
     * reference to this binding.
     */
    @NonNull
    public final BindingChangeListener checkedListener = new BindingChangeListener(this, 16);
    @NonNull
    public final Switch groupAssistantSwitch;

    // bit 0: viewModel.isGroupAssistant, bit 1: viewModel, bit 2: listeners still to be set
    public long dirtyFlags = -1L;

    public MeActivityGroupAssistantSetLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 3 sizes the bindings array to hold the root, the switch and the fragment container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private MeActivityGroupAssistantSetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which executeBindings uses to register
        // the isGroupAssistant LiveData.
        super(bindingComponent, root, 1);
        FrameLayout fragmentContainer = (FrameLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.groupAssistantSwitch = (android.widget.Switch) bindings[1];
        this.groupAssistantSwitch.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        this.setRootTag(root);

        // Sets dirtyFlags to 0x4; since the 0x7 mask includes bit 2, the first pass also reads the
        // value, and with no view model the switch ends up unchecked.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable NotificationSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // mViewModel is written before the lock, and only the flag update is guarded.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 3 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange for local field 0; only fieldId 0 marks bit 0 and returns
     * true, which makes the framework schedule a rebind.
     */
    private boolean onChangeViewModelIsGroupAssistant(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsGroupAssistant, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and trigger another pass, and none are lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> viewModelIsGroupAssistant = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsGroupAssistantGet = false;
        java.lang.Boolean viewModelIsGroupAssistantGet = null;
        com.cydario.me.ui.viewmodule.NotificationSetViewModel viewModel = this.mViewModel;

        // Any of the three bits triggers a re-read; for example, 0x2 from setViewModel or 0x4 from
        // invalidateAll both reach here.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.isGroupAssistant
                viewModelIsGroupAssistant = viewModel.isGroupAssistant();
            }
            // Runs on every such pass so that replacing the view model or its LiveData moves the
            // slot 0 observer; a null value leaves nothing observed.
            updateLiveDataRegistration(0, viewModelIsGroupAssistant);

            if (viewModelIsGroupAssistant != null) {
                // read viewModel.isGroupAssistant.getValue()
                viewModelIsGroupAssistantGet = viewModelIsGroupAssistant.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGroupAssistant.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsGroupAssistantGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGroupAssistantGet);
        }
        // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or value
        // all give an unchecked switch.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupAssistantSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelIsGroupAssistantGet);
        }
        // Only invalidateAll sets bit 2, so the listener is attached after construction or a full
        // invalidate and not on every value change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.groupAssistantSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.checkedListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x4 left by invalidateAll before the
            // first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 3 returns false, telling the caller that this layout has no such
        // variable.
        if (3 == variableId) {
            setViewModel((NotificationSetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the slot registered by updateLiveDataRegistration in
                // executeBindings.
                return onChangeViewModelIsGroupAssistant((MutableLiveData<Boolean>) object,
                        fieldId);
        }
        return false;
    }

}
