/*
 * Binds a ManagerRecentViewModel to the friend-manager screen: the words LiveData fills the search
 * field, selectText fills the title, and three clickable views get listener objects that hold the
 * view model. Every change path, whether invalidateAll, setViewModel or a LiveData callback routed
 * through onFieldChange, only sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock and updates just the views they select. The
 * constructor ends with invalidateAll, so the first pass applies every binding, including the
 * search field's text watcher.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.cydario.main.R;

import app.ui.listener.BindingChangeListener;
import app.ui.listener.ManagerDeleteFriendListener;
import app.ui.listener.ManagerDisturbListener;
import app.ui.listener.ManagerRecentBackListener;

public class MainActivityMannagerAllFriendLayoutBindingImpl extends MainActivityMannagerAllFriendLayoutBinding {

    /**
     * Maps views that carry no binding expression to their slot in the array mapBindings fills, so
     * the constructor can pick them out by index, e.g. recyclerView from slot 11 and sideBar from
     * slot 12; the bound views use slots 0 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.selectLayout, 8);
        sViewsWithIds.put(R.id.etLayout, 9);
        sViewsWithIds.put(R.id.tvSearchLabel, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.sideBar, 12);
        sViewsWithIds.put(R.id.text_dialog, 13);
        sViewsWithIds.put(R.id.bottomLayout, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @androidx.annotation.Nullable
    public ManagerRecentBackListener mViewModelAvatarClickAndroidViewViewOnClickListener;
    @androidx.annotation.Nullable
    public ManagerDisturbListener mViewModelEditClickAndroidViewViewOnClickListener;
    @androidx.annotation.Nullable
    public ManagerDeleteFriendListener mViewModelDeleteClickAndroidViewViewOnClickListener;
    // text watcher of the search field
    public final BindingChangeListener searchEditTextandroidTextAttrChanged = new BindingChangeListener(this, 8);
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView15;
    // bit 0: viewModel.words, bit 1: viewModel.selectText, bit 2: viewModel, bit 3: full rebind
    public long mDirtyFlags = -1;

    public MainActivityMannagerAllFriendLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private MainActivityMannagerAllFriendLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.FrameLayout) bindings[9]
                , (com.cydario.commonlib.widget.ClearEditText) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.cydario.commonlib.widget.sortlist.SideBar) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.TextView) bindings[10]
        );

        this.searchEditText.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.titleTextView.setTag(null);
        // Field suffixes do not match slots: mboundView1 is slot 4, mboundView15 is slot 1 and
        // mboundView2 is slot 5, and the click wiring follows these fields.
        this.mboundView1 = (android.widget.TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[5];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so the first pass starts only after every field above is assigned.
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
        // Only the viewModel variable, id 3, is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (3 == variableId) {
            setViewModel((com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel ViewModel) {
        // Bit 2 is in masks 0xc, 0xd and 0xe, so a new view model re-reads and re-registers both
        // LiveData fields and repoints the listeners. A null view model unregisters the old
        // LiveData, nulls both texts and removes all three click listeners.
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
                return onChangeViewModelWords((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSelectText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWords(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWords, int fieldId) {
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
        // Copying and clearing inside the lock means a change arriving during this pass sets fresh
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.words.getValue()
        java.lang.CharSequence viewModelWordsGetValue = null;
        // viewModel
        com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel viewModel = mViewModel;
        // viewModel.selectText.getValue()
        java.lang.CharSequence viewModelSelectTextGetValue1 = null;
        // viewModel.words
        LiveData<?> viewModelWords1 = null;
        // viewModel.selectText
        LiveData<?> viewModelSelectText1 = null;
        ManagerDisturbListener viewModelEditClickAndroidViewViewOnClickListener = null;
        ManagerRecentBackListener viewModelAvatarClickAndroidViewViewOnClickListener = null;
        ManagerDeleteFriendListener viewModelDeleteClickAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0, 2 and 3. Example: a lone selectText change gives 0x2, and 0x2 & 0xd =
            // 0, so words is neither read nor re-registered and the search field is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.words
                        viewModelWords1 = viewModel.getWords();
                    }


                    // Called even when the value is null, so a replaced view model's LiveData
                    // stops being observed.
                    updateLiveDataRegistration(0, viewModelWords1);


                    if (viewModelWords1 != null) {
                        // read viewModel.words.getValue()
                        viewModelWordsGetValue = (java.lang.CharSequence) viewModelWords1.getValue();
                    }
            }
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
            // 0xc is bits 2 and 3; with no view model this block is skipped and the three locals
            // stay null, which clears the click listeners below.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // reuse the cached click handlers and point them at the current view model
                    if (mViewModelAvatarClickAndroidViewViewOnClickListener == null) {
                        mViewModelAvatarClickAndroidViewViewOnClickListener = new ManagerRecentBackListener();
                    }
                    viewModelAvatarClickAndroidViewViewOnClickListener = mViewModelAvatarClickAndroidViewViewOnClickListener;
                    // The listener object is created once and kept; only its value is repointed on
                    // later rebinds.
                    viewModelAvatarClickAndroidViewViewOnClickListener.value = viewModel;

                    if (mViewModelEditClickAndroidViewViewOnClickListener == null) {
                        mViewModelEditClickAndroidViewViewOnClickListener = new ManagerDisturbListener();
                    }
                    viewModelEditClickAndroidViewViewOnClickListener = mViewModelEditClickAndroidViewViewOnClickListener;
                    viewModelEditClickAndroidViewViewOnClickListener.value = viewModel;

                    if (mViewModelDeleteClickAndroidViewViewOnClickListener == null) {
                        mViewModelDeleteClickAndroidViewViewOnClickListener = new ManagerDeleteFriendListener();
                    }
                    viewModelDeleteClickAndroidViewViewOnClickListener1 = mViewModelDeleteClickAndroidViewViewOnClickListener;
                    viewModelDeleteClickAndroidViewViewOnClickListener1.value = viewModel;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelWordsGetValue);
        }
        // The watcher does not depend on the view model, so it is attached on a full rebind only.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Slot 4 gets the delete listener, slot 1 the avatar listener and slot 5 the edit
            // listener.
            this.mboundView1.setOnClickListener(viewModelDeleteClickAndroidViewViewOnClickListener1);
            this.mboundView15.setOnClickListener(viewModelAvatarClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelEditClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelSelectTextGetValue1);
        }
    }
}
