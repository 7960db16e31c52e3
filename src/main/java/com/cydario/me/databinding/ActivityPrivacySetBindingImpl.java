/*
 * Keeps a privacy-settings screen in step with a PrivacySetViewModel through a 25-bit dirty mask.
 * The view model is set through setVariable or setViewModel, and its LiveData values are observed
 * under local field ids 0 to 22. A change marks one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the mask, reads only the LiveData whose bits are set, and
 * pushes the results into switch states, clickability and visibility. Click listeners are cached
 * and re-pointed at the current view model. The checked-state listeners are attached only on a
 * full invalidation.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

import ui.listeners.PrivacySvipToastClickListener;
import ui.listeners.PrivacySvipBlackToastClickListener;
import ui.listeners.PrivacyRejectMessagingClickListener;
import ui.listeners.PrivacyJoinGroupClickListener;
import ui.listeners.PrivacySetAddWayClickListener;
import ui.listeners.PrivacySetVaildWayClickListener;
import ui.listeners.PrivacySwitchBindingListener;
import ui.listeners.PrivacyMsgSwitchBindingListener;
import ui.listeners.PrivacyBlacklistListener;
import ui.listeners.PrivacySelectFriendListener;
import ui.listeners.PrivacyVipToastListener;
import ui.listeners.PrivacyAddWelcomeListener;
import ui.listeners.AvatarClickListener;

/**
 * Binding for the privacy-settings layout. Every method that touches mDirtyFlags locks on this
 * instance, so change notifications can arrive on any thread while executeBindings reads a
 * consistent snapshot.
 */
public class ActivityPrivacySetBindingImpl extends ActivityPrivacySetBinding  {

    /**
     * Extra views for mapBindings that carry an id but no binding expression, keyed by view id and
     * mapped to their slot in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 37 is the last index of the 38-slot array built in the public constructor, so the
        // scroll view sits after the 37 expression-bound views in slots 0 to 36.
        sViewsWithIds.put(R.id.mScrollView, 37);
    }
    // click listeners, created lazily and bound to the current view model
    public PrivacySetVaildWayClickListener mValidWayListener;
    /**
     * These cached click listeners, with mValidWayListener above, start as null and are created
     * the first time executeBindings runs with a non-null view model. Later rebinds reuse the same
     * instance and only overwrite the view model it holds, so the views keep the same listener
     * objects between rebinds.
     */
    public PrivacySelectFriendListener mSelectFriendListener;
    public PrivacyVipToastListener mVipToastListener;
    public PrivacyAddWelcomeListener mAddWelcomeListener;
    public AvatarClickListener mAvatarListener;
    public PrivacySvipToastClickListener mSvipToastListener;
    public PrivacySvipBlackToastClickListener mSvipBlackToastListener;
    public PrivacyRejectMessagingClickListener mRejectMessagingListener;
    public PrivacyJoinGroupClickListener mJoinGroupListener;
    public PrivacySetAddWayClickListener mAddWayListener;
    public PrivacyBlacklistListener mBlacklistListener;
    // switch listeners
    public final PrivacyMsgSwitchBindingListener mAddMeFriendSwitchListener = new PrivacyMsgSwitchBindingListener(this, 3);
    /**
     * The checked-change listeners, including mAddMeFriendSwitchListener above, are built once
     * with this binding and an index. Within each of the two listener classes, every index from 0
     * to 7 appears exactly once. executeBindings hands them to the switches only when bit 24 (full
     * invalidation) is set.
     */
    public final PrivacySwitchBindingListener mNearMessageSwitchListener = new PrivacySwitchBindingListener(this, 4);
    public final PrivacyMsgSwitchBindingListener mShowNearSwitchListener = new PrivacyMsgSwitchBindingListener(this, 4);
    public final PrivacySwitchBindingListener mHideAccountSwitchListener = new PrivacySwitchBindingListener(this, 5);
    public final PrivacyMsgSwitchBindingListener mHideOnlineSwitchListener = new PrivacyMsgSwitchBindingListener(this, 5);
    public final PrivacySwitchBindingListener mShowAdSwitchListener = new PrivacySwitchBindingListener(this, 6);
    public final PrivacyMsgSwitchBindingListener mLookMsgSwitchListener = new PrivacyMsgSwitchBindingListener(this, 6);
    public final PrivacySwitchBindingListener mGiveCardSwitchListener = new PrivacySwitchBindingListener(this, 7);
    public final PrivacyMsgSwitchBindingListener mGroupHariMsgSwitchListener = new PrivacyMsgSwitchBindingListener(this, 7);
    public final PrivacySwitchBindingListener mBanVoiceVideoSwitchListener = new PrivacySwitchBindingListener(this, 0);
    public final PrivacyMsgSwitchBindingListener mMassNotRejectSwitchListener = new PrivacyMsgSwitchBindingListener(this, 0);
    public final PrivacySwitchBindingListener mStrangerFriendSwitchListener = new PrivacySwitchBindingListener(this, 1);
    public final PrivacyMsgSwitchBindingListener mCheckNameplateSwitchListener = new PrivacyMsgSwitchBindingListener(this, 1);
    public final PrivacySwitchBindingListener mRefuseSecretLetterSwitchListener = new PrivacySwitchBindingListener(this, 2);
    public final PrivacyMsgSwitchBindingListener mInputStateSwitchListener = new PrivacyMsgSwitchBindingListener(this, 2);
    public final PrivacySwitchBindingListener mSaveAlbumSwitchListener = new PrivacySwitchBindingListener(this, 3);
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHideOnline
        flag 1 (0x2L): viewModel.isVip
        flag 2 (0x4L): viewModel.isSVip
        flag 3 (0x8L): viewModel.isInputState
        flag 4 (0x10L): viewModel.isNearMessage
        flag 5 (0x20L): viewModel.isBlackSVip
        flag 6 (0x40L): viewModel.getStrangerFriendShow
        flag 7 (0x80L): viewModel.isLookMsg
        flag 8 (0x100L): viewModel.isShowNameplate
        flag 9 (0x200L): viewModel.getNearShow
        flag 10 (0x400L): viewModel.isShowMessaging
        flag 11 (0x800L): viewModel.isShowAd
        flag 12 (0x1000L): viewModel.isCheckNameplate
        flag 13 (0x2000L): viewModel.isHideAccount
        flag 14 (0x4000L): viewModel.isStrangerFriend
        flag 15 (0x8000L): viewModel.isGiveCard
        flag 16 (0x10000L): viewModel.isBanVoiceVideo
        flag 17 (0x20000L): viewModel.getRefuseSecretLetter
        flag 18 (0x40000L): viewModel.isAddMeFriend
        flag 19 (0x80000L): viewModel.isSaveAlbum
        flag 20 (0x100000L): viewModel.isGroupHariMsg
        flag 21 (0x200000L): viewModel.isShowNear
        flag 22 (0x400000L): viewModel.isMassNotRejectMsg
        flag 23 (0x800000L): viewModel
        flag 24 (0x1000000L): null
    flag mapping end*/
    // views
    public final TextView addWayText;
    /**
     * The views below are filled from the bindings array in the private constructor. The array
     * index of each view is fixed by its layout tag, so it does not follow the order in which the
     * fields are declared.
     */
    public final Switch addMeFriendSwitch;
    public final TextView joinGroupText;
    public final LinearLayout nearMessageLayout;
    public final Switch nearMessageSwitch;
    public final LinearLayout showNearLayout;
    public final Switch showNearSwitch;
    public final RelativeLayout hideAccountLayout;
    public final Switch hideAccountSwitch;
    public final RelativeLayout hideOnlineLayout;
    public final Switch hideOnlineSwitch;
    public final TextView validWayText;
    public final Switch showAdSwitch;
    public final LinearLayout lookMsgLayout;
    public final Switch lookMsgSwitch;
    public final LinearLayout giveCardLayout;
    public final Switch giveCardSwitch;
    public final LinearLayout groupHariMsgLayout;
    public final Switch groupHariMsgSwitch;
    public final RelativeLayout selectFriendLayout;
    public final LinearLayout banVoiceVideoLayout;
    public final Switch banVoiceVideoSwitch;
    public final TextView addWelcomeText;
    public final RelativeLayout avatarLayout;
    public final LinearLayout massNotRejectLayout;
    public final Switch massNotRejectSwitch;
    public final LinearLayout strangerFriendLayout;
    public final Switch strangerFriendSwitch;
    public final LinearLayout nameplateLayout;
    public final Switch checkNameplateSwitch;
    public final TextView blacklistText;
    public final LinearLayout refuseSecretLetterLayout;
    public final Switch refuseSecretLetterSwitch;
    public final TextView rejectMessagingText;
    public final Switch inputStateSwitch;
    public final Switch saveAlbumSwitch;

