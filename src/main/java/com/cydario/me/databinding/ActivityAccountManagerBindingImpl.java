/*
 * Binds the account-manager layout to an AccountManagerViewModel. The view model's online-text
 * LiveData fills mboundView2, and three listener objects holding the view model go to mboundView2,
 * addText and tv3. setViewModel and LiveData updates each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the object's lock and refreshes
 * only the views whose inputs changed. The listener objects are created once, kept in fields, and
 * pointed at the current view model on each pass.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydario.me.R;

import ui.listeners.AccountAddClickListener;
import ui.listeners.AccountLogoutClickListener;
import ui.listeners.AccountOnlineStateClickListener;

public class ActivityAccountManagerBindingImpl extends ActivityAccountManagerBinding  {

    /**
     * Maps a view id to its slot in the array that mapBindings fills.
     */
    @NonNull
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mRecyclerView has no binding expression, so it is found by id and placed at the last
        // slot, 4. Slots 0 to 3 are the tagged root, addText, mboundView2 and tv3.
        sViewsWithIds.put(R.id.mRecyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    // variables
    @Nullable
    public AccountOnlineStateClickListener mViewModelOnStatusClickAndroidViewViewOnClickListener;
    /**
     * This and the neighbouring listener fields are created on the first pass that has a view
     * model and reused afterwards, with only their viewModel field updated.
     */
    @Nullable
    public AccountLogoutClickListener mViewModelOnDeleteClickAndroidViewViewOnClickListener;
    @Nullable
    public AccountAddClickListener mViewModelOnAddClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root into a five-slot array, placing tagged views by their binding tags
     * and mRecyclerView by the id in sViewsWithIds, then hands the array to the private
     * constructor.
     */
    public ActivityAccountManagerBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityAccountManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Once mapBindings has run the binding tags are no longer needed, so each bound view's tag
        // is reset to null; setRootTag then ties the root to this binding.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.addText.setTag(null);
        this.tv3.setTag(null);
        setRootTag(root);
        // The first pass sets the text and the listeners even before any view model arrives, which
        // leaves them null until one does.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4, the invalidate-all bit, instead of ORing it in. 0x4 passes both
     * the 0x7 and the 0x6 tests in executeBindings, so the next pass redoes the text and all three
     * listeners. The field starts as all ones, and the constructor's call cuts it down to 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change and the executeBindings
     * pass that clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the view model, is accepted, and any other id returns false without
        // touching the binding. A value that is not an AccountManagerViewModel fails the cast with
        // a ClassCastException.
        if (3 == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.AccountManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydario.me.ui.viewmodule.AccountManagerViewModel ViewModel) {
        // Sets flag 0x2 so the next pass re-reads the online text and rewires the listeners, then
        // notifies observers of property 3 and schedules that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the onlineText LiveData that executeBindings registers in slot 0; no
        // other slot exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnlineText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnlineText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOnlineText, int fieldId) {
        // Sets only flag 0x1. In the next pass 0x1 & 0x7 is nonzero, so the text is re-read, but
        // 0x1 & 0x6 is 0, so the listeners are left as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOnlineTextGetValue = null;
        com.cydario.me.ui.viewmodule.AccountManagerViewModel viewModel = mViewModel;
        ui.listeners.AccountOnlineStateClickListener viewModelOnStatusClickAndroidViewViewOnClickListener = null;
        ui.listeners.AccountLogoutClickListener viewModelOnDeleteClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOnlineText = null;
        ui.listeners.AccountAddClickListener viewModelOnAddClickAndroidViewViewOnClickListener = null;

        // 0x7 is any of the three flags: a new text value, a new view model and a full invalidate
        // all need the text re-read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onlineText
                    viewModelOnlineText = viewModel.getOnlineText();
                }
                // Runs even when the LiveData is null, so slot 0 follows the current view model's
                // LiveData, whose updates arrive in onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewModelOnlineText);


                // With no view model or no LiveData, the text stays null and setText below
                // receives null.
                if (viewModelOnlineText != null) {
                    // read viewModel.onlineText.getValue()
                    viewModelOnlineTextGetValue = viewModelOnlineText.getValue();
                }
        }
        // 0x6 covers only the view-model and invalidate-all flags, so a plain text update (0x1)
        // skips the listener work.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model the three locals stay null, so the setOnClickListener
                // calls below set null listeners.
                if (viewModel != null) {
                    // reuse the cached listeners and point them at the current view model
                    viewModelOnStatusClickAndroidViewViewOnClickListener = (mViewModelOnStatusClickAndroidViewViewOnClickListener == null) ? (mViewModelOnStatusClickAndroidViewViewOnClickListener = new AccountOnlineStateClickListener()) : mViewModelOnStatusClickAndroidViewViewOnClickListener;
                    viewModelOnDeleteClickAndroidViewViewOnClickListener = (mViewModelOnDeleteClickAndroidViewViewOnClickListener == null) ? (mViewModelOnDeleteClickAndroidViewViewOnClickListener = new AccountLogoutClickListener()) : mViewModelOnDeleteClickAndroidViewViewOnClickListener;
                    viewModelOnAddClickAndroidViewViewOnClickListener = (mViewModelOnAddClickAndroidViewViewOnClickListener == null) ? (mViewModelOnAddClickAndroidViewViewOnClickListener = new AccountAddClickListener()) : mViewModelOnAddClickAndroidViewViewOnClickListener;


                    // Because each view keeps one listener instance and only its viewModel field
                    // changes, a new view model does not allocate new listeners.
                    viewModelOnStatusClickAndroidViewViewOnClickListener.viewModel = viewModel;
                    viewModelOnDeleteClickAndroidViewViewOnClickListener.viewModel = viewModel;
                    viewModelOnAddClickAndroidViewViewOnClickListener.viewModel = viewModel;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 test as the read above, so the TextView is written only on a pass
            // where the value may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOnlineTextGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView2 both shows the online text and takes the online-state click.
            this.mboundView2.setOnClickListener(viewModelOnStatusClickAndroidViewViewOnClickListener);
            // addText gets the add listener and tv3 the log-out listener. Swapping them swaps what the
            // two buttons do.
            this.addText.setOnClickListener(viewModelOnAddClickAndroidViewViewOnClickListener);
            this.tv3.setOnClickListener(viewModelOnDeleteClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.onlineText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
