/*
 * Connects a notification-settings layout to a NotificationSetViewModel. Fifteen LiveData values
 * from the view model set switch checked states, alpha, clickability, visibility and two texts,
 * while click listeners and inverse-binding callbacks send user actions back. Every change is
 * first stored as a bit in mDirtyFlags by invalidateAll, setViewModel or onFieldChange.
 * executeBindings later takes and clears those bits under the instance lock and touches only the
 * views whose mask matches. Bit 15 (view model replaced) and bit 16 (full invalidation) are in
 * every mask, so either one refreshes all dependent views; click listeners are attached only while
 * a non-null view model is set.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.ui.viewmodule.NotificationSetViewModel;

import ui.listeners.NotificationSetFirstChangeListener;
import ui.listeners.NotificationSetSecondChangeListener;
import ui.listeners.NotificationSetBannerClickListener;
import ui.listeners.NotificationSetLocNoticeClickListener;
import ui.listeners.NotificationSetDisturbTimeClickListener;
import ui.listeners.NotificationDisturbToastListener;
import ui.listeners.NotificationBackNoticeListener;
import ui.listeners.NotificationTipVoiceListener;
import ui.listeners.NotificationGroupChatListener;
import ui.listeners.NotificationCallVoiceListener;

/**
 * Uses rootLayout, titleText, valueText, actionText and mViewModel inherited from
 * ActivityNotificationSetBinding. After construction, every read or write of mDirtyFlags in this
 * class happens inside synchronized(this).
 */
public class ActivityNotificationSetBindingImpl extends ActivityNotificationSetBinding {

    /**
     * Switch checked from isNewMsgNotification; user toggles reach notifySwitchListener, installed
     * as its inverse-binding callback.
     */
    public final Switch mboundView1;
    /**
     * Shown or hidden by the Integer held in isBannerContent.
     */
    public final LinearLayout mboundView10;
    /**
     * Its clicks go to channelListener.
     */
    public final TextView mboundView12;
    /**
     * One of the rows whose clicks go to the shared itemListener.
     */
    public final LinearLayout mboundView14;
    /**
     * Checked from isTeamMsgNotification, faded by alphaSwitch and made unclickable while
     * isSuddenlyDisturb is true; toggles reach clickTeamSwitchListener.
     */
    public final Switch mboundView15;
    /**
     * Checked from isSpecialBless; toggles reach specialBlessSwitchListener.
     */
    public final Switch mboundView16;
    /**
     * Checked from isSuddenlyDisturb, whose value also decides whether mboundView15, 3, 5 and 7
     * accept taps; toggles reach suddenlyDisturbSwitchListener.
     */
    public final Switch mboundView17;
    /**
     * Its visibility follows isShowDisturbTime, together with mboundView20.
     */
    public final LinearLayout mboundView18;
    public final LinearLayout mboundView2;
    public final TextView mboundView20;
    public final TextView mboundView21;
    public final TextView mboundView22;
    public final TextView mboundView23;
    /**
     * Checked from isSound, faded by alphaSwitch and unclickable while isSuddenlyDisturb is true;
     * toggles reach soundSwitchListener.
     */
    public final Switch mboundView3;
    public final LinearLayout mboundView4;
    /**
     * Checked from isShock, with the same alpha and clickability rules as mboundView3; toggles
     * reach shockSwitchListener.
     */
    public final Switch mboundView5;
    public final LinearLayout mboundView6;
    /**
     * Checked from isPrivateBanner, with the same alpha and clickability rules as mboundView3;
     * toggles reach privateBannerSwitchListener.
     */
    public final Switch mboundView7;
    /**
     * Checked from isTeamBanner, but its alpha comes from alphaTeamNoticeSwitch and its
     * clickability from isClickTeamMsgNotification instead of the shared values; toggles reach
     * teamBannerSwitchListener.
     */
    public final Switch mboundView9;
    // Click listeners, created lazily and bound to the current view model
    public NotificationDisturbToastListener itemListener;
    /**
     * Attached to mboundView23. These listener objects are kept once built; a later rebind with a
     * non-null view model only repoints their value field, and one with a null view model leaves
     * the fields in place but detaches them from the views.
     */
    public NotificationCallVoiceListener blessListener;
    /**
     * Attached to titleText.
     */
    public NotificationBackNoticeListener contentListener;
    /**
     * Attached to valueText.
     */
    public NotificationSetBannerClickListener bannerTextListener;
    /**
     * Attached to actionText.
     */
    public NotificationSetDisturbTimeClickListener disturbTimeListener;
    /**
     * Attached to mboundView12.
     */
    public NotificationSetLocNoticeClickListener channelListener;
    /**
     * Attached to mboundView21.
     */
    public NotificationGroupChatListener teamRowListener;
    /**
     * Attached to mboundView22.
     */
    public NotificationTipVoiceListener msgRowListener;
    // Inverse Binding Event Handlers
    public final NotificationSetSecondChangeListener notifySwitchListener = new NotificationSetSecondChangeListener(this, 0);
    public final NotificationSetFirstChangeListener clickTeamSwitchListener = new NotificationSetFirstChangeListener(this, 1);
    public final NotificationSetSecondChangeListener specialBlessSwitchListener = new NotificationSetSecondChangeListener(this, 1);
    public final NotificationSetFirstChangeListener suddenlyDisturbSwitchListener = new NotificationSetFirstChangeListener(this, 2);
    public final NotificationSetSecondChangeListener soundSwitchListener = new NotificationSetSecondChangeListener(this, 2);
    public final NotificationSetFirstChangeListener shockSwitchListener = new NotificationSetFirstChangeListener(this, 3);
    public final NotificationSetSecondChangeListener privateBannerSwitchListener = new NotificationSetSecondChangeListener(this, 3);
    public final NotificationSetFirstChangeListener teamBannerSwitchListener = new NotificationSetFirstChangeListener(this, 4);
    /**
     * Installed on valueText as its text inverse callback, not on a switch.
     */
    public final NotificationSetSecondChangeListener bannerTextWatcher = new NotificationSetSecondChangeListener(this, 4);
    /**
     * Index 0 of the first handler class, installed on actionText.
     */
    public final NotificationSetFirstChangeListener disturbTimeWatcher = new NotificationSetFirstChangeListener(this, 0);
    // Pending changes, see the flag mapping at the end of the class
    public long mDirtyFlags = -1L;

