/*
 * Keeps the square-manager views in step with a TeamManagerViewModel by way of a bitmask of dirty
 * flags. setViewModel and the LiveData change callbacks only set bits and ask for a rebind.
 * executeBindings later takes the mask and clears it under the object lock. It then re-reads just
 * the LiveData whose bits are set, re-registers observers in slots 0 to 5, and pushes the values
 * into the four switches, the content layout's visibility and the length text. Bits 6 (new view
 * model) and 7 (full invalidation) are part of every value mask, so either one refreshes all
 * values. Bit 7 alone attaches the switches' inverse listeners.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

import app.ui.listener.TeamManagerBackListClickListener;
import app.ui.listener.TeamManagerQrLenSwitchListener;
import app.ui.listener.TeamManagerScreenClickListener;
import app.ui.listener.TeamManagerSetMsgLenClickListener;
import app.ui.listener.TeamManagerSquareSwitchListener;

public class MainActivitySquareManagerLayoutBindingImpl extends MainActivitySquareManagerLayoutBinding {

    // listeners
    public TeamManagerSetMsgLenClickListener mViewModelNavigateMsgLenClickAndroidViewViewOnClickListener;
    /**
     * Each click listener is created lazily in executeBindings and then kept. Later rebinds with a
     * view model only repoint its viewModel field.
     */
    public TeamManagerBackListClickListener mViewModelNavigateTeamBackListClickAndroidViewViewOnClickListener;
    public TeamManagerScreenClickListener mViewModelNavigateContentScreenClickAndroidViewViewOnClickListener;
    // inverse listeners that write the switch states back
    public final TeamManagerSquareSwitchListener mLinkSwitchCheckedAttrChanged = new TeamManagerSquareSwitchListener(this, 0);
    /**
     * Two instances of each listener class exist, differing only in the second constructor
     * argument (0 or 1). They are attached to their switches only when bit 7 is dirty.
     */
    public final TeamManagerQrLenSwitchListener mQrSwitchCheckedAttrChanged = new TeamManagerQrLenSwitchListener(this, 0);
    public final TeamManagerSquareSwitchListener mMuteSwitchCheckedAttrChanged = new TeamManagerSquareSwitchListener(this, 1);
    public final TeamManagerQrLenSwitchListener mMsgLenSwitchCheckedAttrChanged = new TeamManagerQrLenSwitchListener(this, 1);
    // views
    @NonNull
    public final Switch muteSwitch;
    @NonNull
    public final Switch msgLenSwitch;
    /**
     * Its visibility comes from viewModel.getVisibilityMsgLen(), and its clicks go to the
     * content-screen listener.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Shows the text of viewModel.getMsgLen(), refreshed when bit 3 or bits 6/7 are dirty.
     */
    @NonNull
    public final TextView msgLenText;
    /**
     * Takes no bound values; it only receives the message-length click listener.
     */
    @NonNull
    public final LinearLayout msgLenLayout;

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array by binding index. Slot 0 is
     * the root LinearLayout, which gets no field of its own.
     */
    public MainActivitySquareManagerLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }
    private MainActivitySquareManagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 7, 5 and 6 go to the base class as linkSwitch, qrSwitch, hintView and
        // actionView. The remaining slots become this class's fields.
        super(bindingComponent, root
            , (Switch) bindings[8]
            , (Switch) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // mapBindings located these views by their tags, and each tag is cleared once the view is
        // mapped.
        this.linkSwitch.setTag(null);
        this.qrSwitch.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.muteSwitch = (Switch) bindings[1];
        this.muteSwitch.setTag(null);
        this.msgLenSwitch = (Switch) bindings[2];
        this.msgLenSwitch.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.msgLenText = (TextView) bindings[4];
        this.msgLenText.setTag(null);
        this.msgLenLayout = (LinearLayout) bindings[9];
        this.msgLenLayout.setTag(null);
        this.hintView.setTag(null);
        this.actionView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Replaces the all-ones starting mask with 0x80. The first executeBindings then attaches
        // the switch listeners and reads every value. With no view model yet, that gives false
        // switches, visibility 0 and null text.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from any change until the next executeBindings clears the mask.
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 7. Every value mask in executeBindings contains 0x80, so all
                // values are re-read as well.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model variable. Any other id is ignored, and false is returned.
        if (3 == variableId) {
            // A variable of another type fails here with ClassCastException.
            setViewModel((TeamManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable TeamManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 marks all six values stale because they all come from the view model. For
            // example, 0x40 & 0xc2 is nonzero, so qrSwitch is re-read.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property id 3, the view model, changed.
        notifyPropertyChanged(3);
        // Only schedules executeBindings; the views are not touched in this call.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and each case sets dirty bit 1 << slot. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibilityMsgLen((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMsgQr((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMsgLen((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMsgLen((MutableLiveData<?>) object, fieldId);
            case 4 :
                return onChangeViewModelIsMsgLink((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsMute((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change reported by the LiveData, and returning true reports the
     * binding dirty. Any other fieldId returns false with no bit set. The five handlers below
     * follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelVisibilityMsgLen(MutableLiveData<java.lang.Integer> ViewModelVisibilityMsgLen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMsgQr(MutableLiveData<java.lang.Boolean> ViewModelIsMsgQr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMsgLen(MutableLiveData<java.lang.Boolean> ViewModelIsMsgLen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsgLen(MutableLiveData<?> ViewModelMsgLen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMsgLink(MutableLiveData<java.lang.Boolean> ViewModelIsMsgLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMute(MutableLiveData<java.lang.Boolean> ViewModelIsMute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. A change that arrives during this pass
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, and everything below uses this local copy.
        TeamManagerViewModel viewModel = mViewModel;
        TeamManagerSetMsgLenClickListener viewModelNavigateMsgLenClickAndroidViewViewOnClickListener = null;
        TeamManagerBackListClickListener viewModelNavigateTeamBackListClickAndroidViewViewOnClickListener = null;
        TeamManagerScreenClickListener viewModelNavigateContentScreenClickAndroidViewViewOnClickListener = null;
        // These defaults stand when the view model or a LiveData is null: visibility 0, switches
        // unchecked, text null.
        int viewModelVisibilityMsgLen = 0;
        boolean viewModelIsMsgQrBoolean = false;
        boolean viewModelIsMsgLenBoolean = false;
        java.lang.CharSequence viewModelMsgLenValue = null;
        boolean viewModelIsMsgLinkBoolean = false;
        boolean viewModelIsMuteBoolean = false;

        if ((dirtyFlags & 0xff) != 0) {

            // Listeners are built only when a view model exists. With a null view model the three
            // locals stay null, and the click listeners on the views are cleared further down.
            if ((dirtyFlags & 0xc0) != 0 && viewModel != null) {
                viewModelNavigateMsgLenClickAndroidViewViewOnClickListener = mViewModelNavigateMsgLenClickAndroidViewViewOnClickListener;
                if (viewModelNavigateMsgLenClickAndroidViewViewOnClickListener == null) {
                    viewModelNavigateMsgLenClickAndroidViewViewOnClickListener = new TeamManagerSetMsgLenClickListener();
                    mViewModelNavigateMsgLenClickAndroidViewViewOnClickListener = viewModelNavigateMsgLenClickAndroidViewViewOnClickListener;
                }
                // Only the cached listener's viewModel field changes, so one object per kind lives
                // across view model swaps.
                viewModelNavigateMsgLenClickAndroidViewViewOnClickListener.viewModel = viewModel;
                viewModelNavigateTeamBackListClickAndroidViewViewOnClickListener = mViewModelNavigateTeamBackListClickAndroidViewViewOnClickListener;
                if (viewModelNavigateTeamBackListClickAndroidViewViewOnClickListener == null) {
                    viewModelNavigateTeamBackListClickAndroidViewViewOnClickListener = new TeamManagerBackListClickListener();
                    mViewModelNavigateTeamBackListClickAndroidViewViewOnClickListener = viewModelNavigateTeamBackListClickAndroidViewViewOnClickListener;
                }
                viewModelNavigateTeamBackListClickAndroidViewViewOnClickListener.viewModel = viewModel;
                viewModelNavigateContentScreenClickAndroidViewViewOnClickListener = mViewModelNavigateContentScreenClickAndroidViewViewOnClickListener;
                if (viewModelNavigateContentScreenClickAndroidViewViewOnClickListener == null) {
                    viewModelNavigateContentScreenClickAndroidViewViewOnClickListener = new TeamManagerScreenClickListener();
                    mViewModelNavigateContentScreenClickAndroidViewViewOnClickListener = viewModelNavigateContentScreenClickAndroidViewViewOnClickListener;
                }
                viewModelNavigateContentScreenClickAndroidViewViewOnClickListener.viewModel = viewModel;
            }

            // Mask 0xc1 is bit 0 plus bits 6 and 7. This value is re-read when it changed itself,
            // when the view model changed, or when everything was invalidated. The blocks below
            // use the same scheme with their own bit.
            if ((dirtyFlags & 0xc1) != 0) {
                    LiveData<java.lang.Integer> viewModelContentVisible = null;
                    if (viewModel != null) {
                        viewModelContentVisible = viewModel.getVisibilityMsgLen();
                    }
                    // Points observer slot 0 at this LiveData, or clears it when the LiveData is
                    // null. Later changes arrive in onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelContentVisible);
                    // A null Integer unboxes to 0, which is View.VISIBLE once applied to
                    // contentLayout.
                    viewModelVisibilityMsgLen = ViewDataBinding.safeUnbox(viewModelContentVisible != null ? viewModelContentVisible.getValue() : null);
            }

            if ((dirtyFlags & 0xc2) != 0) {
                    LiveData<java.lang.Boolean> viewModelIsMsgQr = null;
                    if (viewModel != null) {
                        viewModelIsMsgQr = viewModel.isMsgQr();
                    }
                    updateLiveDataRegistration(1, viewModelIsMsgQr);
                    // A null Boolean unboxes to false, so a missing value shows the QR switch
                    // unchecked.
                    viewModelIsMsgQrBoolean = ViewDataBinding.safeUnbox(viewModelIsMsgQr != null ? viewModelIsMsgQr.getValue() : null);
            }

            if ((dirtyFlags & 0xc4) != 0) {
                    LiveData<java.lang.Boolean> viewModelIsMsgLen = null;
                    if (viewModel != null) {
                        viewModelIsMsgLen = viewModel.isMsgLen();
                    }
                    updateLiveDataRegistration(2, viewModelIsMsgLen);
                    viewModelIsMsgLenBoolean = ViewDataBinding.safeUnbox(viewModelIsMsgLen != null ? viewModelIsMsgLen.getValue() : null);
            }
            if ((dirtyFlags & 0xc8) != 0) {
                    LiveData<? extends java.lang.CharSequence> viewModelMsgLen = null;
                    if (viewModel != null) {
                        viewModelMsgLen = viewModel.getMsgLen();
                    }
                    updateLiveDataRegistration(3, viewModelMsgLen);

                    // Nothing is unboxed here, so a null LiveData or a null value leaves the text
                    // null.
                    if (viewModelMsgLen != null) {
                        viewModelMsgLenValue = viewModelMsgLen.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0) != 0) {
                    LiveData<java.lang.Boolean> viewModelIsMsgLink = null;
                    if (viewModel != null) {
                        viewModelIsMsgLink = viewModel.isMsgLink();
                    }
                    updateLiveDataRegistration(4, viewModelIsMsgLink);
                    viewModelIsMsgLinkBoolean = ViewDataBinding.safeUnbox(viewModelIsMsgLink != null ? viewModelIsMsgLink.getValue() : null);
            }
            if ((dirtyFlags & 0xe0) != 0) {
                    LiveData<java.lang.Boolean> viewModelIsMute = null;
                    if (viewModel != null) {
                        viewModelIsMute = viewModel.isMute();
                    }
                    updateLiveDataRegistration(5, viewModelIsMute);
                    viewModelIsMuteBoolean = ViewDataBinding.safeUnbox(viewModelIsMute != null ? viewModelIsMute.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xd0) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.linkSwitch, viewModelIsMsgLinkBoolean);
        }
        // Attaches only the inverse listeners, with no plain change listener. The listener fields
        // are final, so this happens just on full invalidation.
        if ((dirtyFlags & 0x80) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.linkSwitch, null, this.mLinkSwitchCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.qrSwitch, null, this.mQrSwitchCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.muteSwitch, null, this.mMuteSwitchCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.msgLenSwitch, null, this.mMsgLenSwitchCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc2) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.qrSwitch, viewModelIsMsgQrBoolean);
        }
        if ((dirtyFlags & 0xe0) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.muteSwitch, viewModelIsMuteBoolean);
        }
        if ((dirtyFlags & 0xc4) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.msgLenSwitch, viewModelIsMsgLenBoolean);
        }
        // hintView and actionView share the back-list listener, so both views trigger the same
        // action.
        if ((dirtyFlags & 0xc0) != 0) {
            this.contentLayout.setOnClickListener(viewModelNavigateContentScreenClickAndroidViewViewOnClickListener);
            this.msgLenLayout.setOnClickListener(viewModelNavigateMsgLenClickAndroidViewViewOnClickListener);
            this.hintView.setOnClickListener(viewModelNavigateTeamBackListClickAndroidViewViewOnClickListener);
            this.actionView.setOnClickListener(viewModelNavigateTeamBackListClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1) != 0) {
            // The Integer from the view model is applied as a View visibility constant unchanged.
            this.contentLayout.setVisibility(viewModelVisibilityMsgLen);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            // Bit 3 (the text itself) or bits 6/7 refresh the length text.
            TextViewBindingAdapter.setText(this.msgLenText, viewModelMsgLenValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibilityMsgLen
        flag 1 (0x2L): viewModel.isMsgQr
        flag 2 (0x4L): viewModel.isMsgLen
        flag 3 (0x8L): viewModel.msgLen
        flag 4 (0x10L): viewModel.isMsgLink
        flag 5 (0x20L): viewModel.isMute
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): switch listeners
    flag mapping end*/
}