    /**
     * Builds the bindings array with 38 slots: mapBindings fills slots 0 to 36 from tagged views
     * in the layout and slot 37 from sViewsWithIds. It then hands the array to the private
     * constructor.
     */
    public ActivityPrivacySetBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    /**
     * Takes the views out of the prepared array, detaches their layout tags, ties the binding to
     * the root view, and schedules the first full bind.
     */
    private ActivityPrivacySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of local field ids this binding can observe: the LiveData slots 0 to 22
        // that executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 23
            );
        NestedScrollView scrollView = (NestedScrollView) bindings[37];
        ((LinearLayout) bindings[0]).setTag(null);
        // Each cast must match the view type in the layout at that tag index. A mismatch fails
        // here with a ClassCastException during inflation.
        this.addWayText = (TextView) bindings[1];
        this.addWayText.setTag(null);
        this.addMeFriendSwitch = (Switch) bindings[10];
        this.addMeFriendSwitch.setTag(null);
        this.joinGroupText = (TextView) bindings[11];
        this.joinGroupText.setTag(null);
        this.nearMessageLayout = (LinearLayout) bindings[12];
        this.nearMessageLayout.setTag(null);
        this.nearMessageSwitch = (Switch) bindings[13];
        this.nearMessageSwitch.setTag(null);
        this.showNearLayout = (LinearLayout) bindings[14];
        this.showNearLayout.setTag(null);
        this.showNearSwitch = (Switch) bindings[15];
        this.showNearSwitch.setTag(null);
        this.hideAccountLayout = (RelativeLayout) bindings[16];
        this.hideAccountLayout.setTag(null);
        this.hideAccountSwitch = (Switch) bindings[17];
        this.hideAccountSwitch.setTag(null);
        this.hideOnlineLayout = (RelativeLayout) bindings[18];
        this.hideOnlineLayout.setTag(null);
        this.hideOnlineSwitch = (Switch) bindings[19];
        this.hideOnlineSwitch.setTag(null);
        this.validWayText = (TextView) bindings[2];
        this.validWayText.setTag(null);
        this.showAdSwitch = (Switch) bindings[20];
        this.showAdSwitch.setTag(null);
        this.lookMsgLayout = (LinearLayout) bindings[21];
        this.lookMsgLayout.setTag(null);
        this.lookMsgSwitch = (Switch) bindings[22];
        this.lookMsgSwitch.setTag(null);
        this.giveCardLayout = (LinearLayout) bindings[23];
        this.giveCardLayout.setTag(null);
        this.giveCardSwitch = (Switch) bindings[24];
        this.giveCardSwitch.setTag(null);
        this.groupHariMsgLayout = (LinearLayout) bindings[25];
        this.groupHariMsgLayout.setTag(null);
        this.groupHariMsgSwitch = (Switch) bindings[26];
        this.groupHariMsgSwitch.setTag(null);
        this.selectFriendLayout = (RelativeLayout) bindings[27];
        this.selectFriendLayout.setTag(null);
        this.banVoiceVideoLayout = (LinearLayout) bindings[28];
        this.banVoiceVideoLayout.setTag(null);
        this.banVoiceVideoSwitch = (Switch) bindings[29];
        this.banVoiceVideoSwitch.setTag(null);
        this.addWelcomeText = (TextView) bindings[3];
        this.addWelcomeText.setTag(null);
        this.avatarLayout = (RelativeLayout) bindings[30];
        this.avatarLayout.setTag(null);
        this.massNotRejectLayout = (LinearLayout) bindings[31];
        this.massNotRejectLayout.setTag(null);
        this.massNotRejectSwitch = (Switch) bindings[32];
        this.massNotRejectSwitch.setTag(null);
        this.strangerFriendLayout = (LinearLayout) bindings[33];
        this.strangerFriendLayout.setTag(null);
        this.strangerFriendSwitch = (Switch) bindings[34];
        this.strangerFriendSwitch.setTag(null);
        this.nameplateLayout = (LinearLayout) bindings[35];
        this.nameplateLayout.setTag(null);
        this.checkNameplateSwitch = (Switch) bindings[36];
        this.checkNameplateSwitch.setTag(null);
        this.blacklistText = (TextView) bindings[4];
        this.blacklistText.setTag(null);
        this.refuseSecretLetterLayout = (LinearLayout) bindings[5];
        this.refuseSecretLetterLayout.setTag(null);
        this.refuseSecretLetterSwitch = (Switch) bindings[6];
        this.refuseSecretLetterSwitch.setTag(null);
        this.rejectMessagingText = (TextView) bindings[7];
        this.rejectMessagingText.setTag(null);
        this.inputStateSwitch = (Switch) bindings[8];
        this.inputStateSwitch.setTag(null);
        this.saveAlbumSwitch = (Switch) bindings[9];
        this.saveAlbumSwitch.setTag(null);
        // Links the binding to its root view so the data binding library can find this binding
        // again from that view.
        this.setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with just bit 24. Because every guard
        // in executeBindings includes bit 24, the first pass still reads every value and attaches
        // every listener.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly bit 24 instead of OR-ing it in. Pending bits are dropped safely,
     * because each mask in executeBindings also tests bit 24, so the full pass covers them.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any of the 25 dirty bits is still unconsumed. executeBindings clears them
     * all at once when it takes its snapshot.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point used by the data binding library. Only variable id 3, the view model, is
     * accepted. For any other id it returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id that setViewModel passes to notifyPropertyChanged, so both paths
        // refer to one variable.
        if (3 == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.PrivacySetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model (null is allowed) and marks bit 23. The next executeBindings then
     * re-reads every LiveData, re-registers the observers against the new instance, and re-points
     * the click listeners.
     */
    @Override
    public final void setViewModel(com.cydario.me.ui.viewmodule.PrivacySetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 23 appears in every guard except the switch-listener one. A view-model change
            // therefore refreshes all values and click listeners but does not re-attach the
            // checked-change listeners.
            mDirtyFlags |= 0x800000L;
        }
        // Tells observers of this binding that variable 3 changed, and then schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called back when an observed LiveData changes. The localFieldId is the slot passed to
     * updateLiveDataRegistration, and in every case the handler sets the dirty bit with the same
     * number. Returning true makes the base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast matches the LiveData type that executeBindings registered in that slot. Slots
        // 6, 8, 9 and 10 hold Integer values and all the others hold Boolean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHideOnline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsInputState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsNearMessage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsBlackSVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelGetStrangerFriendShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLookMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowNameplate((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelGetNearShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowMessaging((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowAd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsCheckNameplate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsHideAccount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelIsStrangerFriend((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelIsGiveCard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsBanVoiceVideo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelGetRefuseSecretLetter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIsAddMeFriend((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelIsSaveAlbum((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelIsGroupHariMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelIsShowNear((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelIsMassNotRejectMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot causes no rebind.
        return false;
    }
    /**
     * All 23 handlers follow the same pattern. For example, a change to isHideOnline arrives as
     * slot 0 with fieldId 0. It sets 0x1 and returns true, and on the next pass only the blocks
     * whose mask contains 0x1 do any work: 0x1800001 for both the read and the switch update.
     */
    private boolean onChangeViewModelIsHideOnline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHideOnline, int fieldId) {
        // A LiveData reports its change with fieldId 0. Any other fieldId is ignored and returns
        // false, so no bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 guards both the read of isSVip and the clickability of the three SVIP switches.
     */
    private boolean onChangeViewModelIsSVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInputState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInputState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNearMessage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNearMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 guards the clickability of the voice/video and mass-message switches.
     */
    private boolean onChangeViewModelIsBlackSVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBlackSVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot holds an Integer that executeBindings passes straight to setVisibility, not a
     * Boolean.
     */
    private boolean onChangeViewModelGetStrangerFriendShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGetStrangerFriendShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLookMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLookMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Another Integer slot used for visibility, in this case of the nameplate row.
     */
    private boolean onChangeViewModelIsShowNameplate(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsShowNameplate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Integer from this slot sets the visibility of two layouts at once.
     */
    private boolean onChangeViewModelGetNearShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGetNearShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Integer from this slot sets the visibility of both the refuse-letter layout and the
     * reject-messaging text.
     */
    private boolean onChangeViewModelIsShowMessaging(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsShowMessaging, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckNameplate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCheckNameplate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHideAccount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHideAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStrangerFriend(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStrangerFriend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGiveCard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsGiveCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBanVoiceVideo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBanVoiceVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetRefuseSecretLetter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGetRefuseSecretLetter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 is the only bit, besides 23 and 24, that refreshes the add-me-friend switch.
     */
    private boolean onChangeViewModelIsAddMeFriend(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAddMeFriend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaveAlbum(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSaveAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGroupHariMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsGroupHariMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNear(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowNear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The highest LiveData bit. Bits 23 and 24 are reserved for a view-model change and a full
     * invalidation.
     */
    private boolean onChangeViewModelIsMassNotRejectMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMassNotRejectMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it takes and clears the dirty mask and reads every value whose
     * bit is set. Then it applies each value to the views under the same mask. A read block and
     * its apply block must use identical masks: otherwise a skipped read would leave its default
     * (false or 0) and that default would be written to the view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit. That bit leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every block in this pass sees the same view model, even
        // if setViewModel runs at the same time.
        com.cydario.me.ui.viewmodule.PrivacySetViewModel viewModel = mViewModel;
        // These defaults stand until their own block runs. A null LiveData or a null value unboxes
        // to the same default: false, or 0 for the Integer slots.
        boolean viewModelIsHideOnlineGetValue = false;
        boolean viewModelIsVipGetValue = false;
        boolean viewModelIsSVipGetValue = false;
        boolean viewModelIsInputStateGetValue = false;
        boolean viewModelIsNearMessageGetValue = false;
        boolean viewModelIsBlackSVipGetValue = false;
        int viewModelGetStrangerFriendShowGetValue = 0;
        boolean viewModelIsLookMsgGetValue = false;
        int viewModelIsShowNameplateGetValue = 0;
        int viewModelGetNearShowGetValue = 0;
        int viewModelIsShowMessagingGetValue = 0;
        boolean viewModelIsShowAdGetValue = false;
        boolean viewModelIsCheckNameplateGetValue = false;
        boolean viewModelIsHideAccountGetValue = false;
        boolean viewModelIsStrangerFriendGetValue = false;
        boolean viewModelIsGiveCardGetValue = false;
        boolean viewModelIsBanVoiceVideoGetValue = false;
        boolean viewModelGetRefuseSecretLetterGetValue = false;
        boolean viewModelIsAddMeFriendGetValue = false;
        boolean viewModelIsSaveAlbumGetValue = false;
        boolean viewModelIsGroupHariMsgGetValue = false;
        boolean viewModelIsShowNearGetValue = false;
        boolean viewModelIsMassNotRejectMsgGetValue = false;
        // The listeners stay null when there is no view model. The apply phase then installs null,
        // which removes any earlier click listener from the views.
        PrivacySetVaildWayClickListener validWayListener = null;
        PrivacySelectFriendListener selectFriendListener = null;
        PrivacyVipToastListener vipToastListener = null;
        PrivacyAddWelcomeListener addWelcomeListener = null;
        AvatarClickListener avatarListener = null;
        PrivacySvipToastClickListener svipToastListener = null;
        PrivacySvipBlackToastClickListener svipBlackToastListener = null;
        PrivacyRejectMessagingClickListener rejectMessagingListener = null;
        PrivacyJoinGroupClickListener joinGroupListener = null;
        PrivacySetAddWayClickListener addWayListener = null;
        PrivacyBlacklistListener blacklistListener = null;

        // The mask 0x1ffffff covers bits 0 to 24, so this is true whenever anything at all is
        // dirty.
        if ((dirtyFlags & 0x1ffffffL) != 0) {


            // Every guard here ORs its own bit with 0x1800000 (bits 23 and 24). For example, the
            // mask 0x1800001 runs when isHideOnline changed, when the view model was replaced, or
            // on a full invalidation.
            if ((dirtyFlags & 0x1800001L) != 0) {
                    LiveData<Boolean> viewModelIsHideOnline = null;
                    if (viewModel != null) {
                        // read viewModel.isHideOnline
                        viewModelIsHideOnline = viewModel.isHideOnline();
                    }
                    // Moves the observer in slot 0 to the current LiveData. With a null view
                    // model, null is passed and the slot is left without a source. Per the data
                    // binding library, LiveData updates only arrive once the binding has a
                    // lifecycle owner.
                    updateLiveDataRegistration(0, viewModelIsHideOnline);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHideOnline.getValue())
                    viewModelIsHideOnlineGetValue = ViewDataBinding.safeUnbox(viewModelIsHideOnline != null ? viewModelIsHideOnline.getValue() : null);
            }
            // The isVip value read here controls whether the hide-account and hide-online switches
            // accept taps.
            if ((dirtyFlags & 0x1800002L) != 0) {
                    LiveData<Boolean> viewModelIsVip = null;
                    if (viewModel != null) {
                        // read viewModel.isVip
                        viewModelIsVip = viewModel.isVip();
                    }
                    updateLiveDataRegistration(1, viewModelIsVip);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVip.getValue())
                    viewModelIsVipGetValue = ViewDataBinding.safeUnbox(viewModelIsVip != null ? viewModelIsVip.getValue() : null);
            }
            // The isSVip value controls the clickability of the look-message, give-card and
            // group-message switches.
            if ((dirtyFlags & 0x1800004L) != 0) {
                    LiveData<Boolean> viewModelIsSVip = null;
                    if (viewModel != null) {
                        // read viewModel.isSVip
                        viewModelIsSVip = viewModel.isSVip();
                    }
                    updateLiveDataRegistration(2, viewModelIsSVip);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSVip.getValue())
                    viewModelIsSVipGetValue = ViewDataBinding.safeUnbox(viewModelIsSVip != null ? viewModelIsSVip.getValue() : null);
            }
            if ((dirtyFlags & 0x1800008L) != 0) {
                    LiveData<Boolean> viewModelIsInputState = null;
                    if (viewModel != null) {
                        // read viewModel.isInputState()
                        viewModelIsInputState = viewModel.isInputState();
                    }
                    updateLiveDataRegistration(3, viewModelIsInputState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInputState().getValue())
                    viewModelIsInputStateGetValue = ViewDataBinding.safeUnbox(viewModelIsInputState != null ? viewModelIsInputState.getValue() : null);
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                    LiveData<Boolean> viewModelIsNearMessage = null;
                    if (viewModel != null) {
                        // read viewModel.isNearMessage()
                        viewModelIsNearMessage = viewModel.isNearMessage();
                    }
                    updateLiveDataRegistration(4, viewModelIsNearMessage);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNearMessage().getValue())
                    viewModelIsNearMessageGetValue = ViewDataBinding.safeUnbox(viewModelIsNearMessage != null ? viewModelIsNearMessage.getValue() : null);
            }
            // The isBlackSVip value controls the clickability of the voice/video and mass-message
            // switches.
            if ((dirtyFlags & 0x1800020L) != 0) {
                    LiveData<Boolean> viewModelIsBlackSVip = null;
                    if (viewModel != null) {
                        // read viewModel.isBlackSVip()
                        viewModelIsBlackSVip = viewModel.isBlackSVip();
                    }
                    updateLiveDataRegistration(5, viewModelIsBlackSVip);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBlackSVip().getValue())
                    viewModelIsBlackSVipGetValue = ViewDataBinding.safeUnbox(viewModelIsBlackSVip != null ? viewModelIsBlackSVip.getValue() : null);
            }
            // Integer slot. A null LiveData or a null value unboxes to 0, which is View.VISIBLE,
            // so the stranger-friend row is shown by default.
            if ((dirtyFlags & 0x1800040L) != 0) {
                    LiveData<Integer> viewModelGetStrangerFriendShow = null;
                    if (viewModel != null) {
                        // read viewModel.getStrangerFriendShow()
                        viewModelGetStrangerFriendShow = viewModel.getStrangerFriendShow();
                    }
                    updateLiveDataRegistration(6, viewModelGetStrangerFriendShow);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getStrangerFriendShow().getValue())
                    viewModelGetStrangerFriendShowGetValue = ViewDataBinding.safeUnbox(viewModelGetStrangerFriendShow != null ? viewModelGetStrangerFriendShow.getValue() : null);
            }
            if ((dirtyFlags & 0x1800080L) != 0) {
                    LiveData<Boolean> viewModelIsLookMsg = null;
                    if (viewModel != null) {
                        // read viewModel.isLookMsg()
                        viewModelIsLookMsg = viewModel.isLookMsg();
                    }
                    updateLiveDataRegistration(7, viewModelIsLookMsg);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLookMsg().getValue())
                    viewModelIsLookMsgGetValue = ViewDataBinding.safeUnbox(viewModelIsLookMsg != null ? viewModelIsLookMsg.getValue() : null);
            }
            // Runs only when the view model changed or everything was invalidated, and only if a
            // view model exists. A LiveData change alone never rebuilds or re-points the click
            // listeners.
            if ((dirtyFlags & 0x1800000L) != 0 && viewModel != null) {
                    // Reuse the cached listener if one exists, create it only on the first pass,
                    // and in both cases point it at the view model of this pass. The same three
                    // steps repeat for each listener below.
                    validWayListener = mValidWayListener;
                    if (validWayListener == null) {
                        validWayListener = new PrivacySetVaildWayClickListener();
                        mValidWayListener = validWayListener;
                    }
                    // Overwritten on every pass so that a reused listener acts on the current view
                    // model rather than the one it was created with.
                    validWayListener.value = viewModel;
                    selectFriendListener = mSelectFriendListener;
                    if (selectFriendListener == null) {
                        selectFriendListener = new PrivacySelectFriendListener();
                        mSelectFriendListener = selectFriendListener;
                    }
                    selectFriendListener.value = viewModel;
                    vipToastListener = mVipToastListener;
                    if (vipToastListener == null) {
                        vipToastListener = new PrivacyVipToastListener();
                        mVipToastListener = vipToastListener;
                    }
                    vipToastListener.value = viewModel;
                    addWelcomeListener = mAddWelcomeListener;
                    if (addWelcomeListener == null) {
                        addWelcomeListener = new PrivacyAddWelcomeListener();
                        mAddWelcomeListener = addWelcomeListener;
                    }
                    addWelcomeListener.value = viewModel;
                    avatarListener = mAvatarListener;
                    if (avatarListener == null) {
                        avatarListener = new AvatarClickListener();
                        mAvatarListener = avatarListener;
                    }
                    // Unlike the previous listeners, this class and the four after it take the
                    // view model through a field named viewModel instead of value.
                    avatarListener.viewModel = viewModel;
                    svipToastListener = mSvipToastListener;
                    if (svipToastListener == null) {
                        svipToastListener = new PrivacySvipToastClickListener();
                        mSvipToastListener = svipToastListener;
                    }
                    svipToastListener.viewModel = viewModel;
                    svipBlackToastListener = mSvipBlackToastListener;
                    if (svipBlackToastListener == null) {
                        svipBlackToastListener = new PrivacySvipBlackToastClickListener();
                        mSvipBlackToastListener = svipBlackToastListener;
                    }
                    svipBlackToastListener.viewModel = viewModel;
                    rejectMessagingListener = mRejectMessagingListener;
                    if (rejectMessagingListener == null) {
                        rejectMessagingListener = new PrivacyRejectMessagingClickListener();
                        mRejectMessagingListener = rejectMessagingListener;
                    }
                    rejectMessagingListener.viewModel = viewModel;
                    joinGroupListener = mJoinGroupListener;
                    if (joinGroupListener == null) {
                        joinGroupListener = new PrivacyJoinGroupClickListener();
                        mJoinGroupListener = joinGroupListener;
                    }
                    joinGroupListener.viewModel = viewModel;
                    addWayListener = mAddWayListener;
                    if (addWayListener == null) {
                        addWayListener = new PrivacySetAddWayClickListener();
                        mAddWayListener = addWayListener;
                    }
                    addWayListener.value = viewModel;
                    blacklistListener = mBlacklistListener;
                    if (blacklistListener == null) {
                        blacklistListener = new PrivacyBlacklistListener();
                        mBlacklistListener = blacklistListener;
                    }
                    blacklistListener.value = viewModel;
            }
            // Integer slot for the nameplate row's visibility. For example, a value of 8
            // (View.GONE) hides the row, and null yields 0 (View.VISIBLE).
            if ((dirtyFlags & 0x1800100L) != 0) {
                    LiveData<Integer> viewModelIsShowNameplate = null;
                    if (viewModel != null) {
                        // read viewModel.isShowNameplate
                        viewModelIsShowNameplate = viewModel.isShowNameplate();
                    }
                    updateLiveDataRegistration(8, viewModelIsShowNameplate);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowNameplate.getValue())
                    viewModelIsShowNameplateGetValue = ViewDataBinding.safeUnbox(viewModelIsShowNameplate != null ? viewModelIsShowNameplate.getValue() : null);
            }
            // The near-show Integer is applied to both nearMessageLayout and showNearLayout, so
            // the two rows always share one visibility.
            if ((dirtyFlags & 0x1800200L) != 0) {
                    LiveData<Integer> viewModelGetNearShow = null;
                    if (viewModel != null) {
                        // read viewModel.getNearShow()
                        viewModelGetNearShow = viewModel.getNearShow();
                    }
                    updateLiveDataRegistration(9, viewModelGetNearShow);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getNearShow().getValue())
                    viewModelGetNearShowGetValue = ViewDataBinding.safeUnbox(viewModelGetNearShow != null ? viewModelGetNearShow.getValue() : null);
            }
            // The Integer from isShowMessaging drives the visibility of two different views: the
            // refuse-letter layout and the reject-messaging text.
            if ((dirtyFlags & 0x1800400L) != 0) {
                    LiveData<Integer> viewModelIsShowMessaging = null;
                    if (viewModel != null) {
                        // read viewModel.isShowMessaging()
                        viewModelIsShowMessaging = viewModel.isShowMessaging();
                    }
                    updateLiveDataRegistration(10, viewModelIsShowMessaging);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowMessaging().getValue())
                    viewModelIsShowMessagingGetValue = ViewDataBinding.safeUnbox(viewModelIsShowMessaging != null ? viewModelIsShowMessaging.getValue() : null);
            }
            if ((dirtyFlags & 0x1800800L) != 0) {
                    LiveData<Boolean> viewModelIsShowAd = null;
                    if (viewModel != null) {
                        // read viewModel.isShowAd()
                        viewModelIsShowAd = viewModel.isShowAd();
                    }
                    updateLiveDataRegistration(11, viewModelIsShowAd);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowAd().getValue())
                    viewModelIsShowAdGetValue = ViewDataBinding.safeUnbox(viewModelIsShowAd != null ? viewModelIsShowAd.getValue() : null);
            }
            if ((dirtyFlags & 0x1801000L) != 0) {
                    LiveData<Boolean> viewModelIsCheckNameplate = null;
                    if (viewModel != null) {
                        // read viewModel.isCheckNameplate
                        viewModelIsCheckNameplate = viewModel.isCheckNameplate();
                    }
                    updateLiveDataRegistration(12, viewModelIsCheckNameplate);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCheckNameplate.getValue())
                    viewModelIsCheckNameplateGetValue = ViewDataBinding.safeUnbox(viewModelIsCheckNameplate != null ? viewModelIsCheckNameplate.getValue() : null);
            }
            if ((dirtyFlags & 0x1802000L) != 0) {
                    LiveData<Boolean> viewModelIsHideAccount = null;
                    if (viewModel != null) {
                        // read viewModel.isHideAccount
                        viewModelIsHideAccount = viewModel.isHideAccount();
                    }
                    updateLiveDataRegistration(13, viewModelIsHideAccount);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHideAccount.getValue())
                    viewModelIsHideAccountGetValue = ViewDataBinding.safeUnbox(viewModelIsHideAccount != null ? viewModelIsHideAccount.getValue() : null);
            }
            if ((dirtyFlags & 0x1804000L) != 0) {
                    LiveData<Boolean> viewModelIsStrangerFriend = null;
                    if (viewModel != null) {
                        // read viewModel.isStrangerFriend
                        viewModelIsStrangerFriend = viewModel.isStrangerFriend();
                    }
                    updateLiveDataRegistration(14, viewModelIsStrangerFriend);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStrangerFriend.getValue())
                    viewModelIsStrangerFriendGetValue = ViewDataBinding.safeUnbox(viewModelIsStrangerFriend != null ? viewModelIsStrangerFriend.getValue() : null);
            }
            if ((dirtyFlags & 0x1808000L) != 0) {
                    LiveData<Boolean> viewModelIsGiveCard = null;
                    if (viewModel != null) {
                        // read viewModel.isGiveCard
                        viewModelIsGiveCard = viewModel.isGiveCard();
                    }
                    updateLiveDataRegistration(15, viewModelIsGiveCard);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGiveCard.getValue())
                    viewModelIsGiveCardGetValue = ViewDataBinding.safeUnbox(viewModelIsGiveCard != null ? viewModelIsGiveCard.getValue() : null);
            }
            if ((dirtyFlags & 0x1810000L) != 0) {
                    LiveData<Boolean> viewModelIsBanVoiceVideo = null;
                    if (viewModel != null) {
                        // read viewModel.isBanVoiceVideo
                        viewModelIsBanVoiceVideo = viewModel.isBanVoiceVideo();
                    }
                    updateLiveDataRegistration(16, viewModelIsBanVoiceVideo);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBanVoiceVideo.getValue())
                    viewModelIsBanVoiceVideoGetValue = ViewDataBinding.safeUnbox(viewModelIsBanVoiceVideo != null ? viewModelIsBanVoiceVideo.getValue() : null);
            }
            if ((dirtyFlags & 0x1820000L) != 0) {
                    LiveData<Boolean> viewModelGetRefuseSecretLetter = null;
                    if (viewModel != null) {
                        // read viewModel.getRefuseSecretLetter()
                        viewModelGetRefuseSecretLetter = viewModel.getRefuseSecretLetter();
                    }
                    updateLiveDataRegistration(17, viewModelGetRefuseSecretLetter);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getRefuseSecretLetter().getValue())
                    viewModelGetRefuseSecretLetterGetValue = ViewDataBinding.safeUnbox(viewModelGetRefuseSecretLetter != null ? viewModelGetRefuseSecretLetter.getValue() : null);
            }
            if ((dirtyFlags & 0x1840000L) != 0) {
                    LiveData<Boolean> viewModelIsAddMeFriend = null;
                    if (viewModel != null) {
                        // read viewModel.isAddMeFriend
                        viewModelIsAddMeFriend = viewModel.isAddMeFriend();
                    }
                    updateLiveDataRegistration(18, viewModelIsAddMeFriend);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAddMeFriend.getValue())
                    viewModelIsAddMeFriendGetValue = ViewDataBinding.safeUnbox(viewModelIsAddMeFriend != null ? viewModelIsAddMeFriend.getValue() : null);
            }
            if ((dirtyFlags & 0x1880000L) != 0) {
                    LiveData<Boolean> viewModelIsSaveAlbum = null;
                    if (viewModel != null) {
                        // read viewModel.isSaveAlbum
                        viewModelIsSaveAlbum = viewModel.isSaveAlbum();
                    }
                    updateLiveDataRegistration(19, viewModelIsSaveAlbum);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSaveAlbum.getValue())
                    viewModelIsSaveAlbumGetValue = ViewDataBinding.safeUnbox(viewModelIsSaveAlbum != null ? viewModelIsSaveAlbum.getValue() : null);
            }
            if ((dirtyFlags & 0x1900000L) != 0) {
                    LiveData<Boolean> viewModelIsGroupHariMsg = null;
                    if (viewModel != null) {
                        // read viewModel.isGroupHariMsg()
                        viewModelIsGroupHariMsg = viewModel.isGroupHariMsg();
                    }
                    updateLiveDataRegistration(20, viewModelIsGroupHariMsg);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGroupHariMsg().getValue())
                    viewModelIsGroupHariMsgGetValue = ViewDataBinding.safeUnbox(viewModelIsGroupHariMsg != null ? viewModelIsGroupHariMsg.getValue() : null);
            }
            if ((dirtyFlags & 0x1a00000L) != 0) {
                    LiveData<Boolean> viewModelIsShowNear = null;
                    if (viewModel != null) {
                        // read viewModel.isShowNear()
                        viewModelIsShowNear = viewModel.isShowNear();
                    }
                    updateLiveDataRegistration(21, viewModelIsShowNear);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowNear().getValue())
                    viewModelIsShowNearGetValue = ViewDataBinding.safeUnbox(viewModelIsShowNear != null ? viewModelIsShowNear.getValue() : null);
            }
            // The last read. Its mask is 0x400000 | 0x1800000 = 0x1c00000, which is the same mask
            // that guards the mass-message switch update below.
            if ((dirtyFlags & 0x1c00000L) != 0) {
                    LiveData<Boolean> viewModelIsMassNotRejectMsg = null;
                    if (viewModel != null) {
                        // read viewModel.isMassNotRejectMsg()
                        viewModelIsMassNotRejectMsg = viewModel.isMassNotRejectMsg();
                    }
                    updateLiveDataRegistration(22, viewModelIsMassNotRejectMsg);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMassNotRejectMsg().getValue())
                    viewModelIsMassNotRejectMsgGetValue = ViewDataBinding.safeUnbox(viewModelIsMassNotRejectMsg != null ? viewModelIsMassNotRejectMsg.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1800000L) != 0) {
            // Applied under bits 23 or 24 only, matching the block that builds the listeners. When
            // the view model is null, every view here receives a null listener.
            this.addWayText.setOnClickListener(addWayListener);
            this.joinGroupText.setOnClickListener(joinGroupListener);
            // One listener instance serves both the hide-account and hide-online layouts. These
            // are the same two rows whose switches follow isVip.
            this.hideAccountLayout.setOnClickListener(vipToastListener);
            this.hideOnlineLayout.setOnClickListener(vipToastListener);
            this.validWayText.setOnClickListener(validWayListener);
            // The look-message, give-card and group-message layouts share one listener. These are
            // the three rows whose switches follow isSVip.
            this.lookMsgLayout.setOnClickListener(svipToastListener);
            this.giveCardLayout.setOnClickListener(svipToastListener);
            this.groupHariMsgLayout.setOnClickListener(svipToastListener);
            this.selectFriendLayout.setOnClickListener(selectFriendListener);
            // The voice/video and mass-message layouts share one listener. These are the two rows
            // whose switches follow isBlackSVip.
            this.banVoiceVideoLayout.setOnClickListener(svipBlackToastListener);
            this.addWelcomeText.setOnClickListener(addWelcomeListener);
            this.avatarLayout.setOnClickListener(avatarListener);
            this.massNotRejectLayout.setOnClickListener(svipBlackToastListener);
            this.blacklistText.setOnClickListener(blacklistListener);
            this.rejectMessagingText.setOnClickListener(rejectMessagingListener);
        }
        // According to the adapter, setChecked is skipped when the switch already shows the value,
        // so pushing a value that came back from the switch does not set off another change.
        if ((dirtyFlags & 0x1840000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.addMeFriendSwitch, viewModelIsAddMeFriendGetValue);
        }
        // Runs only when bit 24 is set, that is, on the constructor's bind or after invalidateAll.
        // No plain OnCheckedChangeListener is passed (null). Each check change is forwarded to the
        // given binding listener, and because these listeners are final fields they never need to
        // be re-attached after a view-model change.
        if ((dirtyFlags & 0x1000000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.addMeFriendSwitch, null, mAddMeFriendSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.nearMessageSwitch, null, mNearMessageSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.showNearSwitch, null, mShowNearSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.hideAccountSwitch, null, mHideAccountSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.hideOnlineSwitch, null, mHideOnlineSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.showAdSwitch, null, mShowAdSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.lookMsgSwitch, null, mLookMsgSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.giveCardSwitch, null, mGiveCardSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.groupHariMsgSwitch, null, mGroupHariMsgSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.banVoiceVideoSwitch, null, mBanVoiceVideoSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.massNotRejectSwitch, null, mMassNotRejectSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.strangerFriendSwitch, null, mStrangerFriendSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.checkNameplateSwitch, null, mCheckNameplateSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.refuseSecretLetterSwitch, null, mRefuseSecretLetterSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.inputStateSwitch, null, mInputStateSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.saveAlbumSwitch, null, mSaveAlbumSwitchListener);
        }
        // Passes the raw Integer to setVisibility. For example, 4 (View.INVISIBLE) hides both rows
        // but keeps their space, while 8 (View.GONE) also removes it.
        if ((dirtyFlags & 0x1800200L) != 0) {
            this.nearMessageLayout.setVisibility(viewModelGetNearShowGetValue);
            this.showNearLayout.setVisibility(viewModelGetNearShowGetValue);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.nearMessageSwitch, viewModelIsNearMessageGetValue);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.showNearSwitch, viewModelIsShowNearGetValue);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.hideAccountSwitch, viewModelIsHideAccountGetValue);
        }
        // When isVip is false or missing, both switches stop accepting taps, but their checked
        // state is still set from the view model.
        if ((dirtyFlags & 0x1800002L) != 0) {
            this.hideAccountSwitch.setClickable(viewModelIsVipGetValue);
            this.hideOnlineSwitch.setClickable(viewModelIsVipGetValue);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.hideOnlineSwitch, viewModelIsHideOnlineGetValue);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.showAdSwitch, viewModelIsShowAdGetValue);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.lookMsgSwitch, viewModelIsLookMsgGetValue);
        }
        // The same isSVip value sets the clickability of all three switches.
        if ((dirtyFlags & 0x1800004L) != 0) {
            this.lookMsgSwitch.setClickable(viewModelIsSVipGetValue);
            this.giveCardSwitch.setClickable(viewModelIsSVipGetValue);
            this.groupHariMsgSwitch.setClickable(viewModelIsSVipGetValue);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.giveCardSwitch, viewModelIsGiveCardGetValue);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.groupHariMsgSwitch, viewModelIsGroupHariMsgGetValue);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.banVoiceVideoSwitch, viewModelIsBanVoiceVideoGetValue);
        }
        // When isBlackSVip is false, taps on these two switches are no longer handled by the
        // switches.
        if ((dirtyFlags & 0x1800020L) != 0) {
            this.banVoiceVideoSwitch.setClickable(viewModelIsBlackSVipGetValue);
            this.massNotRejectSwitch.setClickable(viewModelIsBlackSVipGetValue);
        }
        if ((dirtyFlags & 0x1c00000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.massNotRejectSwitch, viewModelIsMassNotRejectMsgGetValue);
        }
        // Only the stranger-friend layout follows this Integer. Its switch state comes from the
        // separate isStrangerFriend slot, bit 14.
        if ((dirtyFlags & 0x1800040L) != 0) {
            this.strangerFriendLayout.setVisibility(viewModelGetStrangerFriendShowGetValue);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.strangerFriendSwitch, viewModelIsStrangerFriendGetValue);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
            this.nameplateLayout.setVisibility(viewModelIsShowNameplateGetValue);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkNameplateSwitch, viewModelIsCheckNameplateGetValue);
        }
        // Both views always take the same visibility value.
        if ((dirtyFlags & 0x1800400L) != 0) {
            this.refuseSecretLetterLayout.setVisibility(viewModelIsShowMessagingGetValue);
            this.rejectMessagingText.setVisibility(viewModelIsShowMessagingGetValue);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.refuseSecretLetterSwitch, viewModelGetRefuseSecretLetterGetValue);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.inputStateSwitch, viewModelIsInputStateGetValue);
        }
        // This is the last apply step. The order of the steps does not matter, because each writes
        // to different view properties, but every mask must stay identical to its read block
        // above.
        if ((dirtyFlags & 0x1880000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.saveAlbumSwitch, viewModelIsSaveAlbumGetValue);
        }
    }
}
