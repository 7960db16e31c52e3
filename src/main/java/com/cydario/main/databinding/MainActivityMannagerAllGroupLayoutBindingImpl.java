/*
 * Binds a ManagerRecentViewModel to the group-manager screen: groupExitText fills one clickable
 * text view, selectText fills actionText, and four views get reusable click listeners holding the
 * view model. setViewModel, invalidateAll and LiveData changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits under the object lock, then
 * updates the views the bits select.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.cydario.main.R;

import app.ui.listener.ManagerRecentAssistantListener;
import app.ui.listener.ManagerRecentBackSecondaryListener;
import app.ui.listener.ManagerRecentDisturbListener;
import app.ui.listener.ManagerRecentExitGroupListener;

public class MainActivityMannagerAllGroupLayoutBindingImpl extends MainActivityMannagerAllGroupLayoutBinding {

    /**
     * Views without expressions and their slots; the tab layout (8), refresh layout (9) and
     * recyclerView (10) are handed to the base class from these slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.mTabLayout, 8);
        sViewsWithIds.put(R.id.mZMSmartRefreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    @androidx.annotation.Nullable
    public ManagerRecentAssistantListener mViewModelBackClickAndroidViewViewOnClickListener;
    @androidx.annotation.Nullable
    public ManagerRecentBackSecondaryListener mViewModelExitClickAndroidViewViewOnClickListener;
    @androidx.annotation.Nullable
    public ManagerRecentDisturbListener mViewModelDissolveClickAndroidViewViewOnClickListener;
    @androidx.annotation.Nullable
    public ManagerRecentExitGroupListener mViewModelInviteClickAndroidViewViewOnClickListener;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView15;
    // bit 0: viewModel.groupExitText, bit 1: viewModel.selectText, bit 2: viewModel, bit 3: full rebind
    public long mDirtyFlags = -1;

    public MainActivityMannagerAllGroupLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 slots cover indices 0 to 11, the highest being bottomLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MainActivityMannagerAllGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.tabs.TabLayout) bindings[8]
                , (com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );

        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Slots and fields differ: mboundView1 is slot 3, mboundView15 slot 1, mboundView2 slot 4,
        // mboundView3 slot 5, and actionText came from slot 2.
        this.mboundView1 = (android.widget.TextView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[5];
        this.mboundView3.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field assigned and binds all views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Any variable id other than 3 returns false without touching the binding.
        if (3 == variableId) {
            setViewModel((com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel ViewModel) {
        // Bit 2 hits masks 0xc, 0xd and 0xe, so both LiveData fields are re-read and re-registered
        // and the listeners repointed; a null view model unregisters both fields, nulls both texts
        // and clears all four click listeners.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGroupExitText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSelectText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGroupExitText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupExitText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copy-and-clear under the lock keeps a change made during this pass for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.groupExitText.getValue()
        java.lang.CharSequence viewModelGroupExitTextGetValue = null;
        // viewModel
        com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel viewModel = mViewModel;
        // viewModel.selectText.getValue()
        java.lang.CharSequence viewModelSelectTextGetValue1 = null;
        // viewModel.groupExitText
        LiveData<?> viewModelGroupExitText1 = null;
        // viewModel.selectText
        LiveData<?> viewModelSelectText1 = null;
        ManagerRecentExitGroupListener viewModelInviteClickAndroidViewViewOnClickListener = null;
        ManagerRecentAssistantListener viewModelBackClickAndroidViewViewOnClickListener = null;
        ManagerRecentBackSecondaryListener viewModelExitClickAndroidViewViewOnClickListener = null;
        ManagerRecentDisturbListener viewModelDissolveClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for bits 2 and 3 only when a view model is bound; its place before the LiveData
            // reads does not matter, since the blocks fill separate locals.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // reuse the cached click handlers and point them at the current view model
                if (mViewModelInviteClickAndroidViewViewOnClickListener == null) {
                    mViewModelInviteClickAndroidViewViewOnClickListener = new ManagerRecentExitGroupListener();
                }
                viewModelInviteClickAndroidViewViewOnClickListener = mViewModelInviteClickAndroidViewViewOnClickListener;
                // The cached listener keeps its identity across rebinds; only its value is
                // repointed to the current view model.
                viewModelInviteClickAndroidViewViewOnClickListener.value = viewModel;

                if (mViewModelBackClickAndroidViewViewOnClickListener == null) {
                    mViewModelBackClickAndroidViewViewOnClickListener = new ManagerRecentAssistantListener();
                }
                viewModelBackClickAndroidViewViewOnClickListener = mViewModelBackClickAndroidViewViewOnClickListener;
                viewModelBackClickAndroidViewViewOnClickListener.value = viewModel;

                if (mViewModelExitClickAndroidViewViewOnClickListener == null) {
                    mViewModelExitClickAndroidViewViewOnClickListener = new ManagerRecentBackSecondaryListener();
                }
                viewModelExitClickAndroidViewViewOnClickListener = mViewModelExitClickAndroidViewViewOnClickListener;
                viewModelExitClickAndroidViewViewOnClickListener.value = viewModel;

                if (mViewModelDissolveClickAndroidViewViewOnClickListener == null) {
                    mViewModelDissolveClickAndroidViewViewOnClickListener = new ManagerRecentDisturbListener();
                }
                viewModelDissolveClickAndroidViewViewOnClickListener = mViewModelDissolveClickAndroidViewViewOnClickListener;
                viewModelDissolveClickAndroidViewViewOnClickListener.value = viewModel;
            }
            // 0xd covers bits 0, 2 and 3. Example: a lone groupExitText change gives 0x1; 0x1 &
            // 0xd = 1, so the text is re-read, while 0x1 & 0xc = 0 leaves the listeners untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupExitText
                    viewModelGroupExitText1 = viewModel.getGroupExitText();
                }


                // Called even with null, so a replaced view model's LiveData stops being observed.
                updateLiveDataRegistration(0, viewModelGroupExitText1);


                if (viewModelGroupExitText1 != null) {
                    // read viewModel.groupExitText.getValue()
                    viewModelGroupExitTextGetValue = (java.lang.CharSequence) viewModelGroupExitText1.getValue();
                }
            }
            // 0xe covers bits 1, 2 and 3; a lone groupExitText change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectText
                    viewModelSelectText1 = viewModel.getSelectText();
                }


                updateLiveDataRegistration(1, viewModelSelectText1);


                if (viewModelSelectText1 != null) {
                    // read viewModel.selectText.getValue()
                    viewModelSelectTextGetValue1 = (java.lang.CharSequence) viewModelSelectText1.getValue();
                }
            }
        }
        // mboundView1 gets the exit listener, mboundView15 the dissolve listener, mboundView2 the
        // invite listener and mboundView3 the back listener; all are null when no view model is
        // bound.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setOnClickListener(viewModelExitClickAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(viewModelDissolveClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelInviteClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelBackClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // mboundView2 is both a click target and the holder of groupExitText, so its listener
            // and its text are refreshed under different masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGroupExitTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelSelectTextGetValue1);
        }
    }
}
