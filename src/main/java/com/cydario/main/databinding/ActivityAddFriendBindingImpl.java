/*
 * Binds an AddFriendViewModel to the add-friend screen with seven dirty bits: one for each of five
 * watched LiveData values, one for the view model and one for a full rebind. Each LiveData
 * callback or setViewModel call ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots the bits and re-reads a source only when its own bit, the
 * view-model bit or the full bit is set. Three Integer values drive view visibility, two strings
 * feed a hint and a text, and seven cached click listeners are pointed at the current view model.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.AddFriendViewModel;

import app.ui.listener.AddFriendBackListener;
import app.ui.listener.AddFriendContactClickListener;
import app.ui.listener.AddFriendEqListener;
import app.ui.listener.AddFriendNearbyClickListener;
import app.ui.listener.AddFriendQqClickListener;
import app.ui.listener.AddFriendSearchListener;
import app.ui.listener.AddFriendWechatClickListener;

public class ActivityAddFriendBindingImpl extends ActivityAddFriendBinding {

    /**
     * Views without expressions are found by ID and placed at indices 12 to 17, after the tagged
     * slots 0 to 11; slot 12 is resolved but not kept in any field.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.iv_title_back, 12);
        sViewIds.put(R.id.mTabLayout, 13);
        sViewIds.put(R.id.titleBar, 14);
        sViewIds.put(R.id.rightLayout, 15);
        sViewIds.put(R.id.ivScan, 16);
        sViewIds.put(R.id.ivHelp, 17);
    }

    // 0x1: hint, 0x2: isTeamLayout, 0x4: account, 0x8: isNearShow, 0x10: isFriendLayout, 0x20: viewModel, 0x40: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Its clicks go to the listener cached in mAddListener.
     */
    public final ImageView mboundView10;

    /**
     * Shows viewModel.hint as its hint, not as its text.
     */
    public final TextView mboundView3;

    /**
     * Its visibility follows viewModel.isFriendLayout.
     */
    public final LinearLayout mboundView4;

    public final TextView mboundView5;

    public final TextView mboundView6;

    public final TextView mboundView7;

    /**
     * Takes both a click listener from mGroupListener and a visibility from viewModel.isNearShow,
     * each under its own dirty mask.
     */
    public final TextView mboundView8;

    /**
     * Displays viewModel.account as its text.
     */
    public final TextView mboundView9;

    /**
     * Each listener field is created on the first pass with a non-null view model and reused
     * afterwards. The pairing with views is set in executeBindings: mChatListener goes to
     * mboundView6, mNearbyListener to mboundView7 and mNewFriendListener to mboundView5.
     */
    public AddFriendContactClickListener mChatListener;

    public AddFriendEqListener mAddListener;

    public AddFriendNearbyClickListener mGroupListener;

    public AddFriendWechatClickListener mNearbyListener;

    /**
     * Attached to contactsLayout; ivHelp gets no listener from this binding.
     */
    public AddFriendBackListener mHelpListener;

    public AddFriendQqClickListener mNewFriendListener;

    /**
     * Attached to rightLayout.
     */
    public AddFriendSearchListener mScanListener;

    public ActivityAddFriendBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 18 is the bindings array size: tagged slots 0 to 11 plus the six IDs in sViewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIds));
    }

    private ActivityAddFriendBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order must match the abstract constructor: ivHelp, ivScan,
        // contactsLayout, recyclerView, mTabLayout, rightLayout, titleBar.
        super(bindingComponent, root
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[16]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[11]
                , (TabLayout) bindings[13]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[14]
        );
        this.contactsLayout.setTag(null);
        this.recyclerView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit and schedules the first pass, which fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 by itself reaches every section, because each mask used in executeBindings
            // (0x7f, 0x61, 0x62, 0x64, 0x68, 0x70, 0x60) includes it.
            mDirtyFlags = 0x40L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only ID 3, the ID setViewModel passes to notifyPropertyChanged; other IDs return
        // false.
        if (3 == variableId) {
            setViewModel((AddFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(AddFriendViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view-model bit makes every source be re-read and re-registered against the new
            // instance, and makes every listener be repointed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field IDs equal the slots passed to updateLiveDataRegistration in executeBindings,
        // from 0 for hint to 4 for isFriendLayout; any other ID returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTeamLayout((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNearShow((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsFriendLayout((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(MutableLiveData<String> ViewModelHint, int fieldId) {
        // Each handler marks its own bit only for fieldId 0, and returns true so the base class
        // schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTeamLayout(MutableLiveData<Integer> ViewModelIsTeamLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(MutableLiveData<String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNearShow(MutableLiveData<Integer> ViewModelIsNearShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFriendLayout(MutableLiveData<Integer> ViewModelIsFriendLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates arriving during this pass set new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydario.main.ui.viewmodel.AddFriendViewModel viewModel = this.viewModel;
        java.lang.CharSequence viewModelHintGetValue;
        int teamLayoutVisibility;
        AddFriendSearchListener scanClickListener;
        AddFriendEqListener addClickListener;
        AddFriendNearbyClickListener groupClickListener;
        AddFriendWechatClickListener nearbyClickListener;
        AddFriendQqClickListener newFriendClickListener;
        int nearShowVisibility;
        int friendLayoutVisibility;
        java.lang.CharSequence viewModelAccountGetValue;
        AddFriendContactClickListener chatClickListener;
        AddFriendBackListener helpClickListener;

        // 0x7f is the union of all seven bits; with none set, every local keeps its default and
        // the guarded writes below are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 combines the hint bit with the view-model and full bits, so the hint is re-read
            // when it changes or when its source may have been replaced.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<?> viewModelHint = null;
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }
                // Registers slot 0 on the current hint LiveData, or unregisters it when the view
                // model is null.
                updateLiveDataRegistration(0, viewModelHint);

                if (viewModelHint != null) {
                    // read viewModel.hint.getValue()
                    viewModelHintGetValue = (java.lang.CharSequence) viewModelHint.getValue();
                } else {
                    viewModelHintGetValue = null;
                }
            } else {
                viewModelHintGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<?> viewModelIsTeamLayout = null;
                if (viewModel != null) {
                    // read viewModel.isTeamLayout
                    viewModelIsTeamLayout = viewModel.isTeamLayout();
                }
                updateLiveDataRegistration(1, viewModelIsTeamLayout);

                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so an unset
                // isTeamLayout leaves recyclerView visible; a stored View.GONE hides it.
                teamLayoutVisibility = ViewDataBinding.safeUnbox(viewModelIsTeamLayout != null ? (java.lang.Integer) viewModelIsTeamLayout.getValue() : null);
            } else {
                teamLayoutVisibility = 0;
            }
            // Listeners depend only on the view model, so they are refreshed just for bits 0x20 or
            // 0x40 with a non-null view model. Example: an account change alone gives 0x4, this
            // test fails and all seven stay null, yet the 0x60 check below also fails, so the
            // attached listeners are untouched.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                chatClickListener = mChatListener;
                if (chatClickListener == null) {
                    chatClickListener = new AddFriendContactClickListener();
                    mChatListener = chatClickListener;
                }
                // Reusing the cached instance keeps listener identity stable across rebinds; only
                // the view model it acts on is replaced.
                chatClickListener.viewModel = viewModel;
                helpClickListener = mHelpListener;
                if (helpClickListener == null) {
                    helpClickListener = new AddFriendBackListener();
                    mHelpListener = helpClickListener;
                }
                helpClickListener.viewModel = viewModel;
                scanClickListener = mScanListener;
                if (scanClickListener == null) {
                    scanClickListener = new AddFriendSearchListener();
                    mScanListener = scanClickListener;
                }
                scanClickListener.viewModel = viewModel;
                addClickListener = mAddListener;
                if (addClickListener == null) {
                    addClickListener = new AddFriendEqListener();
                    mAddListener = addClickListener;
                }
                addClickListener.viewModel = viewModel;
                groupClickListener = mGroupListener;
                if (groupClickListener == null) {
                    groupClickListener = new AddFriendNearbyClickListener();
                    mGroupListener = groupClickListener;
                }
                groupClickListener.viewModel = viewModel;
                nearbyClickListener = mNearbyListener;
                if (nearbyClickListener == null) {
                    nearbyClickListener = new AddFriendWechatClickListener();
                    mNearbyListener = nearbyClickListener;
                }
                nearbyClickListener.viewModel = viewModel;
                newFriendClickListener = mNewFriendListener;
                if (newFriendClickListener == null) {
                    newFriendClickListener = new AddFriendQqClickListener();
                    mNewFriendListener = newFriendClickListener;
                }
                newFriendClickListener.viewModel = viewModel;
            } else {
                // With a null view model every listener is null, and the 0x60 block then clears
                // each view's click handler.
                newFriendClickListener = null;
                chatClickListener = null;
                groupClickListener = null;
                nearbyClickListener = null;
                scanClickListener = null;
                addClickListener = null;
                helpClickListener = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<?> viewModelAccount = null;
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.getAccount();
                }
                updateLiveDataRegistration(2, viewModelAccount);

                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountGetValue = (java.lang.CharSequence) viewModelAccount.getValue();
                } else {
                    viewModelAccountGetValue = null;
                }
            } else {
                viewModelAccountGetValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<?> viewModelIsNearShow = null;
                if (viewModel != null) {
                    // read viewModel.isNearShow
                    viewModelIsNearShow = viewModel.isNearShow();
                }
                updateLiveDataRegistration(3, viewModelIsNearShow);

                // Same null-to-visible rule as isTeamLayout: a missing value shows mboundView8.
                nearShowVisibility = ViewDataBinding.safeUnbox(viewModelIsNearShow != null ? (java.lang.Integer) viewModelIsNearShow.getValue() : null);
            } else {
                nearShowVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<?> viewModelIsFriendLayout = null;
                if (viewModel != null) {
                    // read viewModel.isFriendLayout
                    viewModelIsFriendLayout = viewModel.isFriendLayout();
                }
                updateLiveDataRegistration(4, viewModelIsFriendLayout);

                // A null isFriendLayout value unboxes to 0, so mboundView4 stays visible until a
                // non-zero visibility is stored.
                friendLayoutVisibility = ViewDataBinding.safeUnbox(viewModelIsFriendLayout != null ? (java.lang.Integer) viewModelIsFriendLayout.getValue() : null);
            } else {
                friendLayoutVisibility = 0;
            }
        } else {
            friendLayoutVisibility = 0;
            newFriendClickListener = null;
            chatClickListener = null;
            viewModelHintGetValue = null;
            teamLayoutVisibility = 0;
            helpClickListener = null;
            groupClickListener = null;
            nearbyClickListener = null;
            nearShowVisibility = 0;
            viewModelAccountGetValue = null;
            scanClickListener = null;
            addClickListener = null;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.contactsLayout.setOnClickListener(helpClickListener);
            this.mboundView10.setOnClickListener(addClickListener);
            this.mboundView5.setOnClickListener(newFriendClickListener);
            this.mboundView6.setOnClickListener(chatClickListener);
            this.mboundView7.setOnClickListener(nearbyClickListener);
            this.mboundView8.setOnClickListener(groupClickListener);
            this.rightLayout.setOnClickListener(scanClickListener);
        }
        // Each write is guarded by the same mask that decided whether its value was computed, so a
        // default left by a skipped branch is never written.
        if ((dirtyFlags & 0x62L) != 0) {
            this.recyclerView.setVisibility(teamLayoutVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView3.setHint(viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView4.setVisibility(friendLayoutVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView8.setVisibility(nearShowVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The adapter leaves the view alone when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelAccountGetValue);
        }
    }
}
