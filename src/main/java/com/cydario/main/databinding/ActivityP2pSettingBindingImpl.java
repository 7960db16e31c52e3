/*
 * Binds the P2P chat settings screen to a P2PSettingModel: it reads the model's LiveData fields
 * into switches, texts and layout visibility, and points click listeners at the current model.
 * Each LiveData is registered under a local id from 0 to 10, and a change to one of them sets the
 * matching bit in mDirtyFlags through onFieldChange. Setting the model sets bit 0x800, and
 * invalidateAll sets bit 0x1000. executeBindings later takes and clears those bits and updates
 * only the views whose masks intersect them, so a single LiveData change touches one view while a
 * new model or full invalidation refreshes everything.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.commonlib.uikit.view.HeadImageView;
import app.binding.ids.BR;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.chat.P2PSettingModel;

import app.ui.listener.P2PClearListener;
import app.ui.listener.P2PCreateTeamListener;
import app.ui.listener.P2PReportListener;
import app.ui.listener.P2PSettingChatBgListener;
import app.ui.listener.BaseChatSetSwitchListener;
import app.ui.listener.P2PSettingClearRecordingListener;
import app.ui.listener.P2PSettingSwitchListener;
import app.ui.listener.P2PSettingLookRecordingListener;
import app.ui.listener.P2PSettingVoiceVideoBlackListener;
import app.ui.listener.P2PStealthListener;
import app.ui.listener.P2PUserInfoListener;

/**
 * Layout-specific binding whose views come from the 25-slot array built by mapBindings; the
 * superclass holds the view model and five of the views.
 */
public class ActivityP2pSettingBindingImpl extends ActivityP2pSettingBinding {

    // views that have an id but no binding expression
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // click listeners, created lazily and bound to the current view model
    public P2PReportListener reportListener;
    public P2PUserInfoListener userInfoListener;
    public P2PClearListener clearListener;
    public P2PStealthListener stealthListener;
    public P2PSettingVoiceVideoBlackListener voiceVideoBlackListener;
    public P2PSettingClearRecordingListener clearRecordingListener;
    public P2PSettingLookRecordingListener lookRecordingListener;
    public P2PSettingChatBgListener chatBgListener;
    public P2PCreateTeamListener createTeamListener;
    // two-way binding listeners
    public final P2PSettingSwitchListener notificationCheckedAttrChanged = new P2PSettingSwitchListener(this, 0);
    /**
     * Switch listeners are paired by index: P2PSettingSwitchListener uses 0–3 and
     * BaseChatSetSwitchListener uses 0–2, each built with this binding. None of them depends on
     * the view model, so executeBindings attaches them only on a full rebind.
     */
    public final BaseChatSetSwitchListener stealthCheckedAttrChanged = new BaseChatSetSwitchListener(this, 0);
    public final P2PSettingSwitchListener voiceAndVideoCheckedAttrChanged = new P2PSettingSwitchListener(this, 1);
    public final BaseChatSetSwitchListener chatTopCheckedAttrChanged = new BaseChatSetSwitchListener(this, 1);
    public final P2PSettingSwitchListener chatNoDisturbCheckedAttrChanged = new P2PSettingSwitchListener(this, 2);
    public final BaseChatSetSwitchListener burnAfterReadingCheckedAttrChanged = new BaseChatSetSwitchListener(this, 2);
    public final P2PSettingSwitchListener timingClearTextAttrChanged = new P2PSettingSwitchListener(this, 3);
    // bits 0x1..0x400: live data fields, 0x800: view model, 0x1000: everything
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout userInfoLayout;
    /**
     * Bound views from here down are filled once in the private constructor and never reassigned.
     */
    public final TextView burnAfterReadTimeText;
    public final Switch notificationSwitch;
    public final LinearLayout stealthLayout;
    public final Switch stealthSwitch;
    public final LinearLayout voiceVideoLayout;
    public final Switch voiceAndVideoSwitch;
    public final RelativeLayout cleanXiaomiLayout;
    public final TextView clearRecordingText;
    public final TextView reportText;
    public final TextView lookRecordingText;
    public final TextView chatBgText;
    public final Switch chatTopSwitch;
    public final Switch chatNoDisturbSwitch;
    public final LinearLayout burnXiaomiLayout;
    public final Switch burnAfterReadingSwitch;
    public final LinearLayout burnAfterReadTimeLayout;

