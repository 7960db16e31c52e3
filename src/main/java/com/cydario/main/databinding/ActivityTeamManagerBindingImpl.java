/*
 * Keeps the views of a team-management screen in step with a TeamManagerViewModel. The constructor
 * pulls its views out of the inflated layout by slot index, and the view model arrives through
 * setViewModel or setVariable. Each LiveData the view model exposes is observed under its own
 * numbered slot. A change in that LiveData sets one bit in mDirtyFlags through onFieldChange.
 * executeBindings later copies and clears those bits, re-reads only the values whose bits are set
 * and pushes them into switches, texts, visibilities and click listeners. Bit 22 marks a new view
 * model and bit 23 a full invalidation, and either one forces every value to be refreshed.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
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

import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

import app.ui.listener.TeamManagerToggleListener;
import app.ui.listener.TeamManagerSwitchListener;
import app.ui.listener.TeamManagerGroupMemberClearClickListener;
import app.ui.listener.TeamManagerIncreaseNumberClickListener;
import app.ui.listener.TeamManagerGroupMemberClickListener;
import app.ui.listener.TeamManagerGroupExpansionClickListener;
import app.ui.listener.TeamManagerMsgLenListener;
import app.ui.listener.TeamManagerTransferListener;
import app.ui.listener.TeamManagerEditInfoClickListener;
import app.ui.listener.TeamManagerApplyListener;
import app.ui.listener.TeamManagerFindWayClickListener;
import app.ui.listener.TeamManagerAddWayClickListener;
import app.ui.listener.TeamManagerAutoMuteToastClickListener;
import app.ui.listener.TeamManagerBackListButtonClickListener;
import app.ui.listener.TeamManagerSetManagerClickListener;

/**
 * Extends ActivityTeamManagerBinding, which holds the muteSwitch view and the mViewModel field
 * used here. This class fills them and keeps them current.
 */
public class ActivityTeamManagerBindingImpl extends ActivityTeamManagerBinding  {

    /**
     * No included sub-layouts, so mapBindings is given null here and every slot is a plain view of
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that mapBindings finds by id rather than by tag.
     * Views found by tag do not appear in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // variables
    public TeamManagerSetManagerClickListener mNicknameHandler;
    /**
     * Click handlers, one per handler type. Each stays null until the first executeBindings that
     * sees a non-null view model. It is then created once and kept, and only its viewModel field
     * is repointed on later passes. This keeps the listener instance on each view the same across
     * view model swaps.
     */
    public TeamManagerGroupExpansionClickListener mNoticeHandler;
    public TeamManagerMsgLenListener mTeamLevelHandler;
    public TeamManagerTransferListener mTransferHandler;
    public TeamManagerEditInfoClickListener mAvatarHandler;
    public TeamManagerApplyListener mTeamSettingsHandler;
    public TeamManagerFindWayClickListener mMemberListHandler;
    public TeamManagerAddWayClickListener mLeaveHandler;
    public TeamManagerAutoMuteToastClickListener mMuteHandler;
    public TeamManagerBackListButtonClickListener mCodeHandler;
    public TeamManagerGroupMemberClearClickListener mTeamNameHandler;
    public TeamManagerIncreaseNumberClickListener mInviteHandler;
    public TeamManagerGroupMemberClickListener mQrHandler;
    /**
     * Listeners for the checked state of the switches. Each is built once with this binding and a
     * small integer, and the integers 0 to 6 recur between the two listener types. They are final,
     * so the same instances are reattached every time bit 23 is set.
     */
    public final TeamManagerSwitchListener mMuteCheckListener = new TeamManagerSwitchListener(this, 2);
    public final TeamManagerToggleListener mGroupSwitchListener = new TeamManagerToggleListener(this, 3);
    public final TeamManagerSwitchListener mHornSwitchListener = new TeamManagerSwitchListener(this, 3);
    public final TeamManagerToggleListener mInOutSwitchListener = new TeamManagerToggleListener(this, 4);
    public final TeamManagerSwitchListener mSaveMediaSwitchListener = new TeamManagerSwitchListener(this, 4);
    public final TeamManagerToggleListener mGroupVoteSwitchListener = new TeamManagerToggleListener(this, 5);
    public final TeamManagerSwitchListener mNoticeSwitchListener = new TeamManagerSwitchListener(this, 5);
    public final TeamManagerToggleListener mAnonymousSwitchListener = new TeamManagerToggleListener(this, 6);
    public final TeamManagerSwitchListener mBanScreenSwitchListener = new TeamManagerSwitchListener(this, 6);
    public final TeamManagerToggleListener mProtectionSwitchListener = new TeamManagerToggleListener(this, 0);
    public final TeamManagerSwitchListener mMemberLookSwitchListener = new TeamManagerSwitchListener(this, 0);
    public final TeamManagerToggleListener mBanVideoSwitchListener = new TeamManagerToggleListener(this, 1);
    public final TeamManagerSwitchListener mMuteSwitchListener = new TeamManagerSwitchListener(this, 1);
    public final TeamManagerToggleListener mTeamRankSwitchListener = new TeamManagerToggleListener(this, 2);
    /**
     * One bit per tracked input. Bits 0–21 are the LiveData slots, bit 22 the view model reference
     * and bit 23 a full invalidation. Starting at -1 makes hasPendingBindings true until the first
     * pass. The constructor's invalidateAll replaces it with 0x800000 anyway.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView transferText;
    /**
     * Views fetched from the binding slots in the constructor. They are final and never
     * reassigned, so executeBindings can write to them without null checks.
     */
    public final LinearLayout msgLenLayout;
    public final TextView msgLenText;
    public final Switch forwardImgVideoSwitch;
    public final Switch saveImgVideoSwitch;
    public final Switch sendGroupHornSwitch;
    public final Switch sendGroupVoteSwitch;
    public final Switch anonymousSwitch;
    public final LinearLayout teamLevelLayout;
    public final Switch notificationSwitch;
    public final TextView addWayText;
    public final Switch banScreenSwitch;
    public final Switch banScreenVideoSwitch;
    public final Switch memberProtectionSwitch;
    public final Switch memberLookSwitch;
    public final Switch inOutNoticeSwitch;
    public final LinearLayout setManagerLayout;
    public final TextView teamJoinApplyText;
    public final LinearLayout groupMemberLayout;
    public final TextView teamJoinWayText;
    public final LinearLayout increaseNumberLayout;
    public final TextView groupMemberClearText;
    public final TextView teamFindWayText;
    public final TextView backListText;
    public final TextView muteListText;
    public final TextView editInfoText;
    public final TextView applyText;
    public final TextView findWayText;
    public final TextView groupExpansionText;
    public final Switch teamRankSwitch;
    public final Switch msgLenSwitch;

