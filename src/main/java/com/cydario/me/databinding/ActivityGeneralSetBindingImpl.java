/*
 * Binds eight text rows to a GeneralSetViewModel by giving each row a click listener object that
 * carries the current view model. The constructor maps the nine tagged views and calls
 * invalidateAll, which sets bit 0x2. setViewModel sets bit 0x1. The next executeBindings reads and
 * clears those bits under the lock, and if either bit is set it rebuilds and attaches all eight
 * listeners. Nothing inside the view model is observed, so a new view model only reaches the rows
 * after setViewModel and a rebind.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.me.ui.viewmodule.GeneralSetViewModel;

import ui.listeners.GeneralClearMsgListener;
import ui.listeners.GeneralItem1Listener;
import ui.listeners.GeneralItem2Listener;
import ui.listeners.GeneralItem3Listener;
import ui.listeners.GeneralItem4Listener;
import ui.listeners.GeneralItem5Listener;
import ui.listeners.GeneralItemListener;
import ui.listeners.GeneralSetSettingClickListener;

public class ActivityGeneralSetBindingImpl extends ActivityGeneralSetBinding {

    /**
     * Each listener field is created on the first bind that has a non-null view model and is
     * reused after that; later binds only replace the view model reference inside it.
     */
    public GeneralSetSettingClickListener mViewModelSettingClickAndroidViewViewOnClickListener;
    public GeneralItem5Listener mViewModelLanguageClickAndroidViewViewOnClickListener;
    public GeneralItem3Listener mViewModelAccountClickAndroidViewViewOnClickListener;
    public GeneralItem4Listener mViewModelLogoutClickAndroidViewViewOnClickListener;
    public GeneralClearMsgListener mViewModelCacheClickAndroidViewViewOnClickListener;
    public GeneralItem1Listener mViewModelAboutClickAndroidViewViewOnClickListener;
    public GeneralItem2Listener mViewModelPrivacyClickAndroidViewViewOnClickListener;
    public GeneralItemListener mViewModelFeedbackClickAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 0x1 means the view model was replaced and 0x2 means a full rebind was
     * requested. Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears them.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;

    public ActivityGeneralSetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // There are 9 binding slots: index 0 is the root LinearLayout and 1 to 8 are the text
        // rows. No id map is passed, so only tagged views are collected.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    // the view bindings are mapped before the super constructor runs
    private ActivityGeneralSetBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which agrees with
        // onFieldChange returning false unconditionally.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        // The tags were only needed to find the views during mapping, so each one is cleared once
        // its view is stored.
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules a
        // first bind with bit 0x2, so the rows are bound once even before any view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced. 0x2 on its own still
            // passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a bind is due; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only id this binding accepts, for the view model. Any other id
        // returns false so the caller knows the variable was not taken.
        if (3 == variableId) {
            setViewModel((GeneralSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(GeneralSetViewModel ViewModel) {
        // The reference is stored before the bit is set, so a bind started by requestRebind reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(3) tells observers of this binding that variable 3 changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no change callback can mark a bit
        // here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use. A change that
        // arrives during the bind therefore sets fresh bits and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeneralSetViewModel viewModel = mViewModel;
        GeneralSetSettingClickListener viewModelSettingClickAndroidViewViewOnClickListener = null;
        GeneralItem5Listener viewModelLanguageClickAndroidViewViewOnClickListener = null;
        GeneralItem3Listener viewModelAccountClickAndroidViewViewOnClickListener = null;
        GeneralItem4Listener viewModelLogoutClickAndroidViewViewOnClickListener = null;
        GeneralClearMsgListener viewModelCacheClickAndroidViewViewOnClickListener = null;
        GeneralItem1Listener viewModelAboutClickAndroidViewViewOnClickListener = null;
        GeneralItem2Listener viewModelPrivacyClickAndroidViewViewOnClickListener = null;
        GeneralItemListener viewModelFeedbackClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 passes when the view model changed (0x1) or everything was invalidated (0x2).
        // With a null view model, all eight locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // The ternary creates the listener on first use and keeps it in the field; the
                    // next line points it at the current view model.
                    viewModelSettingClickAndroidViewViewOnClickListener = ((mViewModelSettingClickAndroidViewViewOnClickListener == null) ? (mViewModelSettingClickAndroidViewViewOnClickListener = new GeneralSetSettingClickListener()) : mViewModelSettingClickAndroidViewViewOnClickListener);
                    viewModelSettingClickAndroidViewViewOnClickListener.viewModel = viewModel;
                    viewModelLanguageClickAndroidViewViewOnClickListener = ((mViewModelLanguageClickAndroidViewViewOnClickListener == null) ? (mViewModelLanguageClickAndroidViewViewOnClickListener = new GeneralItem5Listener()) : mViewModelLanguageClickAndroidViewViewOnClickListener);
                    viewModelLanguageClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelAccountClickAndroidViewViewOnClickListener = ((mViewModelAccountClickAndroidViewViewOnClickListener == null) ? (mViewModelAccountClickAndroidViewViewOnClickListener = new GeneralItem3Listener()) : mViewModelAccountClickAndroidViewViewOnClickListener);
                    viewModelAccountClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelLogoutClickAndroidViewViewOnClickListener = ((mViewModelLogoutClickAndroidViewViewOnClickListener == null) ? (mViewModelLogoutClickAndroidViewViewOnClickListener = new GeneralItem4Listener()) : mViewModelLogoutClickAndroidViewViewOnClickListener);
                    viewModelLogoutClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelCacheClickAndroidViewViewOnClickListener = ((mViewModelCacheClickAndroidViewViewOnClickListener == null) ? (mViewModelCacheClickAndroidViewViewOnClickListener = new GeneralClearMsgListener()) : mViewModelCacheClickAndroidViewViewOnClickListener);
                    viewModelCacheClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelAboutClickAndroidViewViewOnClickListener = ((mViewModelAboutClickAndroidViewViewOnClickListener == null) ? (mViewModelAboutClickAndroidViewViewOnClickListener = new GeneralItem1Listener()) : mViewModelAboutClickAndroidViewViewOnClickListener);
                    viewModelAboutClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelPrivacyClickAndroidViewViewOnClickListener = ((mViewModelPrivacyClickAndroidViewViewOnClickListener == null) ? (mViewModelPrivacyClickAndroidViewViewOnClickListener = new GeneralItem2Listener()) : mViewModelPrivacyClickAndroidViewViewOnClickListener);
                    viewModelPrivacyClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelFeedbackClickAndroidViewViewOnClickListener = ((mViewModelFeedbackClickAndroidViewViewOnClickListener == null) ? (mViewModelFeedbackClickAndroidViewViewOnClickListener = new GeneralItemListener()) : mViewModelFeedbackClickAndroidViewViewOnClickListener);
                    viewModelFeedbackClickAndroidViewViewOnClickListener.value = viewModel;
                }
            }
        // With a null view model these calls pass null, which removes the click listener set by an
        // earlier bind. Calling setViewModel(null) after a bind therefore detaches all eight
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            // Rows map to listener fields as follows: 1 About, 2 Feedback, 3 Privacy, 4 Account, 5
            // Language, 6 Logout, 7 Setting, 8 Cache.
            this.mboundView1.setOnClickListener(viewModelAboutClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelFeedbackClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelPrivacyClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelAccountClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelLanguageClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelLogoutClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelSettingClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelCacheClickAndroidViewViewOnClickListener);
        }
    }
}
