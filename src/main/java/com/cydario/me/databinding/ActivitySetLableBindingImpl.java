/*
 * Binds a UserInfoViewModel to a single click target. The constructor maps the layout into nine
 * slots and schedules a first pass. setViewModel and invalidateAll set bits in mDirtyFlags under
 * the object's lock, and executeBindings uses those bits to attach a cached UserInfoLabelListener
 * to mboundView1. No LiveData is observed, so onFieldChange never marks anything dirty.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.UserInfoViewModel;

import ui.listeners.UserInfoLabelListener;

public class ActivitySetLableBindingImpl extends ActivitySetLableBinding {

    /**
     * Layout ids mapped to slots 2 to 8. Slots 0 and 1, the root and mboundView1, come from the
     * layout's binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCount, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
        sViewsWithIds.put(R.id.mRecyclerViewLable, 4);
        sViewsWithIds.put(R.id.hasLayout, 5);
        sViewsWithIds.put(R.id.mRecyclerView1, 6);
        sViewsWithIds.put(R.id.mRecyclerView2, 7);
        sViewsWithIds.put(R.id.mRecyclerView3, 8);
    }

    @NonNull
    public final TextView mboundView1;

    public UserInfoLabelListener mViewModelLabelMUserInfoLabelListener;

    public ActivitySetLableBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 is the size of the bindings array, one slot per index 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitySetLableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the super constructor's parameter order.
        super(bindingComponent, root
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first pass. With no view model yet, that pass attaches no listener to
        // mboundView1.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone still matches the 0x3 mask in executeBindings, so it forces the
            // listener to be rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 also matches 0x3, so every new view model, including null, rebinds the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared together under the lock, so changes made during the pass
            // are kept for a later one.
            mDirtyFlags = 0;
        }
        UserInfoViewModel viewModel = mViewModel;
        UserInfoLabelListener viewModelLabelMUserInfoLabelListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // the listener is created once and rebound to the current view model
                    viewModelLabelMUserInfoLabelListener = mViewModelLabelMUserInfoLabelListener;
                    if (viewModelLabelMUserInfoLabelListener == null) {
                        viewModelLabelMUserInfoLabelListener = new UserInfoLabelListener();
                        mViewModelLabelMUserInfoLabelListener = viewModelLabelMUserInfoLabelListener;
                    }
                    viewModelLabelMUserInfoLabelListener.value = viewModel;
                }
        }
        // With a null view model the local stays null, and this call removes the click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelLabelMUserInfoLabelListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