    public ActivityNotificationSetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings scans root for 24 slots, indices 0 to 23; the slot numbers used below assume
        // that layout's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, null));
    }
    /**
     * Casts each slot to the view type it is used as, so a slot holding another type throws
     * ClassCastException here. Slots 8, 13, 11 and 19 go to the superclass constructor rather than
     * to fields of this class.
     */
    private ActivityNotificationSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            );
        // Clears the tag each mapped view carried after mapping; slot 0 is cleared below but kept
        // in no field.
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Switch) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (Switch) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (Switch) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (Switch) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (Switch) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Switch) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Switch) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (Switch) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.actionText.setTag(null);
        // Runs after the tag clearing above, so the tag it puts on root is not erased again if
        // root is one of the mapped views.
        setRootTag(root);
        // Sets bit 16 so the first executeBindings fills every property and installs the
        // inverse-binding callbacks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Called outside the lock and after the bit is stored, so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setViewModel((NotificationSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(NotificationSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding with property id 3, the same id accepted by
        // setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsClickTeamMsgNotification((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAlphaTeamNoticeSwitch((MutableLiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelBannerContent((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNewMsgNotification((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAlphaSwitch((MutableLiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelIsSpecialBless((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsBannerContent((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsSound((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShock((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsTeamBanner((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsPrivateBanner((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelDisturbTime((MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsTeamMsgNotification((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsShowDisturbTime((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelIsSuddenlyDisturb((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0; any other fieldId returns false and sets no
     * bit. The bit set is what executeBindings checks before reading that LiveData again.
     */
    private boolean onChangeViewModelIsClickTeamMsgNotification(MutableLiveData<java.lang.Boolean> ViewModelIsClickTeamMsgNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlphaTeamNoticeSwitch(MutableLiveData<java.lang.Float> ViewModelAlphaTeamNoticeSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerContent(MutableLiveData<java.lang.String> ViewModelBannerContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewMsgNotification(MutableLiveData<java.lang.Boolean> ViewModelIsNewMsgNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlphaSwitch(MutableLiveData<java.lang.Float> ViewModelAlphaSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSpecialBless(MutableLiveData<java.lang.Boolean> ViewModelIsSpecialBless, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Integer from this LiveData is passed unchanged to setVisibility of mboundView10.
     */
    private boolean onChangeViewModelIsBannerContent(MutableLiveData<java.lang.Integer> ViewModelIsBannerContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSound(MutableLiveData<java.lang.Boolean> ViewModelIsSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShock(MutableLiveData<java.lang.Boolean> ViewModelIsShock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTeamBanner(MutableLiveData<java.lang.Boolean> ViewModelIsTeamBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPrivateBanner(MutableLiveData<java.lang.Boolean> ViewModelIsPrivateBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisturbTime(MutableLiveData<java.lang.String> ViewModelDisturbTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTeamMsgNotification(MutableLiveData<java.lang.Boolean> ViewModelIsTeamMsgNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Integer from this LiveData is passed unchanged to setVisibility of mboundView18 and
     * mboundView20.
     */
    private boolean onChangeViewModelIsShowDisturbTime(MutableLiveData<java.lang.Integer> ViewModelIsShowDisturbTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 feeds one checked state and four clickable flags, all applied under mask 0x1c000.
     */
    private boolean onChangeViewModelIsSuddenlyDisturb(MutableLiveData<java.lang.Boolean> ViewModelIsSuddenlyDisturb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared before any view is touched, so a LiveData change arriving during this pass
            // sets a fresh bit and causes another pass instead of being wiped.
            mDirtyFlags = 0L;
        }
        // Read once so every block below works on the same instance even if setViewModel runs
        // meanwhile.
        NotificationSetViewModel viewModel = mViewModel;
        float alphaSwitchValue = 0.0F;
        NotificationSetDisturbTimeClickListener boundDisturbTimeListener;
        NotificationDisturbToastListener boundItemListener;
        boolean clickTeamMsgNotificationValue;
        float alphaTeamNoticeSwitchValue;
        CharSequence bannerContentValue;
        boolean newMsgNotificationValue;
        boolean shockValue;
        boolean privateBannerValue;
        boolean teamMsgNotificationValue;
        boolean notSuddenlyDisturb;
        NotificationCallVoiceListener boundBlessListener;
        int bannerContentVisibility;
        boolean teamBannerValue;
        NotificationGroupChatListener boundTeamRowListener;
        CharSequence disturbTimeValue;
        NotificationSetBannerClickListener boundBannerTextListener;
        NotificationTipVoiceListener boundMsgRowListener;
        NotificationSetLocNoticeClickListener boundChannelListener;
        NotificationBackNoticeListener boundContentListener;
        boolean specialBlessValue;
        boolean soundValue;
        boolean suddenlyDisturbValue;
        int disturbTimeVisibility;

        // 0x1ffff covers bits 0 to 16; with none set every value takes the defaults in the final
        // else and no view is changed.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // Each mask joins a property's own bit with 0x8000 and 0x10000: 0x18001 is bit 0
            // (isClickTeamMsgNotification) plus a new view model plus full invalidation.
            if ((dirtyFlags & 0x18001L) != 0L) {
                LiveData viewModelIsClickTeamMsgNotification;
                if (viewModel != null) {
                    viewModelIsClickTeamMsgNotification = viewModel.isClickTeamMsgNotification();
                } else {
                    viewModelIsClickTeamMsgNotification = null;
                }
                // Moves the observer for id 0 to the current LiveData and drops the old one; with
                // a null view model it only removes the old registration, so the old model's
                // changes stop setting bit 0.
                updateLiveDataRegistration(0, viewModelIsClickTeamMsgNotification);
                // safeUnbox turns a null, from a missing view model or a LiveData with no value
                // yet, into false, which leaves mboundView9 unclickable.
                clickTeamMsgNotificationValue = ViewDataBinding.safeUnbox(viewModelIsClickTeamMsgNotification != null
                        ? (Boolean) viewModelIsClickTeamMsgNotification.getValue() : null);
            } else {
                clickTeamMsgNotificationValue = false;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                LiveData viewModelAlphaTeamNoticeSwitch;
                if (viewModel != null) {
                    viewModelAlphaTeamNoticeSwitch = viewModel.getAlphaTeamNoticeSwitch();
                } else {
                    viewModelAlphaTeamNoticeSwitch = null;
                }
                updateLiveDataRegistration(1, viewModelAlphaTeamNoticeSwitch);
                // A null Float becomes 0.0F, which makes mboundView9 fully transparent.
                alphaTeamNoticeSwitchValue = ViewDataBinding.safeUnbox(viewModelAlphaTeamNoticeSwitch != null
                        ? (Float) viewModelAlphaTeamNoticeSwitch.getValue() : null);
            } else {
                alphaTeamNoticeSwitchValue = 0.0F;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                LiveData viewModelBannerContent;
                if (viewModel != null) {
                    viewModelBannerContent = viewModel.getBannerContent();
                } else {
                    viewModelBannerContent = null;
                }
                updateLiveDataRegistration(2, viewModelBannerContent);
                // Kept as a CharSequence without unboxing; a null value is passed to setText of
                // valueText as is.
                if (viewModelBannerContent != null) {
                    bannerContentValue = (CharSequence) viewModelBannerContent.getValue();
                } else {
                    bannerContentValue = null;
                }
            } else {
                bannerContentValue = null;
            }
            // Listeners are refreshed only for a new view model or full invalidation; ordinary
            // LiveData changes leave them alone.
            if ((dirtyFlags & 0x18000L) != 0L && viewModel != null) {
                boundBlessListener = blessListener;
                if (boundBlessListener == null) {
                    boundBlessListener = new NotificationCallVoiceListener();
                    blessListener = boundBlessListener;
                }
                // The reused object is repointed at the current view model, so the same instance
                // serves the new one.
                boundBlessListener.value = viewModel;
                boundBannerTextListener = bannerTextListener;
                if (boundBannerTextListener == null) {
                    boundBannerTextListener = new NotificationSetBannerClickListener();
                    bannerTextListener = boundBannerTextListener;
                }
                boundBannerTextListener.value = viewModel;
                boundChannelListener = channelListener;
                if (boundChannelListener == null) {
                    boundChannelListener = new NotificationSetLocNoticeClickListener();
                    channelListener = boundChannelListener;
                }
                boundChannelListener.value = viewModel;
                boundDisturbTimeListener = disturbTimeListener;
                if (boundDisturbTimeListener == null) {
                    boundDisturbTimeListener = new NotificationSetDisturbTimeClickListener();
                    disturbTimeListener = boundDisturbTimeListener;
                }
                boundDisturbTimeListener.value = viewModel;
                boundItemListener = itemListener;
                if (boundItemListener == null) {
                    boundItemListener = new NotificationDisturbToastListener();
                    itemListener = boundItemListener;
                }
                boundItemListener.value = viewModel;
                boundContentListener = contentListener;
                if (boundContentListener == null) {
                    boundContentListener = new NotificationBackNoticeListener();
                    contentListener = boundContentListener;
                }
                boundContentListener.value = viewModel;
                boundMsgRowListener = msgRowListener;
                if (boundMsgRowListener == null) {
                    boundMsgRowListener = new NotificationTipVoiceListener();
                    msgRowListener = boundMsgRowListener;
                }
                boundMsgRowListener.value = viewModel;
                boundTeamRowListener = teamRowListener;
                if (boundTeamRowListener == null) {
                    boundTeamRowListener = new NotificationGroupChatListener();
                    teamRowListener = boundTeamRowListener;
                }
                boundTeamRowListener.value = viewModel;
            } else {
                // Reached when the mask does not match, or when it matches but the view model is
                // null; in the second case these nulls are installed below and the views stop
                // reacting to clicks.
                boundTeamRowListener = null;
                boundDisturbTimeListener = null;
                boundBlessListener = null;
                boundBannerTextListener = null;
                boundChannelListener = null;
                boundItemListener = null;
                boundContentListener = null;
                boundMsgRowListener = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData viewModelIsNewMsgNotification;
                if (viewModel != null) {
                    viewModelIsNewMsgNotification = viewModel.isNewMsgNotification();
                } else {
                    viewModelIsNewMsgNotification = null;
                }
                updateLiveDataRegistration(3, viewModelIsNewMsgNotification);
                newMsgNotificationValue = ViewDataBinding.safeUnbox(viewModelIsNewMsgNotification != null
                        ? (Boolean) viewModelIsNewMsgNotification.getValue() : null);
            } else {
                newMsgNotificationValue = false;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData viewModelAlphaSwitch;
                if (viewModel != null) {
                    viewModelAlphaSwitch = viewModel.getAlphaSwitch();
                } else {
                    viewModelAlphaSwitch = null;
                }
                updateLiveDataRegistration(4, viewModelAlphaSwitch);
                // When this block is skipped, alphaSwitchValue keeps its 0.0F initializer, which
                // is never applied because setAlpha checks the same mask.
                alphaSwitchValue = ViewDataBinding.safeUnbox(viewModelAlphaSwitch != null
                        ? (Float) viewModelAlphaSwitch.getValue() : null);
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                LiveData viewModelIsSpecialBless;
                if (viewModel != null) {
                    viewModelIsSpecialBless = viewModel.isSpecialBless();
                } else {
                    viewModelIsSpecialBless = null;
                }
                updateLiveDataRegistration(5, viewModelIsSpecialBless);
                specialBlessValue = ViewDataBinding.safeUnbox(viewModelIsSpecialBless != null
                        ? (Boolean) viewModelIsSpecialBless.getValue() : null);
            } else {
                specialBlessValue = false;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                LiveData viewModelIsBannerContent;
                if (viewModel != null) {
                    viewModelIsBannerContent = viewModel.isBannerContent();
                } else {
                    viewModelIsBannerContent = null;
                }
                updateLiveDataRegistration(6, viewModelIsBannerContent);
                // A missing Integer becomes 0, equal to View.VISIBLE, so mboundView10 is shown
                // while isBannerContent has no value.
                bannerContentVisibility = ViewDataBinding.safeUnbox(viewModelIsBannerContent != null
                        ? (Integer) viewModelIsBannerContent.getValue() : null);
            } else {
                bannerContentVisibility = 0;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                LiveData viewModelIsSound;
                if (viewModel != null) {
                    viewModelIsSound = viewModel.isSound();
                } else {
                    viewModelIsSound = null;
                }
                updateLiveDataRegistration(7, viewModelIsSound);
                soundValue = ViewDataBinding.safeUnbox(viewModelIsSound != null
                        ? (Boolean) viewModelIsSound.getValue() : null);
            } else {
                soundValue = false;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                LiveData viewModelIsShock;
                if (viewModel != null) {
                    viewModelIsShock = viewModel.isShock();
                } else {
                    viewModelIsShock = null;
                }
                updateLiveDataRegistration(8, viewModelIsShock);
                shockValue = ViewDataBinding.safeUnbox(viewModelIsShock != null
                        ? (Boolean) viewModelIsShock.getValue() : null);
            } else {
                shockValue = false;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                LiveData viewModelIsTeamBanner;
                if (viewModel != null) {
                    viewModelIsTeamBanner = viewModel.isTeamBanner();
                } else {
                    viewModelIsTeamBanner = null;
                }
                updateLiveDataRegistration(9, viewModelIsTeamBanner);
                teamBannerValue = ViewDataBinding.safeUnbox(viewModelIsTeamBanner != null
                        ? (Boolean) viewModelIsTeamBanner.getValue() : null);
            } else {
                teamBannerValue = false;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                LiveData viewModelIsPrivateBanner;
                if (viewModel != null) {
                    viewModelIsPrivateBanner = viewModel.isPrivateBanner();
                } else {
                    viewModelIsPrivateBanner = null;
                }
                updateLiveDataRegistration(10, viewModelIsPrivateBanner);
                privateBannerValue = ViewDataBinding.safeUnbox(viewModelIsPrivateBanner != null
                        ? (Boolean) viewModelIsPrivateBanner.getValue() : null);
            } else {
                privateBannerValue = false;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                LiveData viewModelDisturbTime;
                if (viewModel != null) {
                    viewModelDisturbTime = viewModel.getDisturbTime();
                } else {
                    viewModelDisturbTime = null;
                }
                updateLiveDataRegistration(11, viewModelDisturbTime);
                if (viewModelDisturbTime != null) {
                    // Passed to setText of actionText as is, null included.
                    disturbTimeValue = (CharSequence) viewModelDisturbTime.getValue();
                } else {
                    disturbTimeValue = null;
                }
            } else {
                disturbTimeValue = null;
            }
            if ((dirtyFlags & 0x19000L) != 0L) {
                LiveData viewModelIsTeamMsgNotification;
                if (viewModel != null) {
                    viewModelIsTeamMsgNotification = viewModel.isTeamMsgNotification();
                } else {
                    viewModelIsTeamMsgNotification = null;
                }
                updateLiveDataRegistration(12, viewModelIsTeamMsgNotification);
                teamMsgNotificationValue = ViewDataBinding.safeUnbox(viewModelIsTeamMsgNotification != null
                        ? (Boolean) viewModelIsTeamMsgNotification.getValue() : null);
            } else {
                teamMsgNotificationValue = false;
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                LiveData viewModelIsShowDisturbTime;
                if (viewModel != null) {
                    viewModelIsShowDisturbTime = viewModel.isShowDisturbTime();
                } else {
                    viewModelIsShowDisturbTime = null;
                }
                updateLiveDataRegistration(13, viewModelIsShowDisturbTime);
                // As with the banner row, a missing value becomes 0 (View.VISIBLE), so
                // mboundView18 and mboundView20 are shown.
                disturbTimeVisibility = ViewDataBinding.safeUnbox(viewModelIsShowDisturbTime != null
                        ? (Integer) viewModelIsShowDisturbTime.getValue() : null);
            } else {
                disturbTimeVisibility = 0;
            }
            if ((dirtyFlags & 0x1c000L) != 0L) {
                LiveData viewModelIsSuddenlyDisturb;
                if (viewModel != null) {
                    viewModelIsSuddenlyDisturb = viewModel.isSuddenlyDisturb();
                } else {
                    viewModelIsSuddenlyDisturb = null;
                }
                updateLiveDataRegistration(14, viewModelIsSuddenlyDisturb);
                suddenlyDisturbValue = ViewDataBinding.safeUnbox(viewModelIsSuddenlyDisturb != null
                        ? (Boolean) viewModelIsSuddenlyDisturb.getValue() : null);
                // Negated value: when isSuddenlyDisturb is true, mboundView15, 3, 5 and 7 become
                // unclickable; a null value counts as false and leaves them clickable.
                notSuddenlyDisturb = ViewDataBinding.safeUnbox(Boolean.valueOf(!suddenlyDisturbValue));
            } else {
                notSuddenlyDisturb = false;
                suddenlyDisturbValue = false;
            }
        } else {
            alphaSwitchValue = 0.0F;
            alphaTeamNoticeSwitchValue = 0.0F;
            boundBlessListener = null;
            boundTeamRowListener = null;
            bannerContentVisibility = 0;
            notSuddenlyDisturb = false;
            boundDisturbTimeListener = null;
            newMsgNotificationValue = false;
            suddenlyDisturbValue = false;
            boundMsgRowListener = null;
            boundContentListener = null;
            boundItemListener = null;
            boundChannelListener = null;
            boundBannerTextListener = null;
            disturbTimeValue = null;
            teamBannerValue = false;
            privateBannerValue = false;
            shockValue = false;
            soundValue = false;
            disturbTimeVisibility = 0;
            specialBlessValue = false;
            teamMsgNotificationValue = false;
            clickTeamMsgNotificationValue = false;
            bannerContentValue = null;
        }
        // boundItemListener is shared by five views: rootLayout (the group row) and mboundView14, 2, 4 and 6.
        // Replacing it changes all of them.
        if ((dirtyFlags & 0x18000L) != 0L) {
            // All twelve click targets are replaced together; with a null view model each of them
            // loses its click handler.
            this.rootLayout.setOnClickListener(boundItemListener);
            this.mboundView12.setOnClickListener(boundChannelListener);
            this.mboundView14.setOnClickListener(boundItemListener);
            this.mboundView2.setOnClickListener(boundItemListener);
            this.mboundView21.setOnClickListener(boundTeamRowListener);
            this.mboundView22.setOnClickListener(boundMsgRowListener);
            this.mboundView23.setOnClickListener(boundBlessListener);
            this.mboundView4.setOnClickListener(boundItemListener);
            this.mboundView6.setOnClickListener(boundItemListener);
            this.titleText.setOnClickListener(boundContentListener);
            this.valueText.setOnClickListener(boundBannerTextListener);
            this.actionText.setOnClickListener(boundDisturbTimeListener);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, newMsgNotificationValue);
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            // Only bit 16 installs the inverse-binding callbacks, so setViewModel does not
            // reinstall them; the handlers are built with this binding rather than with the view
            // model. The null second argument means no other checked-change listener is added.
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, notifySwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView15, (android.widget.CompoundButton.OnCheckedChangeListener)null, clickTeamSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView16, (android.widget.CompoundButton.OnCheckedChangeListener)null, specialBlessSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView17, (android.widget.CompoundButton.OnCheckedChangeListener)null, suddenlyDisturbSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, soundSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, shockSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, privateBannerSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView9, (android.widget.CompoundButton.OnCheckedChangeListener)null, teamBannerSwitchListener);
            // Only an inverse listener is installed after text changes. Edits in valueText and
            // actionText are reported through these watchers.
            TextViewBindingAdapter.setTextWatcher(this.valueText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bannerTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.actionText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, disturbTimeWatcher);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            // The raw Integer from isBannerContent is used as the visibility constant.
            this.mboundView10.setVisibility(bannerContentVisibility);
        }
        // View.setAlpha exists only from API level 11, hence the guard; on older levels the alpha
        // is computed but not applied.
        if ((dirtyFlags & 0x18010L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            // Four switches share alphaSwitch; mboundView9 gets its own alpha further down.
            this.mboundView15.setAlpha(alphaSwitchValue);
            this.mboundView3.setAlpha(alphaSwitchValue);
            this.mboundView5.setAlpha(alphaSwitchValue);
            this.mboundView7.setAlpha(alphaSwitchValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            // Example: isSuddenlyDisturb true makes mboundView17 checked and notSuddenlyDisturb
            // false, so mboundView15, 3, 5 and 7 stop responding to taps while keeping their
            // checked states.
            this.mboundView15.setClickable(notSuddenlyDisturb);
            CompoundButtonBindingAdapter.setChecked(this.mboundView17, suddenlyDisturbValue);
            this.mboundView3.setClickable(notSuddenlyDisturb);
            this.mboundView5.setClickable(notSuddenlyDisturb);
            this.mboundView7.setClickable(notSuddenlyDisturb);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            // mboundView15 takes its checked state from bit 12 and its clickability from bit 14,
            // so the two can change on separate passes.
            CompoundButtonBindingAdapter.setChecked(this.mboundView15, teamMsgNotificationValue);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView16, specialBlessValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            // Both views always share the same visibility value.
            this.mboundView18.setVisibility(disturbTimeVisibility);
            this.mboundView20.setVisibility(disturbTimeVisibility);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, soundValue);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, shockValue);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, privateBannerValue);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, teamBannerValue);
        }
        if ((dirtyFlags & 0x18002L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            // Separate from the alpha shared by the other four switches.
            this.mboundView9.setAlpha(alphaTeamNoticeSwitchValue);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            // Clickability of mboundView9 depends only on isClickTeamMsgNotification, not on
            // isSuddenlyDisturb.
            this.mboundView9.setClickable(clickTeamMsgNotificationValue);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            // On the first pass this runs after bannerTextWatcher is installed above, so writing
            // the text here can reach that watcher as well.
            TextViewBindingAdapter.setText(this.valueText, bannerContentValue);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            // Same ordering as valueText: the disturbTimeWatcher is already installed when this
            // text is written.
            TextViewBindingAdapter.setText(this.actionText, disturbTimeValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isClickTeamMsgNotification
        flag 1 (0x2L): viewModel.alphaTeamNoticeSwitch
        flag 2 (0x4L): viewModel.bannerContent
        flag 3 (0x8L): viewModel.isNewMsgNotification
        flag 4 (0x10L): viewModel.alphaSwitch
        flag 5 (0x20L): viewModel.isSpecialBless
        flag 6 (0x40L): viewModel.isBannerContent
        flag 7 (0x80L): viewModel.isSound
        flag 8 (0x100L): viewModel.isShock
        flag 9 (0x200L): viewModel.isTeamBanner
        flag 10 (0x400L): viewModel.isPrivateBanner
        flag 11 (0x800L): viewModel.disturbTime
        flag 12 (0x1000L): viewModel.isTeamMsgNotification
        flag 13 (0x2000L): viewModel.isShowDisturbTime
        flag 14 (0x4000L): viewModel.isSuddenlyDisturb
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