    static {
        // lable1 fills slot 32; the muted-list row (binding_33) takes the last of the 34 slots.
        sViewsWithIds.put(R.id.lable1, 32);
    }

    /**
     * The count 34 is the size of the slot array that mapBindings returns. Both sIncludes and
     * sViewsWithIds feed that lookup, so a view added to the layout must get a slot below this
     * count.
     */
    public ActivityTeamManagerBindingImpl(View view, DataBindingComponent component) {
        // The count 34 must cover every slot used below, 0 through 33. A larger index would fall
        // outside the array.
        this(view, component, ViewDataBinding.mapBindings(component, view, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Pulls each view out of its slot and clears the tag that located it. It then registers this
     * binding on the root and schedules the first pass. All final fields must be assigned before
     * invalidateAll, because the pass that follows writes to every one of them.
     */
    private ActivityTeamManagerBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 18 is handed to the base class, which stores it as muteSwitch. That is why no local
        // field for slot 18 is assigned below.
        super(component, view, (Switch) bindings[18]);
        // Clearing the tags removes the markers mapBindings used to find these views, leaving the
        // tags free for other use. The root layout in slot 0 is cleared the same way but not kept
        // in a field.
        muteSwitch.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        transferText = (TextView) bindings[1];
        transferText.setTag(null);
        msgLenLayout = (LinearLayout) bindings[10];
        msgLenLayout.setTag(null);
        msgLenText = (TextView) bindings[11];
        msgLenText.setTag(null);
        forwardImgVideoSwitch = (Switch) bindings[12];
        forwardImgVideoSwitch.setTag(null);
        saveImgVideoSwitch = (Switch) bindings[13];
        saveImgVideoSwitch.setTag(null);
        sendGroupHornSwitch = (Switch) bindings[14];
        sendGroupHornSwitch.setTag(null);
        sendGroupVoteSwitch = (Switch) bindings[15];
        sendGroupVoteSwitch.setTag(null);
        anonymousSwitch = (Switch) bindings[16];
        anonymousSwitch.setTag(null);
        teamLevelLayout = (LinearLayout) bindings[17];
        teamLevelLayout.setTag(null);
        notificationSwitch = (Switch) bindings[19];
        notificationSwitch.setTag(null);
        addWayText = (TextView) bindings[2];
        addWayText.setTag(null);
        banScreenSwitch = (Switch) bindings[20];
        banScreenSwitch.setTag(null);
        banScreenVideoSwitch = (Switch) bindings[21];
        banScreenVideoSwitch.setTag(null);
        memberProtectionSwitch = (Switch) bindings[22];
        memberProtectionSwitch.setTag(null);
        memberLookSwitch = (Switch) bindings[23];
        memberLookSwitch.setTag(null);
        inOutNoticeSwitch = (Switch) bindings[24];
        inOutNoticeSwitch.setTag(null);
        setManagerLayout = (LinearLayout) bindings[25];
        setManagerLayout.setTag(null);
        teamJoinApplyText = (TextView) bindings[26];
        teamJoinApplyText.setTag(null);
        groupMemberLayout = (LinearLayout) bindings[27];
        groupMemberLayout.setTag(null);
        teamJoinWayText = (TextView) bindings[28];
        teamJoinWayText.setTag(null);
        increaseNumberLayout = (LinearLayout) bindings[29];
        increaseNumberLayout.setTag(null);
        groupMemberClearText = (TextView) bindings[3];
        groupMemberClearText.setTag(null);
        teamFindWayText = (TextView) bindings[30];
        teamFindWayText.setTag(null);
        backListText = (TextView) bindings[31];
        backListText.setTag(null);
        // Slot 33 is the highest index read here. Slot 32 belongs to lable1 and is resolved by id
        // but not stored in any field.
        muteListText = (TextView) bindings[33];
        muteListText.setTag(null);
        editInfoText = (TextView) bindings[4];
        editInfoText.setTag(null);
        applyText = (TextView) bindings[5];
        applyText.setTag(null);
        findWayText = (TextView) bindings[6];
        findWayText.setTag(null);
        groupExpansionText = (TextView) bindings[7];
        groupExpansionText.setTag(null);
        teamRankSwitch = (Switch) bindings[8];
        teamRankSwitch.setTag(null);
        msgLenSwitch = (Switch) bindings[9];
        msgLenSwitch.setTag(null);
        // Ties this binding object to the root view, so the binding for an already-inflated view
        // can be looked up from the view itself.
        setRootTag(view);
        // Sets bit 23 and requests a rebind, so the first executeBindings refreshes every value
        // and also attaches the switch listeners, whose block runs only when bit 23 is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any single-slot bits already pending are
                // dropped, which is harmless because bit 23 covers all of them.
                mDirtyFlags = 0x800000L;
        }
        // Only schedules the work; the views change later, when executeBindings runs.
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
        // Same id that setViewModel passes to notifyPropertyChanged, so both paths refer to one
        // variable.
        if (3 == variableId) {
            setViewModel((TeamManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(TeamManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses OR so that bits already pending for single LiveData changes are kept alongside
            // bit 22.
            mDirtyFlags |= 0x400000L;
        }
        // Tells observers of this binding that variable 3 changed, before the rebind request.
        notifyPropertyChanged(3);
        // Schedules executeBindings. Several calls before the pass runs merge into one pass,
        // because the flags only accumulate until then.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1<<n. For example, slot 13 (isSuperManager) sets 0x2000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserIsOwner((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTeamJoinWay((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMuteClick((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTeamRank((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMute((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNotification((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSaveImgVideo((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSendGroupVote((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelVisibilityMsgLen((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelMsgLen((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelMsgLenText((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelSendGroupHorn((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelAnonymous((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelSuperManager((MutableLiveData<Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelForwardImgVideo((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelMemberLook((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelTeamJoinApply((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onChangeViewModelInOutNotice((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelBanScreenOpen((MutableLiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelTeamFindWay((MutableLiveData<String>) object, fieldId);
            case 20 :
                return onChangeViewModelMemberProtection((MutableLiveData<Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelBanScreenVideoOpen((MutableLiveData<Boolean>) object, fieldId);
        }
        // A slot outside 0–21 is not one this binding registered, so it marks nothing and asks for
        // no rebind.
        return false;
    }
    /**
     * Pattern shared by all 22 handlers below. A change reported with fieldId 0 sets this slot's
     * bit under the lock and returns true so that a rebind is requested. Any other fieldId returns
     * false and leaves the flags alone.
     */
    private boolean onChangeViewModelUserIsOwner(MutableLiveData<Integer> ViewModelUserIsOwner, int fieldId) {
        // Only fieldId 0 counts as a change here; the LiveData is treated as a single value, not
        // as an object with separate fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamJoinWay(MutableLiveData<String> ViewModelTeamJoinWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteClick(MutableLiveData<Boolean> ViewModelMuteClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamRank(MutableLiveData<Boolean> ViewModelTeamRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMute(MutableLiveData<Boolean> ViewModelMute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotification(MutableLiveData<Boolean> ViewModelNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveImgVideo(MutableLiveData<Boolean> ViewModelSaveImgVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendGroupVote(MutableLiveData<Boolean> ViewModelSendGroupVote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives only the visibility of msgLenLayout. That is an Integer LiveData, distinct
     * from the Boolean in slot 9 and the String in slot 10.
     */
    private boolean onChangeViewModelVisibilityMsgLen(MutableLiveData<Integer> ViewModelVisibilityMsgLen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsgLen(MutableLiveData<Boolean> ViewModelMsgLen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsgLenText(MutableLiveData<String> ViewModelMsgLenText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendGroupHorn(MutableLiveData<Boolean> ViewModelSendGroupHorn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnonymous(MutableLiveData<Boolean> ViewModelAnonymous, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Despite the type, this Integer is used as the visibility of addWayText in executeBindings.
     */
    private boolean onChangeViewModelSuperManager(MutableLiveData<Integer> ViewModelSuperManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForwardImgVideo(MutableLiveData<Boolean> ViewModelForwardImgVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberLook(MutableLiveData<Boolean> ViewModelMemberLook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamJoinApply(MutableLiveData<String> ViewModelTeamJoinApply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInOutNotice(MutableLiveData<Boolean> ViewModelInOutNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBanScreenOpen(MutableLiveData<Boolean> ViewModelBanScreenOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamFindWay(MutableLiveData<String> ViewModelTeamFindWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 is tested in executeBindings as part of 0xd00000, which is this bit plus bits
     * 22 and 23.
     */
    private boolean onChangeViewModelMemberProtection(MutableLiveData<Boolean> ViewModelMemberProtection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 is tested in executeBindings as part of 0xe00000, this bit plus bits 22 and 23.
     */
    private boolean onChangeViewModelBanScreenVideoOpen(MutableLiveData<Boolean> ViewModelBanScreenVideoOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means that a LiveData firing during this pass sets a
        // fresh bit and triggers another pass, instead of being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works with a single view model, even if setViewModel runs
        // meanwhile.
        TeamManagerViewModel viewModel = mViewModel;
        boolean banScreenVideoChecked;
        boolean memberProtectionChecked;
        TeamManagerSetManagerClickListener nicknameHandler;
        TeamManagerBackListButtonClickListener codeHandler;
        TeamManagerAutoMuteToastClickListener muteHandler;
        TeamManagerIncreaseNumberClickListener inviteHandler;
        TeamManagerGroupMemberClickListener qrHandler;
        CharSequence teamJoinWayValue;
        boolean teamRankChecked;
        boolean notificationChecked;
        boolean saveImgVideoChecked;
        boolean sendGroupVoteChecked;
        int msgLenVisibility;
        boolean msgLenChecked;
        CharSequence msgLenValue;
        boolean anonymousChecked;
        int superManagerVisibility;
        boolean memberLookChecked;
        CharSequence teamJoinApplyValue;
        boolean inOutNoticeChecked;
        boolean banScreenChecked;
        CharSequence teamFindWayValue;
        TeamManagerGroupExpansionClickListener noticeHandler;
        TeamManagerFindWayClickListener memberListHandler;
        boolean muteChecked;
        boolean forwardImgVideoChecked;
        TeamManagerEditInfoClickListener avatarHandler;
        TeamManagerAddWayClickListener leaveHandler;
        TeamManagerTransferListener transferHandler;
        TeamManagerGroupMemberClearClickListener teamNameHandler;
        TeamManagerMsgLenListener teamLevelHandler;
        boolean muteClickable;
        boolean sendGroupHornChecked;
        TeamManagerApplyListener teamSettingsHandler;
        int ownerVisibility;

        // 0xffffff covers all 24 bits. When none is set, the else branch only gives the locals
        // definite values, and no view writes below will match.
        if ((dirtyFlags & 0xffffffL) != 0L) {
            // 0xc00001 is this slot's bit plus bits 22 and 23. The value is re-read when the
            // LiveData changes, when the view model changes or on a full invalidation. The same
            // pattern is used for each slot below.
            if ((dirtyFlags & 0xc00001L) != 0L) {
                // With no view model the LiveData is null. Passing null to the registration below
                // drops any observer left on slot 0 from an earlier model.
                LiveData owner = viewModel != null ? viewModel.isOnwer() : null;
                // Registers (or replaces) the observer for slot 0. Later changes then come back
                // through onFieldChange with localFieldId 0, which is why the slot numbers here
                // must match that switch.
                updateLiveDataRegistration(0, owner);
                // safeUnbox turns a missing LiveData or a null value into 0, which is
                // View.VISIBLE. With no view model or no value yet, the two owner-gated texts are
                // shown.
                ownerVisibility = ViewDataBinding.safeUnbox(owner != null ? (Integer) owner.getValue() : null);
            } else {
                // This default is never applied to a view. The setVisibility call below uses the
                // same 0xc00001 mask, so it is skipped whenever this branch runs.
                ownerVisibility = 0;
            }
            // the click handlers only depend on the view model itself
            if ((dirtyFlags & 0xc00000L) != 0L && viewModel != null) {
                // Lazy creation: the field is reused when it is already set, so a second view
                // model reuses the same listener object.
                nicknameHandler = mNicknameHandler;
                if (nicknameHandler == null) {
                    nicknameHandler = new TeamManagerSetManagerClickListener();
                    mNicknameHandler = nicknameHandler;
                }
                // Repointing the existing handler at the current model is what makes its clicks
                // reach the new view model.
                nicknameHandler.viewModel = viewModel;
                noticeHandler = mNoticeHandler;
                if (noticeHandler == null) {
                    noticeHandler = new TeamManagerGroupExpansionClickListener();
                    mNoticeHandler = noticeHandler;
                }
                noticeHandler.viewModel = viewModel;
                teamLevelHandler = mTeamLevelHandler;
                if (teamLevelHandler == null) {
                    teamLevelHandler = new TeamManagerMsgLenListener();
                    mTeamLevelHandler = teamLevelHandler;
                }
                teamLevelHandler.viewModel = viewModel;
                transferHandler = mTransferHandler;
                if (transferHandler == null) {
                    transferHandler = new TeamManagerTransferListener();
                    mTransferHandler = transferHandler;
                }
                transferHandler.viewModel = viewModel;
                avatarHandler = mAvatarHandler;
                if (avatarHandler == null) {
                    avatarHandler = new TeamManagerEditInfoClickListener();
                    mAvatarHandler = avatarHandler;
                }
                avatarHandler.viewModel = viewModel;
                teamSettingsHandler = mTeamSettingsHandler;
                if (teamSettingsHandler == null) {
                    teamSettingsHandler = new TeamManagerApplyListener();
                    mTeamSettingsHandler = teamSettingsHandler;
                }
                teamSettingsHandler.viewModel = viewModel;
                memberListHandler = mMemberListHandler;
                if (memberListHandler == null) {
                    memberListHandler = new TeamManagerFindWayClickListener();
                    mMemberListHandler = memberListHandler;
                }
                memberListHandler.viewModel = viewModel;
                leaveHandler = mLeaveHandler;
                if (leaveHandler == null) {
                    leaveHandler = new TeamManagerAddWayClickListener();
                    mLeaveHandler = leaveHandler;
                }
                leaveHandler.viewModel = viewModel;
                muteHandler = mMuteHandler;
                if (muteHandler == null) {
                    muteHandler = new TeamManagerAutoMuteToastClickListener();
                    mMuteHandler = muteHandler;
                }
                muteHandler.viewModel = viewModel;
                codeHandler = mCodeHandler;
                if (codeHandler == null) {
                    codeHandler = new TeamManagerBackListButtonClickListener();
                    mCodeHandler = codeHandler;
                }
                codeHandler.viewModel = viewModel;
                teamNameHandler = mTeamNameHandler;
                if (teamNameHandler == null) {
                    teamNameHandler = new TeamManagerGroupMemberClearClickListener();
                    mTeamNameHandler = teamNameHandler;
                }
                teamNameHandler.viewModel = viewModel;
                inviteHandler = mInviteHandler;
                if (inviteHandler == null) {
                    inviteHandler = new TeamManagerIncreaseNumberClickListener();
                    mInviteHandler = inviteHandler;
                }
                inviteHandler.viewModel = viewModel;
                qrHandler = mQrHandler;
                if (qrHandler == null) {
                    qrHandler = new TeamManagerGroupMemberClickListener();
                    mQrHandler = qrHandler;
                }
                qrHandler.viewModel = viewModel;
            } else {
                inviteHandler = null;
                qrHandler = null;
                teamNameHandler = null;
                nicknameHandler = null;
                noticeHandler = null;
                teamLevelHandler = null;
                transferHandler = null;
                avatarHandler = null;
                teamSettingsHandler = null;
                memberListHandler = null;
                leaveHandler = null;
                codeHandler = null;
                muteHandler = null;
            }
            if ((dirtyFlags & 0xc00002L) != 0L) {
                // String LiveData are cast straight to CharSequence. A missing LiveData or a null
                // value leaves the text as null.
                LiveData teamJoinWay = viewModel != null ? viewModel.getTeamJoinWay() : null;
                updateLiveDataRegistration(1, teamJoinWay);
                teamJoinWayValue = teamJoinWay != null ? (CharSequence) teamJoinWay.getValue() : null;
            } else {
                teamJoinWayValue = null;
            }
            if ((dirtyFlags & 0xc00004L) != 0L) {
                // The Boolean here does not set a checked state; it controls whether muteSwitch
                // can be clicked.
                LiveData muteClick = viewModel != null ? viewModel.isMuteClick() : null;
                updateLiveDataRegistration(2, muteClick);
                muteClickable = ViewDataBinding.safeUnbox(muteClick != null ? (Boolean) muteClick.getValue() : null);
            } else {
                muteClickable = false;
            }
            if ((dirtyFlags & 0xc00008L) != 0L) {
                LiveData teamRank = viewModel != null ? viewModel.isTeamRank() : null;
                updateLiveDataRegistration(3, teamRank);
                teamRankChecked = ViewDataBinding.safeUnbox(teamRank != null ? (Boolean) teamRank.getValue() : null);
            } else {
                teamRankChecked = false;
            }
            if ((dirtyFlags & 0xc00010L) != 0L) {
                LiveData mute = viewModel != null ? viewModel.isMute() : null;
                updateLiveDataRegistration(4, mute);
                muteChecked = ViewDataBinding.safeUnbox(mute != null ? (Boolean) mute.getValue() : null);
            } else {
                muteChecked = false;
            }
            if ((dirtyFlags & 0xc00020L) != 0L) {
                LiveData notification = viewModel != null ? viewModel.isNotification() : null;
                updateLiveDataRegistration(5, notification);
                notificationChecked = ViewDataBinding.safeUnbox(notification != null ? (Boolean) notification.getValue() : null);
            } else {
                notificationChecked = false;
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                LiveData saveImgVideo = viewModel != null ? viewModel.isSaveImgVideo() : null;
                updateLiveDataRegistration(6, saveImgVideo);
                saveImgVideoChecked = ViewDataBinding.safeUnbox(saveImgVideo != null ? (Boolean) saveImgVideo.getValue() : null);
            } else {
                saveImgVideoChecked = false;
            }
            if ((dirtyFlags & 0xc00080L) != 0L) {
                LiveData sendGroupVote = viewModel != null ? viewModel.isSendGroupVote() : null;
                updateLiveDataRegistration(7, sendGroupVote);
                sendGroupVoteChecked = ViewDataBinding.safeUnbox(sendGroupVote != null ? (Boolean) sendGroupVote.getValue() : null);
            } else {
                sendGroupVoteChecked = false;
            }
            if ((dirtyFlags & 0xc00100L) != 0L) {
                // Integer used directly as a visibility. A null value unboxes to 0, which shows
                // msgLenLayout.
                LiveData visibilityMsgLen = viewModel != null ? viewModel.getVisibilityMsgLen() : null;
                updateLiveDataRegistration(8, visibilityMsgLen);
                msgLenVisibility = ViewDataBinding.safeUnbox(visibilityMsgLen != null ? (Integer) visibilityMsgLen.getValue() : null);
            } else {
                msgLenVisibility = 0;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                // isMsgLen supplies the checked state of msgLenSwitch (slot 9), while getMsgLen
                // below supplies the text of msgLenText (slot 10). They are separate LiveData
                // objects with separate bits.
                LiveData msgLen = viewModel != null ? viewModel.isMsgLen() : null;
                updateLiveDataRegistration(9, msgLen);
                msgLenChecked = ViewDataBinding.safeUnbox(msgLen != null ? (Boolean) msgLen.getValue() : null);
            } else {
                msgLenChecked = false;
            }
            if ((dirtyFlags & 0xc00400L) != 0L) {
                LiveData msgLenTextData = viewModel != null ? viewModel.getMsgLen() : null;
                updateLiveDataRegistration(10, msgLenTextData);
                msgLenValue = msgLenTextData != null ? (CharSequence) msgLenTextData.getValue() : null;
            } else {
                msgLenValue = null;
            }
            if ((dirtyFlags & 0xc00800L) != 0L) {
                LiveData sendGroupHorn = viewModel != null ? viewModel.isSendGroupHorn() : null;
                updateLiveDataRegistration(11, sendGroupHorn);
                sendGroupHornChecked = ViewDataBinding.safeUnbox(sendGroupHorn != null ? (Boolean) sendGroupHorn.getValue() : null);
            } else {
                sendGroupHornChecked = false;
            }
            if ((dirtyFlags & 0xc01000L) != 0L) {
                LiveData anonymous = viewModel != null ? viewModel.isAnonymous() : null;
                updateLiveDataRegistration(12, anonymous);
                anonymousChecked = ViewDataBinding.safeUnbox(anonymous != null ? (Boolean) anonymous.getValue() : null);
            } else {
                anonymousChecked = false;
            }
            if ((dirtyFlags & 0xc02000L) != 0L) {
                // The Integer from isSuperManager becomes the visibility of addWayText. A null
                // value again yields 0 and shows it.
                LiveData superManager = viewModel != null ? viewModel.isSuperManager() : null;
                updateLiveDataRegistration(13, superManager);
                superManagerVisibility = ViewDataBinding.safeUnbox(superManager != null ? (Integer) superManager.getValue() : null);
            } else {
                superManagerVisibility = 0;
            }
            if ((dirtyFlags & 0xc04000L) != 0L) {
                LiveData forwardImgVideo = viewModel != null ? viewModel.isForwardImgVideo() : null;
                updateLiveDataRegistration(14, forwardImgVideo);
                forwardImgVideoChecked = ViewDataBinding.safeUnbox(forwardImgVideo != null ? (Boolean) forwardImgVideo.getValue() : null);
            } else {
                forwardImgVideoChecked = false;
            }
            if ((dirtyFlags & 0xc08000L) != 0L) {
                LiveData memberLook = viewModel != null ? viewModel.isMemberLook() : null;
                updateLiveDataRegistration(15, memberLook);
                memberLookChecked = ViewDataBinding.safeUnbox(memberLook != null ? (Boolean) memberLook.getValue() : null);
            } else {
                memberLookChecked = false;
            }
            if ((dirtyFlags & 0xc10000L) != 0L) {
                LiveData teamJoinApply = viewModel != null ? viewModel.getTeamJoinApply() : null;
                updateLiveDataRegistration(16, teamJoinApply);
                teamJoinApplyValue = teamJoinApply != null ? (CharSequence) teamJoinApply.getValue() : null;
            } else {
                teamJoinApplyValue = null;
            }
            if ((dirtyFlags & 0xc20000L) != 0L) {
                LiveData inOutNotice = viewModel != null ? viewModel.isInOutNotice() : null;
                updateLiveDataRegistration(17, inOutNotice);
                inOutNoticeChecked = ViewDataBinding.safeUnbox(inOutNotice != null ? (Boolean) inOutNotice.getValue() : null);
            } else {
                inOutNoticeChecked = false;
            }
            if ((dirtyFlags & 0xc40000L) != 0L) {
                LiveData banScreenOpen = viewModel != null ? viewModel.isBanScreenOpen() : null;
                updateLiveDataRegistration(18, banScreenOpen);
                banScreenChecked = ViewDataBinding.safeUnbox(banScreenOpen != null ? (Boolean) banScreenOpen.getValue() : null);
            } else {
                banScreenChecked = false;
            }
            if ((dirtyFlags & 0xc80000L) != 0L) {
                LiveData teamFindWay = viewModel != null ? viewModel.getTeamFindWay() : null;
                updateLiveDataRegistration(19, teamFindWay);
                teamFindWayValue = teamFindWay != null ? (CharSequence) teamFindWay.getValue() : null;
            } else {
                teamFindWayValue = null;
            }
            // The mask here is 0xd00000 rather than 0xc00000 plus a lower bit, because bit 20 is
            // 0x100000. Written out, it is 0x100000 | 0x400000 | 0x800000.
            if ((dirtyFlags & 0xd00000L) != 0L) {
                LiveData memberProtection = viewModel != null ? viewModel.isMemberProtection() : null;
                updateLiveDataRegistration(20, memberProtection);
                memberProtectionChecked = ViewDataBinding.safeUnbox(memberProtection != null ? (Boolean) memberProtection.getValue() : null);
            } else {
                memberProtectionChecked = false;
            }
            // Likewise 0xe00000 is bit 21 (0x200000) with bits 22 and 23 added.
            if ((dirtyFlags & 0xe00000L) != 0L) {
                LiveData banScreenVideoOpen = viewModel != null ? viewModel.isBanScreenVideoOpen() : null;
                updateLiveDataRegistration(21, banScreenVideoOpen);
                banScreenVideoChecked = ViewDataBinding.safeUnbox(banScreenVideoOpen != null ? (Boolean) banScreenVideoOpen.getValue() : null);
            } else {
                banScreenVideoChecked = false;
            }
        } else {
            // No bit is set, so none of the writes below will run. These assignments exist only to
            // give every local a value.
            muteHandler = null;
            inviteHandler = null;
            nicknameHandler = null;
            codeHandler = null;
            teamLevelHandler = null;
            qrHandler = null;
            muteChecked = false;
            muteClickable = false;
            teamNameHandler = null;
            leaveHandler = null;
            teamSettingsHandler = null;
            avatarHandler = null;
            transferHandler = null;
            teamFindWayValue = null;
            teamJoinWayValue = null;
            teamJoinApplyValue = null;
            notificationChecked = false;
            anonymousChecked = false;
            sendGroupVoteChecked = false;
            sendGroupHornChecked = false;
            saveImgVideoChecked = false;
            forwardImgVideoChecked = false;
            msgLenValue = null;
            msgLenVisibility = 0;
            noticeHandler = null;
            memberListHandler = null;
            superManagerVisibility = 0;
            banScreenChecked = false;
            banScreenVideoChecked = false;
            memberProtectionChecked = false;
            memberLookChecked = false;
            inOutNoticeChecked = false;
            ownerVisibility = 0;
            teamRankChecked = false;
            msgLenChecked = false;
        }
        // Same mask as the slot-4 read above, so muteChecked is always a freshly read value
        // whenever it is written to the switch.
        if ((dirtyFlags & 0xc00010L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(muteSwitch, muteChecked);
        }
        if ((dirtyFlags & 0xc00004L) != 0L) {
            // Driven by slot 2, not slot 4, so the switch's state and whether it can be clicked
            // change independently of each other.
            muteSwitch.setClickable(muteClickable);
        }
        // two-way "checked" listeners are attached only on the first full binding
        if ((dirtyFlags & 0x800000L) != 0L) {
            // The adapter's setListeners takes a plain checked-change listener (null here) and a
            // listener for changes to the checked attribute. The second is the field passed in
            // each call.
            CompoundButtonBindingAdapter.setListeners(muteSwitch, null, mMuteCheckListener);
            CompoundButtonBindingAdapter.setListeners(forwardImgVideoSwitch, null, mGroupSwitchListener);
            CompoundButtonBindingAdapter.setListeners(saveImgVideoSwitch, null, mHornSwitchListener);
            CompoundButtonBindingAdapter.setListeners(sendGroupHornSwitch, null, mInOutSwitchListener);
            CompoundButtonBindingAdapter.setListeners(sendGroupVoteSwitch, null, mSaveMediaSwitchListener);
            CompoundButtonBindingAdapter.setListeners(anonymousSwitch, null, mGroupVoteSwitchListener);
            CompoundButtonBindingAdapter.setListeners(notificationSwitch, null, mNoticeSwitchListener);
            CompoundButtonBindingAdapter.setListeners(banScreenSwitch, null, mAnonymousSwitchListener);
            CompoundButtonBindingAdapter.setListeners(banScreenVideoSwitch, null, mBanScreenSwitchListener);
            CompoundButtonBindingAdapter.setListeners(memberProtectionSwitch, null, mProtectionSwitchListener);
            CompoundButtonBindingAdapter.setListeners(memberLookSwitch, null, mMemberLookSwitchListener);
            CompoundButtonBindingAdapter.setListeners(inOutNoticeSwitch, null, mBanVideoSwitchListener);
            CompoundButtonBindingAdapter.setListeners(teamRankSwitch, null, mMuteSwitchListener);
            CompoundButtonBindingAdapter.setListeners(msgLenSwitch, null, mTeamRankSwitchListener);
        }
        // Gated on bit 22 or 23 only, so a single LiveData change never touches click listeners.
        // When the view model is null, each view gets null here and loses its click listener.
        if ((dirtyFlags & 0xc00000L) != 0L) {
            transferText.setOnClickListener(transferHandler);
            msgLenLayout.setOnClickListener(muteHandler);
            teamLevelLayout.setOnClickListener(teamLevelHandler);
            addWayText.setOnClickListener(leaveHandler);
            setManagerLayout.setOnClickListener(nicknameHandler);
            groupMemberLayout.setOnClickListener(qrHandler);
            increaseNumberLayout.setOnClickListener(inviteHandler);
            groupMemberClearText.setOnClickListener(teamNameHandler);
            // backListText and muteListText get the same handler instance, so a click on either
            // reaches one listener.
            backListText.setOnClickListener(codeHandler);
            muteListText.setOnClickListener(codeHandler);
            editInfoText.setOnClickListener(avatarHandler);
            applyText.setOnClickListener(teamSettingsHandler);
            findWayText.setOnClickListener(memberListHandler);
            groupExpansionText.setOnClickListener(noticeHandler);
        }
        if ((dirtyFlags & 0xc00100L) != 0L) {
            // msgLenVisibility comes straight from the view model, so it must be a valid View
            // visibility constant.
            msgLenLayout.setVisibility(msgLenVisibility);
        }
        if ((dirtyFlags & 0xc00400L) != 0L) {
            // A null value from the LiveData, or no view model at all, passes null here.
            TextViewBindingAdapter.setText(msgLenText, msgLenValue);
        }
        if ((dirtyFlags & 0xc04000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(forwardImgVideoSwitch, forwardImgVideoChecked);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(saveImgVideoSwitch, saveImgVideoChecked);
        }
        if ((dirtyFlags & 0xc00800L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(sendGroupHornSwitch, sendGroupHornChecked);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(sendGroupVoteSwitch, sendGroupVoteChecked);
        }
        if ((dirtyFlags & 0xc01000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(anonymousSwitch, anonymousChecked);
        }
        if ((dirtyFlags & 0xc00020L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(notificationSwitch, notificationChecked);
        }
        if ((dirtyFlags & 0xc02000L) != 0L) {
            // Only addWayText follows superManager; its click listener is still set by the
            // 0xc00000 block either way.
            addWayText.setVisibility(superManagerVisibility);
        }
        if ((dirtyFlags & 0xc40000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(banScreenSwitch, banScreenChecked);
        }
        if ((dirtyFlags & 0xe00000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(banScreenVideoSwitch, banScreenVideoChecked);
        }
        if ((dirtyFlags & 0xd00000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(memberProtectionSwitch, memberProtectionChecked);
        }
        if ((dirtyFlags & 0xc08000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(memberLookSwitch, memberLookChecked);
        }
        if ((dirtyFlags & 0xc20000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(inOutNoticeSwitch, inOutNoticeChecked);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            TextViewBindingAdapter.setText(teamJoinApplyText, teamJoinApplyValue);
        }
        if ((dirtyFlags & 0xc00002L) != 0L) {
            TextViewBindingAdapter.setText(teamJoinWayText, teamJoinWayValue);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            // One value, isOnwer, sets the visibility of both groupMemberClearText and
            // backListText, so the two are always shown or hidden together.
            groupMemberClearText.setVisibility(ownerVisibility);
            backListText.setVisibility(ownerVisibility);
        }
        if ((dirtyFlags & 0xc80000L) != 0L) {
            TextViewBindingAdapter.setText(teamFindWayText, teamFindWayValue);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(teamRankSwitch, teamRankChecked);
        }
        if ((dirtyFlags & 0xc00200L) != 0L) {
            // Last write of the pass. Any bits set while this pass ran are still in mDirtyFlags
            // and will be handled by the next executeBindings.
            CompoundButtonBindingAdapter.setChecked(msgLenSwitch, msgLenChecked);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isOnwer
        flag 1 (0x2L): viewModel.teamJoinWay
        flag 2 (0x4L): viewModel.muteClick
        flag 3 (0x8L): viewModel.teamRank
        flag 4 (0x10L): viewModel.mute
        flag 5 (0x20L): viewModel.notification
        flag 6 (0x40L): viewModel.saveImgVideo
        flag 7 (0x80L): viewModel.sendGroupVote
        flag 8 (0x100L): viewModel.visibilityMsgLen
        flag 9 (0x200L): viewModel.isMsgLen
        flag 10 (0x400L): viewModel.getMsgLen
        flag 11 (0x800L): viewModel.sendGroupHorn
        flag 12 (0x1000L): viewModel.anonymous
        flag 13 (0x2000L): viewModel.superManager
        flag 14 (0x4000L): viewModel.forwardImgVideo
        flag 15 (0x8000L): viewModel.memberLook
        flag 16 (0x10000L): viewModel.teamJoinApply
        flag 17 (0x20000L): viewModel.inOutNotice
        flag 18 (0x40000L): viewModel.banScreenOpen
        flag 19 (0x80000L): viewModel.teamFindWay
        flag 20 (0x100000L): viewModel.memberProtection
        flag 21 (0x200000L): viewModel.banScreenVideoOpen
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): null
    flag mapping end*/
}