    static {
        // Slots 20–24 in the bindings array hold views that are only looked up by id; slots 0–19
        // are found through binding tags, which is why the array size passed to mapBindings is 25.
        sViewsWithIds.put(R.id.ivAvatar, 20);
        sViewsWithIds.put(R.id.tvUserName, 21);
        sViewsWithIds.put(R.id.mSeekBar, 22);
        sViewsWithIds.put(R.id.lable1, 23);
        sViewsWithIds.put(R.id.lable2, 24);
    }

    /**
     * mapBindings walks the inflated tree once and places each tagged or listed view into its slot
     * of a 25-element array, which the private constructor then unpacks.
     */
    public ActivityP2pSettingBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ActivityP2pSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five views go to the superclass fields; slots 20, 21 and 22 come from sViewsWithIds
        // above, so they carry no binding expression.
        super(bindingComponent, root
            , (HeadImageView) bindings[2]
            , (HeadImageView) bindings[20]
            , (SeekBar) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[21]
            );
        // Tags are cleared on every bound view after mapping, so the binding tags used to find
        // them do not remain on the views.
        this.friendHeadImageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.userInfoLayout = (LinearLayout) bindings[1];
        this.userInfoLayout.setTag(null);
        this.burnAfterReadTimeText = (TextView) bindings[10];
        this.burnAfterReadTimeText.setTag(null);
        this.notificationSwitch = (Switch) bindings[11];
        this.notificationSwitch.setTag(null);
        this.stealthLayout = (LinearLayout) bindings[12];
        this.stealthLayout.setTag(null);
        this.stealthSwitch = (Switch) bindings[13];
        this.stealthSwitch.setTag(null);
        this.voiceVideoLayout = (LinearLayout) bindings[14];
        this.voiceVideoLayout.setTag(null);
        this.voiceAndVideoSwitch = (Switch) bindings[15];
        this.voiceAndVideoSwitch.setTag(null);
        this.cleanXiaomiLayout = (RelativeLayout) bindings[16];
        this.cleanXiaomiLayout.setTag(null);
        this.clearRecordingText = (TextView) bindings[18];
        this.clearRecordingText.setTag(null);
        this.reportText = (TextView) bindings[19];
        this.reportText.setTag(null);
        this.lookRecordingText = (TextView) bindings[3];
        this.lookRecordingText.setTag(null);
        this.chatBgText = (TextView) bindings[4];
        this.chatBgText.setTag(null);
        this.chatTopSwitch = (Switch) bindings[5];
        this.chatTopSwitch.setTag(null);
        this.chatNoDisturbSwitch = (Switch) bindings[6];
        this.chatNoDisturbSwitch.setTag(null);
        this.burnXiaomiLayout = (LinearLayout) bindings[7];
        this.burnXiaomiLayout.setTag(null);
        this.burnAfterReadingSwitch = (Switch) bindings[8];
        this.burnAfterReadingSwitch.setTag(null);
        this.burnAfterReadTimeLayout = (LinearLayout) bindings[9];
        this.burnAfterReadTimeLayout.setTag(null);
        this.nameTextView.setTag(null);
        // Tags the root with this binding so the framework can find the binding again from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every LiveData and attaches
        // every listener, even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Overwriting rather than OR-ing is enough because every mask tested in executeBindings
        // includes 0x1000, so this one bit forces every branch.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it now; several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, whether from a LiveData change, a new model or a full invalidation, counts
        // as pending work.
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts and is the same id setViewModel reports
        // through notifyPropertyChanged; any other id returns false so the caller knows the
        // variable was not applied.
        if (3 == variableId) {
            setViewModel((P2PSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(P2PSettingModel ViewModel) {
        // The field is written outside the lock; executeBindings reads it once into a local, so a
        // pass sees a single model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every LiveData mask and of the listener mask 0x1800. A new
            // model therefore re-reads every LiveData from it, moves every observer registration
            // over to it and repoints every click listener.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of updateLiveDataRegistration in executeBindings. Id
        // n sets bit 1 << n, so id 6 (isShowburnAfterReadTime) sets 0x40 and id 10
        // (isVoiceAndVideo) sets 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBurnAfterReadingApplicationRequestLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowCleanXiaomiApplicationRequestLiveData((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowBurnXiaomiApplicationRequestLiveData((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelChatTopApplicationRequestLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsNotificationApplicationRequestLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelChatNoDisturbApplicationRequestLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowburnAfterReadTimeApplicationRequestLiveData((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsStealthApplicationRequestLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelBurnAfterReadTimeApplicationRequestLiveData((MutableLiveData<CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelGetTimingClearText((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsVoiceAndVideo((MutableLiveData<Boolean>) object, fieldId);
        }
        // An id outside 0–10 is ignored and requests no rebind.
        return false;
    }
    private boolean onChangeViewModelIsBurnAfterReadingApplicationRequestLiveData(MutableLiveData<Boolean> ViewModelIsBurnAfterReadingApplicationRequestLiveData, int fieldId) {
        // Only a whole-value change (BR._all) dirties the view. Returning true tells the framework
        // to schedule a rebind, and returning false leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for local id 1, bit 0x2; the Integer value is used as a visibility.
     */
    private boolean onChangeViewModelIsShowCleanXiaomiApplicationRequestLiveData(MutableLiveData<Integer> ViewModelIsShowCleanXiaomiApplicationRequestLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, bit 0x4, another Integer visibility.
     */
    private boolean onChangeViewModelIsShowBurnXiaomiApplicationRequestLiveData(MutableLiveData<Integer> ViewModelIsShowBurnXiaomiApplicationRequestLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, bit 0x8, the chat-top switch value.
     */
    private boolean onChangeViewModelChatTopApplicationRequestLiveData(MutableLiveData<Boolean> ViewModelChatTopApplicationRequestLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, bit 0x10, the notification switch value.
     */
    private boolean onChangeViewModelIsNotificationApplicationRequestLiveData(MutableLiveData<Boolean> ViewModelIsNotificationApplicationRequestLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, bit 0x20, the no-disturb switch value.
     */
    private boolean onChangeViewModelChatNoDisturbApplicationRequestLiveData(MutableLiveData<Boolean> ViewModelChatNoDisturbApplicationRequestLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40, visibility of the burn-after-read time row.
     */
    private boolean onChangeViewModelIsShowburnAfterReadTimeApplicationRequestLiveData(MutableLiveData<Integer> ViewModelIsShowburnAfterReadTimeApplicationRequestLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, bit 0x80, the stealth switch value.
     */
    private boolean onChangeViewModelIsStealthApplicationRequestLiveData(MutableLiveData<Boolean> ViewModelIsStealthApplicationRequestLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, bit 0x100, a CharSequence shown as text rather than a switch state.
     */
    private boolean onChangeViewModelBurnAfterReadTimeApplicationRequestLiveData(MutableLiveData<CharSequence> ViewModelBurnAfterReadTimeApplicationRequestLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, bit 0x200, the String written into nameTextView.
     */
    private boolean onChangeViewModelGetTimingClearText(MutableLiveData<String> ViewModelGetTimingClearText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, bit 0x400, the highest LiveData bit; 0x800 and 0x1000 sit just above it.
     */
    private boolean onChangeViewModelIsVoiceAndVideo(MutableLiveData<Boolean> ViewModelIsVoiceAndVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a LiveData change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every branch below uses the same model even if setViewModel runs
        // concurrently.
        P2PSettingModel viewModel = mViewModel;
        P2PSettingChatBgListener chatBg;
        P2PCreateTeamListener createTeam;
        P2PReportListener report;
        P2PUserInfoListener userInfo;
        P2PClearListener clear;
        P2PStealthListener stealth;
        P2PSettingVoiceVideoBlackListener voiceVideoBlack;
        P2PSettingClearRecordingListener clearRecording;
        P2PSettingLookRecordingListener lookRecording;
        String viewModelGetTimingClearTextGetValue;
        CharSequence viewModelBurnAfterReadTimeGetValue;
        boolean notificationChecked;
        boolean chatNoDisturbChecked;
        boolean chatTopChecked;
        int burnXiaomiVisibility;
        boolean burnAfterReadingChecked;
        int burnAfterReadTimeVisibility;
        int cleanXiaomiVisibility;
        boolean stealthChecked;
        boolean voiceAndVideoChecked;

        // 0x1fff covers all thirteen bits, 0x1 through 0x1000, so this block runs whenever
        // anything is dirty.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // Listeners are refreshed only for a new model (0x800) or a full rebind (0x1000). A
            // plain LiveData change such as 0x80 skips this and leaves the existing click
            // listeners in place.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                chatBg = this.chatBgListener;
                if (chatBg == null) {
                    chatBg = new P2PSettingChatBgListener();
                    this.chatBgListener = chatBg;
                }
                // Listener objects are created once and reused; only their viewModel field is
                // replaced, so views keep the same listener instance across model changes.
                chatBg.viewModel = viewModel;
                createTeam = this.createTeamListener;
                if (createTeam == null) {
                    createTeam = new P2PCreateTeamListener();
                    this.createTeamListener = createTeam;
                }
                createTeam.viewModel = viewModel;
                report = this.reportListener;
                if (report == null) {
                    report = new P2PReportListener();
                    this.reportListener = report;
                }
                report.viewModel = viewModel;
                userInfo = this.userInfoListener;
                if (userInfo == null) {
                    userInfo = new P2PUserInfoListener();
                    this.userInfoListener = userInfo;
                }
                userInfo.viewModel = viewModel;
                clear = this.clearListener;
                if (clear == null) {
                    clear = new P2PClearListener();
                    this.clearListener = clear;
                }
                clear.viewModel = viewModel;
                stealth = this.stealthListener;
                if (stealth == null) {
                    stealth = new P2PStealthListener();
                    this.stealthListener = stealth;
                }
                stealth.viewModel = viewModel;
                voiceVideoBlack = this.voiceVideoBlackListener;
                if (voiceVideoBlack == null) {
                    voiceVideoBlack = new P2PSettingVoiceVideoBlackListener();
                    this.voiceVideoBlackListener = voiceVideoBlack;
                }
                voiceVideoBlack.viewModel = viewModel;
                clearRecording = this.clearRecordingListener;
                if (clearRecording == null) {
                    clearRecording = new P2PSettingClearRecordingListener();
                    this.clearRecordingListener = clearRecording;
                }
                clearRecording.viewModel = viewModel;
                lookRecording = this.lookRecordingListener;
                if (lookRecording == null) {
                    lookRecording = new P2PSettingLookRecordingListener();
                    this.lookRecordingListener = lookRecording;
                }
                lookRecording.viewModel = viewModel;
            } else {
                // With no model, every click listener local becomes null, and the 0x1800 block
                // below then removes the click handlers from the views.
                chatBg = null;
                createTeam = null;
                report = null;
                userInfo = null;
                clear = null;
                stealth = null;
                voiceVideoBlack = null;
                clearRecording = null;
                lookRecording = null;
            }
            // Each LiveData block follows the same mask, its own bit plus 0x1800. For example,
            // flags 0x1 re-read only isBurnAfterReading, while flags 0x800 re-read all eleven
            // fields.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData viewModelIsBurnAfterReading;
                if (viewModel != null) {
                    // read view.viewModel.isBurnAfterReading
                    viewModelIsBurnAfterReading = viewModel.isBurnAfterReading();
                } else {
                    viewModelIsBurnAfterReading = null;
                }
                // Swaps the observer for local id 0 onto the LiveData just read; passing null when
                // the model is null drops the old registration, so a previous model no longer
                // triggers rebinds.
                updateLiveDataRegistration(0, viewModelIsBurnAfterReading);
                // safeUnbox turns a missing LiveData or a null value into false, so the switch
                // shows unchecked rather than throwing.
                burnAfterReadingChecked = ViewDataBinding.safeUnbox(viewModelIsBurnAfterReading != null
                        ? (Boolean) viewModelIsBurnAfterReading.getValue() : null);
            } else {
                burnAfterReadingChecked = false;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData viewModelIsShowCleanXiaomi;
                if (viewModel != null) {
                    // read view.viewModel.isShowCleanXiaomi
                    viewModelIsShowCleanXiaomi = viewModel.isShowCleanXiaomi();
                } else {
                    viewModelIsShowCleanXiaomi = null;
                }
                updateLiveDataRegistration(1, viewModelIsShowCleanXiaomi);
                // A null Integer unboxes to 0, which equals View.VISIBLE, so the layout shows when
                // the model has no value yet.
                cleanXiaomiVisibility = ViewDataBinding.safeUnbox(viewModelIsShowCleanXiaomi != null
                        ? (Integer) viewModelIsShowCleanXiaomi.getValue() : null);
            } else {
                cleanXiaomiVisibility = 0;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData viewModelIsShowBurnXiaomi;
                if (viewModel != null) {
                    // read view.viewModel.isShowBurnXiaomi
                    viewModelIsShowBurnXiaomi = viewModel.isShowBurnXiaomi();
                } else {
                    viewModelIsShowBurnXiaomi = null;
                }
                updateLiveDataRegistration(2, viewModelIsShowBurnXiaomi);
                // Same rule as above: no model or no value leaves this layout visible.
                burnXiaomiVisibility = ViewDataBinding.safeUnbox(viewModelIsShowBurnXiaomi != null
                        ? (Integer) viewModelIsShowBurnXiaomi.getValue() : null);
            } else {
                burnXiaomiVisibility = 0;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData viewModelChatTop;
                if (viewModel != null) {
                    // read view.viewModel.chatTop
                    viewModelChatTop = viewModel.isChatTop();
                } else {
                    viewModelChatTop = null;
                }
                updateLiveDataRegistration(3, viewModelChatTop);
                chatTopChecked = ViewDataBinding.safeUnbox(viewModelChatTop != null
                        ? (Boolean) viewModelChatTop.getValue() : null);
            } else {
                chatTopChecked = false;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData viewModelIsNotification;
                if (viewModel != null) {
                    // read view.viewModel.isNotification
                    viewModelIsNotification = viewModel.isNotification();
                } else {
                    viewModelIsNotification = null;
                }
                updateLiveDataRegistration(4, viewModelIsNotification);
                notificationChecked = ViewDataBinding.safeUnbox(viewModelIsNotification != null
                        ? (Boolean) viewModelIsNotification.getValue() : null);
            } else {
                notificationChecked = false;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData viewModelChatNoDisturb;
                if (viewModel != null) {
                    // read view.viewModel.chatNoDisturb
                    viewModelChatNoDisturb = viewModel.isChatNoDisturb();
                } else {
                    viewModelChatNoDisturb = null;
                }
                updateLiveDataRegistration(5, viewModelChatNoDisturb);
                chatNoDisturbChecked = ViewDataBinding.safeUnbox(viewModelChatNoDisturb != null
                        ? (Boolean) viewModelChatNoDisturb.getValue() : null);
            } else {
                chatNoDisturbChecked = false;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData viewModelIsShowburnAfterReadTime;
                if (viewModel != null) {
                    // read view.viewModel.isShowburnAfterReadTime
                    viewModelIsShowburnAfterReadTime = viewModel.isShowburnAfterReadTime();
                } else {
                    viewModelIsShowburnAfterReadTime = null;
                }
                updateLiveDataRegistration(6, viewModelIsShowburnAfterReadTime);
                // As with the other visibilities, a missing value yields 0 and shows the time row.
                burnAfterReadTimeVisibility = ViewDataBinding.safeUnbox(viewModelIsShowburnAfterReadTime != null
                        ? (Integer) viewModelIsShowburnAfterReadTime.getValue() : null);
            } else {
                burnAfterReadTimeVisibility = 0;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData viewModelIsStealth;
                if (viewModel != null) {
                    // read view.viewModel.isStealth
                    viewModelIsStealth = viewModel.isStealth();
                } else {
                    viewModelIsStealth = null;
                }
                updateLiveDataRegistration(7, viewModelIsStealth);
                stealthChecked = ViewDataBinding.safeUnbox(viewModelIsStealth != null
                        ? (Boolean) viewModelIsStealth.getValue() : null);
            } else {
                stealthChecked = false;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData viewModelBurnAfterReadTime;
                if (viewModel != null) {
                    // read view.viewModel.burnAfterReadTime
                    viewModelBurnAfterReadTime = viewModel.getBurnAfterReadTime();
                } else {
                    viewModelBurnAfterReadTime = null;
                }
                updateLiveDataRegistration(8, viewModelBurnAfterReadTime);
                // Text values are not unboxed; a null CharSequence is passed straight to setText.
                if (viewModelBurnAfterReadTime != null) {
                    viewModelBurnAfterReadTimeGetValue = (CharSequence) viewModelBurnAfterReadTime.getValue();
                } else {
                    viewModelBurnAfterReadTimeGetValue = null;
                }
            } else {
                viewModelBurnAfterReadTimeGetValue = null;
            }
            // 0x1a00 is 0x200 together with the model and full-rebind bits.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData viewModelGetTimingClearText;
                if (viewModel != null) {
                    // read view.viewModel.getTimingClearText
                    viewModelGetTimingClearText = viewModel.getTimingClearText();
                } else {
                    viewModelGetTimingClearText = null;
                }
                updateLiveDataRegistration(9, viewModelGetTimingClearText);
                if (viewModelGetTimingClearText != null) {
                    viewModelGetTimingClearTextGetValue = (String) viewModelGetTimingClearText.getValue();
                } else {
                    viewModelGetTimingClearTextGetValue = null;
                }
            } else {
                viewModelGetTimingClearTextGetValue = null;
            }
            // 0x1c00 is 0x400 together with 0x800 and 0x1000.
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData viewModelIsVoiceAndVideo;
                if (viewModel != null) {
                    // read view.viewModel.isVoiceAndVideo
                    viewModelIsVoiceAndVideo = viewModel.isVoiceAndVideo();
                } else {
                    viewModelIsVoiceAndVideo = null;
                }
                updateLiveDataRegistration(10, viewModelIsVoiceAndVideo);
                voiceAndVideoChecked = ViewDataBinding.safeUnbox(viewModelIsVoiceAndVideo != null
                        ? (Boolean) viewModelIsVoiceAndVideo.getValue() : null);
            } else {
                voiceAndVideoChecked = false;
            }
        } else {
            // Reached only when no bit is set. Every mask below lies inside 0x1fff, so all of
            // these defaults are discarded without touching any view.
            report = null;
            viewModelBurnAfterReadTimeGetValue = null;
            stealthChecked = false;
            chatBg = null;
            notificationChecked = false;
            voiceAndVideoChecked = false;
            lookRecording = null;
            clearRecording = null;
            voiceVideoBlack = null;
            stealth = null;
            clear = null;
            userInfo = null;
            createTeam = null;
            viewModelGetTimingClearTextGetValue = null;
            burnAfterReadTimeVisibility = 0;
            burnAfterReadingChecked = false;
            burnXiaomiVisibility = 0;
            chatNoDisturbChecked = false;
            chatTopChecked = false;
            cleanXiaomiVisibility = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x1800L) != 0L) {
            // A null listener here, meaning no model, removes the click handler from each view.
            this.friendHeadImageView.setOnClickListener(createTeam);
            this.userInfoLayout.setOnClickListener(userInfo);
            this.stealthLayout.setOnClickListener(stealth);
            this.voiceVideoLayout.setOnClickListener(voiceVideoBlack);
            this.clearRecordingText.setOnClickListener(clearRecording);
            this.reportText.setOnClickListener(report);
            this.lookRecordingText.setOnClickListener(lookRecording);
            this.chatBgText.setOnClickListener(chatBg);
            // nameTextView receives the clear listener here and its text from getTimingClearText
            // at the end of this method.
            this.nameTextView.setOnClickListener(clear);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            // The adapter skips setText when the text is unchanged, so a repeated identical value
            // does not reset the view.
            TextViewBindingAdapter.setText(this.burnAfterReadTimeText, viewModelBurnAfterReadTimeGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            // setChecked from the data binding adapter only calls through when the state differs,
            // which keeps the two-way listener from bouncing the same value back into the model.
            CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, notificationChecked);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Bit 0x1000 is set only by the initial -1 flags or by invalidateAll, so these
            // listeners are attached once per full rebind and survive model changes.
            CompoundButtonBindingAdapter.setListeners(this.notificationSwitch, null, notificationCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.stealthSwitch, null, stealthCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.voiceAndVideoSwitch, null, voiceAndVideoCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.chatTopSwitch, null, chatTopCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.chatNoDisturbSwitch, null, chatNoDisturbCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.burnAfterReadingSwitch, null, burnAfterReadingCheckedAttrChanged);
            // Only the after-text-changed slot carries a listener; the two nulls leave before- and
            // on-change callbacks unset, so edits in nameTextView reach
            // timingClearTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.nameTextView, null, null, null, timingClearTextAttrChanged);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            // Updated for a stealth change (0x80), a new model or a full rebind.
            CompoundButtonBindingAdapter.setChecked(this.stealthSwitch, stealthChecked);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            // Updated for a voice-and-video change (0x400), a new model or a full rebind.
            CompoundButtonBindingAdapter.setChecked(this.voiceAndVideoSwitch, voiceAndVideoChecked);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            // The Integer from the model is passed directly, so it must be one of the View
            // visibility constants.
            this.cleanXiaomiLayout.setVisibility(cleanXiaomiVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            // Updated for a chat-top change (0x8), a new model or a full rebind.
            CompoundButtonBindingAdapter.setChecked(this.chatTopSwitch, chatTopChecked);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            // Updated for a no-disturb change (0x20), a new model or a full rebind.
            CompoundButtonBindingAdapter.setChecked(this.chatNoDisturbSwitch, chatNoDisturbChecked);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            // Driven by local id 2; like the other visibilities, it takes the raw Integer.
            this.burnXiaomiLayout.setVisibility(burnXiaomiVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            // Updated for a burn-after-reading change (0x1), a new model or a full rebind.
            CompoundButtonBindingAdapter.setChecked(this.burnAfterReadingSwitch, burnAfterReadingChecked);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            // Driven by local id 6; a missing value keeps the time row visible.
            this.burnAfterReadTimeLayout.setVisibility(burnAfterReadTimeVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            // This write and the text watcher attached above form a two-way pair on nameTextView;
            // setText ignores equal text, so a value echoed back from the watcher does not loop.
            TextViewBindingAdapter.setText(this.nameTextView, viewModelGetTimingClearTextGetValue);
        }
    }
}
