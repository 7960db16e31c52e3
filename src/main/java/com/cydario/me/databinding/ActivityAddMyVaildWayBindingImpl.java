/*
 * Binds a layout made of a root LinearLayout and two TextViews to a PrivacySetViewModel, so that
 * each TextView's clicks go to one view-model method. Setting the view model or invalidating sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock, and if either bit was set it attaches or removes the click listeners. Two
 * listener objects are created once, reused, and pointed at whichever view model is current.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

public class ActivityAddMyVaildWayBindingImpl extends ActivityAddMyVaildWayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout mboundView0;

    public NeedVaildClickListener mPageViewModelClickNeedVaildAndroidViewViewOnClickListener;
    public AnyoneClickListener mPageViewModelClickAnyoneAndroidViewViewOnClickListener;

    public ActivityAddMyVaildWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds three bound views under root, and the other constructor reads them by
        // index 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityAddMyVaildWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so there is nothing for onFieldChange to
        // track.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.anyoneButton.setTag(null);
        this.needVaildButton.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first executeBindings wires the listeners even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces any pending 0x1, and 0x2 still matches
            // the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.PrivacySetViewModel) variable);
        } else {
            // Any id other than viewModel is rejected, and the false return tells the caller the
            // variable was not handled here.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydario.me.ui.viewmodule.PrivacySetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps any pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so changes that arrive during
            // this pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydario.me.ui.viewmodule.PrivacySetViewModel viewModel = this.viewModel;
        NeedVaildClickListener viewModelClickNeedVaild = null;
        AnyoneClickListener viewModelClickAnyone = null;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // listeners are reused or created and pointed at the view model; with a null view model
        // both locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel::clickNeedVaild(view)
            mPageViewModelClickNeedVaildAndroidViewViewOnClickListener = (mPageViewModelClickNeedVaildAndroidViewViewOnClickListener == null) ? new NeedVaildClickListener() : mPageViewModelClickNeedVaildAndroidViewViewOnClickListener;
            viewModelClickNeedVaild = mPageViewModelClickNeedVaildAndroidViewViewOnClickListener.setValue(viewModel);
            // read viewModel::clickAnyone(view)
            mPageViewModelClickAnyoneAndroidViewViewOnClickListener = (mPageViewModelClickAnyoneAndroidViewViewOnClickListener == null) ? new AnyoneClickListener() : mPageViewModelClickAnyoneAndroidViewViewOnClickListener;
            viewModelClickAnyone = mPageViewModelClickAnyoneAndroidViewViewOnClickListener.setValue(viewModel);
        }
        // This also runs when the view model is null, passing null to remove the listeners from an
        // earlier binding.
        if ((dirtyFlags & 0x3L) != 0) {
            this.anyoneButton.setOnClickListener(viewModelClickAnyone);
            this.needVaildButton.setOnClickListener(viewModelClickNeedVaild);
        }
    }
    // Listener Stub Implementations

    public static class AnyoneClickListener implements android.view.View.OnClickListener {
        public com.cydario.me.ui.viewmodule.PrivacySetViewModel value;

        public AnyoneClickListener setValue(com.cydario.me.ui.viewmodule.PrivacySetViewModel value) {
            this.value = value;
            // Returning null for a null value lets executeBindings remove the listener from the
            // view instead of attaching one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAnyone(arg0);
        }
    }

    public static class NeedVaildClickListener implements android.view.View.OnClickListener {
        public com.cydario.me.ui.viewmodule.PrivacySetViewModel value;

        public NeedVaildClickListener setValue(com.cydario.me.ui.viewmodule.PrivacySetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickNeedVaild(arg0);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
