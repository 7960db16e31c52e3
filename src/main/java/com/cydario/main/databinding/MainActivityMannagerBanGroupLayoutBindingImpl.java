/*
 * Binds a ManagerRecentViewModel to the ban-group screen: selectText fills the checkBox label, and
 * two views, the image in slot 1 and actionText, get reusable click listeners holding the view
 * model. setViewModel, invalidateAll and the selectText callback only set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears them under the object lock. Unlike the
 * other manager screens, selectText is re-read and re-registered on every pass.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.cydario.main.R;

import app.ui.listener.ManagerRecentBackClickListener;
import app.ui.listener.ManagerRecentExitGroupClickListener;

public class MainActivityMannagerBanGroupLayoutBindingImpl extends MainActivityMannagerBanGroupLayoutBinding {

    /**
     * Views with no expressions sit in slots 4 to 9; the tab layout, refresh layout and
     * recyclerView go to the base class from slots 6, 7 and 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.mTabLayout, 6);
        sViewsWithIds.put(R.id.mZMSmartRefreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
    }
    // listeners
    @androidx.annotation.Nullable
    public ManagerRecentBackClickListener mViewModelBanClickAndroidViewViewOnClickListener;
    @androidx.annotation.Nullable
    public ManagerRecentExitGroupClickListener mViewModelToggleClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView15;
    // bit 0: viewModel.selectText, bit 1: viewModel, bit 2: full rebind
    public long mDirtyFlags = -1;

    public MainActivityMannagerBanGroupLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 slots, enough for the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MainActivityMannagerBanGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.CheckBox) bindings[2]
        );

        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Slot 1 holds the image view; actionText and checkBox came from slots 3 and 2.
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView15.setTag(null);
        this.actionText.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, since masks 0x6 and 0x7 both include it and every view is
            // refreshed.
            mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in 0x6 and 0x7, so the listeners are repointed and selectText
            // re-registered; with null, the checkBox label and both click listeners are cleared.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, selectText, is observed, matching the single field slot the base class
        // declares.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a change that arrives mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        // viewModel.selectText
        LiveData<?> viewModelSelectText = null;
        // viewModel.selectText.getValue()
        java.lang.CharSequence viewModelSelectTextGetValue = null;
        // viewModel
        com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel viewModel = mViewModel;
        ManagerRecentBackClickListener viewModelBanClickAndroidViewViewOnClickListener = null;
        ManagerRecentExitGroupClickListener viewModelToggleClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is bits 1 and 2; a selectText change alone (0x1) leaves the listeners as they
            // are.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // reuse the cached click handlers and point them at the current view model
                if (mViewModelToggleClickAndroidViewViewOnClickListener == null) {
                    mViewModelToggleClickAndroidViewViewOnClickListener = new ManagerRecentExitGroupClickListener();
                }
                viewModelToggleClickAndroidViewViewOnClickListener = mViewModelToggleClickAndroidViewViewOnClickListener;
                viewModelToggleClickAndroidViewViewOnClickListener.value = viewModel;

                if (mViewModelBanClickAndroidViewViewOnClickListener == null) {
                    mViewModelBanClickAndroidViewViewOnClickListener = new ManagerRecentBackClickListener();
                }
                viewModelBanClickAndroidViewViewOnClickListener = mViewModelBanClickAndroidViewViewOnClickListener;
                viewModelBanClickAndroidViewViewOnClickListener.value = viewModel;
            }

            // This sits under 0x7, which covers all three bits, so selectText is read and
            // re-registered on every pass, even one started only by a view model swap.
            if (viewModel != null) {
                // read viewModel.selectText
                viewModelSelectText = viewModel.getSelectText();
            }


            updateLiveDataRegistration(0, viewModelSelectText);


            if (viewModelSelectText != null) {
                // read viewModel.selectText.getValue()
                viewModelSelectTextGetValue = (java.lang.CharSequence) viewModelSelectText.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The back image (slot 1) goes back; the action text (退出/解散) leaves or dissolves the
            // picked groups.
            this.mboundView15.setOnClickListener(viewModelBanClickAndroidViewViewOnClickListener);
            this.actionText.setOnClickListener(viewModelToggleClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // CheckBox is a TextView, so the text adapter sets its label; with no view model the
            // label becomes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, viewModelSelectTextGetValue);
        }
    }
}
