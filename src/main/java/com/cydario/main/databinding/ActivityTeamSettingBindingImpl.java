/*
 * Binds a team-settings screen layout to a TeamSettingModel. It maps the layout's 56 views once.
 * On each rebind it reads up to 31 LiveData values from the model (slots 0–30) and pushes text,
 * checked state, visibility and clickability into the views, then attaches click and toggle
 * listeners. One long bitmask, mDirtyFlags, is shared by every entry point: setModel,
 * invalidateAll and onFieldChange set bits under the object lock and request a rebind.
 * executeBindings takes and clears the mask and refreshes only the views whose bits are set. Bit
 * 31 marks a model swap and bit 32 a full rebind; both are part of every guard, so either one
 * refreshes all views.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.team.TeamSettingModel;

import app.ui.listener.TeamSettingInfoClickListener;
import app.ui.listener.TeamSettingExitClickListener;
import app.ui.listener.TeamSettingGroupHoseToastClickListener;
import app.ui.listener.TeamSettingManagementClickListener;
import app.ui.listener.TeamSettingClearRecordingListener;
import app.ui.listener.TeamSettingBannedListClickListener;
import app.ui.listener.TeamSettingBackClickListener;
import app.ui.listener.TeamSettingChatBgListener;
import app.ui.listener.TeamSettingNoticeClickListener;
import app.ui.listener.TeamSettingReportClickListener;
import app.ui.listener.TeamSettingNotesListener;
import app.ui.listener.TeamSettingRecordingClickListener;
import app.ui.listener.TeamSettingGroupHoseListener;
import app.ui.listener.TeamSettingVoteListener;
import app.ui.listener.TeamSettingMoreListener;
import app.ui.listener.TeamSettingGroupActiveClickListener;
import app.ui.listener.TeamSettingAnnouncementClickListener;
import app.ui.listener.TeamSettingMemberClickListener;
import app.ui.listener.TeamSettingNickClickListener;
import app.ui.listener.TeamSettingQrListener;
import app.ui.listener.TeamSettingGroupToggleListener;
import app.ui.listener.TeamSettingFlagToggleListener;
import app.ui.listener.TeamSettingClearListener;
import app.ui.listener.TeamSettingNickListener;

/* Row click listeners: the split-out app.ui.listener classes, each on the row its job belongs to. */
public class ActivityTeamSettingBindingImpl extends ActivityTeamSettingBinding {

    /**
     * Maps layout ids to array indices 46–55 for views that have an id but no bound expression;
     * mapBindings puts them after the tagged views at indices 0–45. Indices 50 to 54 are handed to
     * the superclass constructor. Indices 46 to 49 and 55 are located but not kept by this class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 46);
        sViewsWithIds.put(R.id.iv_title_back, 47);
        sViewsWithIds.put(R.id.tv_title_name, 48);
        sViewsWithIds.put(R.id.rightLayout, 49);
        sViewsWithIds.put(R.id.ivAvatar, 50);
        sViewsWithIds.put(R.id.tvTeamName, 51);
        sViewsWithIds.put(R.id.mRecycMember, 52);
        sViewsWithIds.put(R.id.ivEmoji, 53);
        sViewsWithIds.put(R.id.mSeekBar, 54);
        sViewsWithIds.put(R.id.lable2, 55);
    }
    // views
    public final LinearLayout teamNoticeLayout;
    public final LinearLayout teamAvatarLayout;
    public final TextView teamNameText;
    public final LinearLayout teamNotesLayout;
    public final TextView teamNotesText;
    public final LinearLayout announceLayout;
    public final TextView announceText;
    public final TextView announceValueText;
    public final LinearLayout userNameLayout;
    public final TextView userNameText;
    public final LinearLayout burnLayout;
    public final TextView burnText;
    public final TextView burnValueText;
    public final LinearLayout clearHistoryLayout;
    public final TextView groupHoeText;
    /**
     * Gets its checked state from slot 22 and its clickability from slot 26, and on a full rebind
     * muteCheckedListener goes in its inverse-binding slot. It is the only switch whose clickable
     * flag is bound.
     */
    public final Switch muteSwitch;
    public final LinearLayout hoeLayout;
    public final TextView hoeText;
    public final Switch specialBlessSwitch;
    public final Switch chatTopSwitch;
    public final Switch chatNoDisturbSwitch;
    public final LinearLayout voteLayout;
    public final TextView voteText;
    public final Switch mailListSwitch;
    public final LinearLayout chatTopLayout;
    public final Switch openGroupMsgSwitch;
    public final LinearLayout burnTimeLayout;
    public final TextView burnTimeText;
    public final RelativeLayout burnAfterReadLayout;
    public final RelativeLayout teamInfoLayout;
    public final TextView teamInfoText;
    public final TextView teamAccountText;
    public final TextView clickableGroupHoseText;
    public final TextView managementText;
    public final LinearLayout managementLayout;
    public final TextView teamNameValueText;
    public final ImageView managementIcon;
    // listeners
    public TeamSettingRecordingClickListener muteClickHandler;
    public TeamSettingReportClickListener leaveClickHandler;
    public TeamSettingClearRecordingListener clearHistoryClickHandler;
    public TeamSettingBannedListClickListener disbandClickHandler;
    public TeamSettingGroupActiveClickListener specialBlessClickHandler;
    public TeamSettingBackClickListener exitClickHandler;
    public TeamSettingQrListener teamNoticeClickHandler;
    public TeamSettingMemberClickListener teamAvatarClickHandler;
    public TeamSettingClearListener teamUserClickHandler;
    public TeamSettingInfoClickListener announceClickHandler;
    public TeamSettingVoteListener notesClickHandler;
    public TeamSettingGroupHoseListener nameEditClickHandler;
    public TeamSettingMoreListener noticeClickHandler;
    public TeamSettingGroupHoseToastClickListener burnTimeClickHandler;
    public TeamSettingNotesListener memberClickHandler;
    public TeamSettingNoticeClickListener infoClickHandler;
    public TeamSettingNickClickListener teamNameClickHandler;
    public TeamSettingChatBgListener hoeClickHandler;
    public TeamSettingAnnouncementClickListener teamAnnounceClickHandler;
    public TeamSettingNickListener voteClickHandler;
    public TeamSettingExitClickListener burnClickHandler;
    public TeamSettingManagementClickListener chatTopClickHandler;
    /**
     * Toggle listeners built once per binding from this binding and a small index; each type
     * numbers its own instances (0–3 for one, 0–2 for the other). Because the fields are final,
     * executeBindings can install them only on the full-rebind bit and they stay valid across
     * model swaps.
     */
    public final TeamSettingGroupToggleListener muteCheckedListener = new TeamSettingGroupToggleListener(this, 0);
    public final TeamSettingFlagToggleListener muteTextListener = new TeamSettingFlagToggleListener(this, 0);
    public final TeamSettingGroupToggleListener specialBlessCheckedListener = new TeamSettingGroupToggleListener(this, 1);
    public final TeamSettingFlagToggleListener specialBlessTextListener = new TeamSettingFlagToggleListener(this, 1);
    public final TeamSettingGroupToggleListener chatTopCheckedListener = new TeamSettingGroupToggleListener(this, 2);
    public final TeamSettingFlagToggleListener chatTopTextListener = new TeamSettingFlagToggleListener(this, 2);
    /**
     * Same type as the checked listeners but with index 3; executeBindings attaches it to
     * timingClearText's text-attribute slot, not to a switch.
     */
    public final TeamSettingGroupToggleListener nameTextWatcher = new TeamSettingGroupToggleListener(this, 3);
    // bits 0..30: model LiveData fields, 0x80000000: model, 0x100000000: full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 56-slot array, using binding tags for
     * indices 0–45 and sViewsWithIds for 46–55, then the private constructor takes over.
     */
    public ActivityTeamSettingBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, null, sViewsWithIds));
    }
    /**
     * Each array entry is cast to its expected view type. If the layout puts a view of another
     * type at one of these indices, construction fails with ClassCastException.
     */
    private ActivityTeamSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (HeadImageView) bindings[50]
            , (ImageView) bindings[53]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[52]
            , (SeekBar) bindings[54]
            , (TextView) bindings[11]
            , (TextView) bindings[40]
            , (TextView) bindings[44]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (NameStyleTextView) bindings[51]
            );
        // moreLayout, voteRootLayout and backLayout are inherited fields. Clearing each bound
        // view's tag removes the marker mapBindings used to find it, leaving the tag free once
        // binding is set up.
        this.moreLayout.setTag(null);
        this.voteRootLayout.setTag(null);
        this.backLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.teamNoticeLayout = (LinearLayout) bindings[10];
        this.teamNoticeLayout.setTag(null);
        this.teamAvatarLayout = (LinearLayout) bindings[12];
        this.teamAvatarLayout.setTag(null);
        this.teamNameText = (TextView) bindings[13];
        this.teamNameText.setTag(null);
        this.teamNotesLayout = (LinearLayout) bindings[14];
        this.teamNotesLayout.setTag(null);
        this.teamNotesText = (TextView) bindings[15];
        this.teamNotesText.setTag(null);
        this.announceLayout = (LinearLayout) bindings[16];
        this.announceLayout.setTag(null);
        this.announceText = (TextView) bindings[17];
        this.announceText.setTag(null);
        this.announceValueText = (TextView) bindings[18];
        this.announceValueText.setTag(null);
        this.userNameLayout = (LinearLayout) bindings[19];
        this.userNameLayout.setTag(null);
        this.userNameText = (TextView) bindings[20];
        this.userNameText.setTag(null);
        this.burnLayout = (LinearLayout) bindings[21];
        this.burnLayout.setTag(null);
        this.burnText = (TextView) bindings[22];
        this.burnText.setTag(null);
        this.burnValueText = (TextView) bindings[23];
        this.burnValueText.setTag(null);
        this.clearHistoryLayout = (LinearLayout) bindings[24];
        this.clearHistoryLayout.setTag(null);
        this.groupHoeText = (TextView) bindings[25];
        this.groupHoeText.setTag(null);
        this.muteSwitch = (Switch) bindings[26];
        this.muteSwitch.setTag(null);
        this.hoeLayout = (LinearLayout) bindings[27];
        this.hoeLayout.setTag(null);
        this.hoeText = (TextView) bindings[28];
        this.hoeText.setTag(null);
        this.specialBlessSwitch = (Switch) bindings[29];
        this.specialBlessSwitch.setTag(null);
        this.chatTopSwitch = (Switch) bindings[30];
        this.chatTopSwitch.setTag(null);
        this.chatNoDisturbSwitch = (Switch) bindings[31];
        this.chatNoDisturbSwitch.setTag(null);
        this.voteLayout = (LinearLayout) bindings[32];
        this.voteLayout.setTag(null);
        this.voteText = (TextView) bindings[33];
        this.voteText.setTag(null);
        this.mailListSwitch = (Switch) bindings[34];
        this.mailListSwitch.setTag(null);
        this.chatTopLayout = (LinearLayout) bindings[35];
        this.chatTopLayout.setTag(null);
        this.openGroupMsgSwitch = (Switch) bindings[36];
        this.openGroupMsgSwitch.setTag(null);
        this.burnTimeLayout = (LinearLayout) bindings[37];
        this.burnTimeLayout.setTag(null);
        this.burnTimeText = (TextView) bindings[38];
        this.burnTimeText.setTag(null);
        this.burnAfterReadLayout = (RelativeLayout) bindings[39];
        this.burnAfterReadLayout.setTag(null);
        // teamInfoLayout comes from index 4, outside the otherwise ascending run from 10 to 45.
        // When editing this list, match each field to its index, not to its position in the list.
        this.teamInfoLayout = (RelativeLayout) bindings[4];
        this.teamInfoLayout.setTag(null);
        this.teamInfoText = (TextView) bindings[41];
        this.teamInfoText.setTag(null);
        this.teamAccountText = (TextView) bindings[42];
        this.teamAccountText.setTag(null);
        this.clickableGroupHoseText = (TextView) bindings[43];
        this.clickableGroupHoseText.setTag(null);
        this.managementText = (TextView) bindings[45];
        this.managementText.setTag(null);
        // Indices 7, 8 and 9 belong to managementLayout, teamNameValueText and managementIcon;
        // indices 1, 2, 3, 5, 6, 11, 40 and 44 go to the superclass.
        this.managementLayout = (LinearLayout) bindings[7];
        this.managementLayout.setTag(null);
        this.teamNameValueText = (TextView) bindings[8];
        this.teamNameValueText.setTag(null);
        this.managementIcon = (ImageView) bindings[9];
        this.managementIcon.setTag(null);
        // These five views are inherited, so they can only be reached here after the super call
        // has run; clearing their tags follows the same rule as the fields above.
        this.accountText.setTag(null);
        this.timingClearText.setTag(null);
        this.exitText.setTag(null);
        this.teamInfoValueText.setTag(null);
        this.memberCountText.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be found from the view
        // later; it comes after every view has been cast and untagged.
        setRootTag(root);
        // Schedules the first bind with only the full-rebind bit set. Every guard in
        // executeBindings includes that bit, so the first pass fills every view. Because mModel is
        // still null at that point, texts become null, booleans false and visibilities 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the state just after construction, so callers can
     * tell whether executeBindings still has work before the views show current data.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((TeamSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(TeamSettingModel model) {
        // Bit 31 alone refreshes every LiveData slot and every click listener. For example,
        // 0x80000000 & 0x180000001 is non-zero, so teamNotice is re-read from the new model and
        // slot 0's observer moves to it. A null model is accepted: every value then falls back to
        // null, false or 0, and the click listeners are detached.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        // notifyPropertyChanged(3) informs observers of this binding that the model variable
        // changed, and requestRebind then schedules executeBindings to apply it.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Example: slot 0 observes getTeamNotice. When it emits, bit 0x1 is set, and the next
            // executeBindings re-reads only that value and updates voteText. Views fed by other
            // slots keep their current state.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            // Slots 4 and 23 both set the visibility of the announce row: slot 4 drives
            // announceText and slot 23 drives announceValueText, so a change in one does not touch
            // the other view.
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            case 19 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            case 20 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
            case 21 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                return false;
            case 22 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                return false;
            case 23 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                    }
                    return true;
                }
                return false;
            case 24 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                    }
                    return true;
                }
                return false;
            case 25 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                    }
                    return true;
                }
                return false;
            case 26 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                    }
                    return true;
                }
                return false;
            case 27 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                    }
                    return true;
                }
                return false;
            case 28 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                    }
                    return true;
                }
                return false;
            case 29 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000000L;
                    }
                    return true;
                }
                return false;
            case 30 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000000L;
                    }
                    return true;
                }
                return false;
            // executeBindings registers slots 0 to 30 only, so any other slot number ends here and
            // schedules nothing.
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step. A bit set after this point, for example by
        // a LiveData emitting while the views are updated, stays in mDirtyFlags for the next pass
        // instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once, so every slot in this pass comes from the same model. If
        // setModel runs meanwhile, it sets bit 31 again and the next pass picks up the new model.
        TeamSettingModel model = this.mModel;
        // Every local below is assigned on each path, using null, false or 0 when its slot is not
        // dirty. That lets the guarded setters at the end read them without further checks.
        int openGroupHoseSetVisibility;
        TeamSettingExitClickListener burnClickHandler;
        TeamSettingManagementClickListener chatTopClickHandler;
        TeamSettingRecordingClickListener muteClickHandler;
        TeamSettingBannedListClickListener disbandClickHandler;
        TeamSettingNoticeClickListener infoClickHandler;
        boolean burnAfterReadingChecked;
        CharSequence teamNotesValue;
        int showCleanXiaomiVisibility;
        boolean specialBlessChecked;
        boolean chatNoDisturbChecked;
        CharSequence teamInfoValue;
        CharSequence teamAnnouncementValue;
        int ownerNoShowVisibility;
        CharSequence burnAfterReadTimeValue;
        CharSequence groupHoeSetValue;
        int openGroupMsgSetVisibility;
        CharSequence teamUserNameValue;
        CharSequence todayActiveValue;
        int showBurnXiaomiVisibility;
        boolean groupHoseChecked;
        boolean chatTopChecked;
        boolean mailListChecked;
        boolean groupHoseClickable;
        int burnAfterReadTimeVisibility;
        CharSequence teamNoticeValue;
        TeamSettingNickClickListener teamNameClickHandler;
        TeamSettingClearListener teamUserClickHandler;
        TeamSettingVoteListener notesClickHandler;
        TeamSettingGroupHoseListener nameEditClickHandler;
        TeamSettingGroupHoseToastClickListener burnTimeClickHandler;
        TeamSettingChatBgListener hoeClickHandler;
        TeamSettingNickListener voteClickHandler;
        TeamSettingReportClickListener leaveClickHandler;
        TeamSettingClearRecordingListener clearHistoryClickHandler;
        TeamSettingBackClickListener exitClickHandler;
        CharSequence teamNameValue;
        int teamAnnouncementVisibility2;
        CharSequence groupHoeTimeValue;
        int voteVisibility;
        String timingClearTextValue;
        int teamAnnouncementVisibility;
        int openGroupHoseVisibility;
        TeamSettingMemberClickListener teamAvatarClickHandler;
        TeamSettingNotesListener memberClickHandler;
        TeamSettingAnnouncementClickListener teamAnnounceClickHandler;
        CharSequence memberCountValue;
        CharSequence accountValue;
        TeamSettingQrListener teamNoticeClickHandler;
        TeamSettingGroupActiveClickListener specialBlessClickHandler;
        TeamSettingInfoClickListener announceClickHandler;
        TeamSettingMoreListener noticeClickHandler;
        int managementShowVisibility;

        // 0x1ffffffffL covers bits 0–32, so this branch runs whenever anything is pending. Each
        // inner guard ORs one slot bit with bits 31 and 32; for example, 0x180000001L is slot 0
        // plus model plus full rebind.
        if ((dirtyFlags & 0x1ffffffffL) != 0L) {
            if ((dirtyFlags & 0x180000001L) != 0L) {
                LiveData teamNotice;
                if (model != null) {
                    teamNotice = model.getTeamNotice();
                } else {
                    teamNotice = null;
                }
                // Points slot 0's observer at the current LiveData, or drops the observer when the
                // LiveData is null. This keeps the binding watching the right object after a model
                // swap. The value read next is cast to CharSequence.
                updateLiveDataRegistration(0, teamNotice);
                if (teamNotice != null) {
                    teamNoticeValue = (CharSequence) teamNotice.getValue();
                } else {
                    teamNoticeValue = null;
                }
            } else {
                teamNoticeValue = null;
            }
            // Click handlers depend only on the model, so they are refreshed only on bit 31 or 32,
            // and only when the model is non-null. With a null model the else branch leaves the
            // locals null, so the setters at the end detach every bound click listener.
            if ((dirtyFlags & 0x180000000L) != 0L && model != null) {
                // Reuse-or-create: the field cache is read first, a listener is allocated only
                // when the cache is empty, and then its viewModel is pointed at the current model.
                // The same pattern repeats for each handler below; some handler types take the
                // model through a field named value instead.
                teamNoticeClickHandler = this.teamNoticeClickHandler;
                if (teamNoticeClickHandler == null) {
                    teamNoticeClickHandler = new TeamSettingQrListener();
                    this.teamNoticeClickHandler = teamNoticeClickHandler;
                }
                teamNoticeClickHandler.viewModel = model;
                teamAvatarClickHandler = this.teamAvatarClickHandler;
                if (teamAvatarClickHandler == null) {
                    teamAvatarClickHandler = new TeamSettingMemberClickListener();
                    this.teamAvatarClickHandler = teamAvatarClickHandler;
                }
                teamAvatarClickHandler.value = model;
                teamUserClickHandler = this.teamUserClickHandler;
                if (teamUserClickHandler == null) {
                    teamUserClickHandler = new TeamSettingClearListener();
                    this.teamUserClickHandler = teamUserClickHandler;
                }
                teamUserClickHandler.viewModel = model;
                announceClickHandler = this.announceClickHandler;
                if (announceClickHandler == null) {
                    announceClickHandler = new TeamSettingInfoClickListener();
                    this.announceClickHandler = announceClickHandler;
                }
                announceClickHandler.value = model;
                notesClickHandler = this.notesClickHandler;
                if (notesClickHandler == null) {
                    notesClickHandler = new TeamSettingVoteListener();
                    this.notesClickHandler = notesClickHandler;
                }
                notesClickHandler.viewModel = model;
                nameEditClickHandler = this.nameEditClickHandler;
                if (nameEditClickHandler == null) {
                    nameEditClickHandler = new TeamSettingGroupHoseListener();
                    this.nameEditClickHandler = nameEditClickHandler;
                }
                nameEditClickHandler.viewModel = model;
                noticeClickHandler = this.noticeClickHandler;
                if (noticeClickHandler == null) {
                    noticeClickHandler = new TeamSettingMoreListener();
                    this.noticeClickHandler = noticeClickHandler;
                }
                noticeClickHandler.viewModel = model;
                burnTimeClickHandler = this.burnTimeClickHandler;
                if (burnTimeClickHandler == null) {
                    burnTimeClickHandler = new TeamSettingGroupHoseToastClickListener();
                    this.burnTimeClickHandler = burnTimeClickHandler;
                }
                burnTimeClickHandler.value = model;
                memberClickHandler = this.memberClickHandler;
                if (memberClickHandler == null) {
                    memberClickHandler = new TeamSettingNotesListener();
                    this.memberClickHandler = memberClickHandler;
                }
                memberClickHandler.viewModel = model;
                infoClickHandler = this.infoClickHandler;
                if (infoClickHandler == null) {
                    infoClickHandler = new TeamSettingNoticeClickListener();
                    this.infoClickHandler = infoClickHandler;
                }
                infoClickHandler.value = model;
                teamNameClickHandler = this.teamNameClickHandler;
                if (teamNameClickHandler == null) {
                    teamNameClickHandler = new TeamSettingNickClickListener();
                    this.teamNameClickHandler = teamNameClickHandler;
                }
                teamNameClickHandler.value = model;
                hoeClickHandler = this.hoeClickHandler;
                if (hoeClickHandler == null) {
                    hoeClickHandler = new TeamSettingChatBgListener();
                    this.hoeClickHandler = hoeClickHandler;
                }
                hoeClickHandler.viewModel = model;
                teamAnnounceClickHandler = this.teamAnnounceClickHandler;
                if (teamAnnounceClickHandler == null) {
                    teamAnnounceClickHandler = new TeamSettingAnnouncementClickListener();
                    this.teamAnnounceClickHandler = teamAnnounceClickHandler;
                }
                teamAnnounceClickHandler.viewModel = model;
                voteClickHandler = this.voteClickHandler;
                if (voteClickHandler == null) {
                    voteClickHandler = new TeamSettingNickListener();
                    this.voteClickHandler = voteClickHandler;
                }
                voteClickHandler.viewModel = model;
                burnClickHandler = this.burnClickHandler;
                if (burnClickHandler == null) {
                    burnClickHandler = new TeamSettingExitClickListener();
                    this.burnClickHandler = burnClickHandler;
                }
                burnClickHandler.viewModel = model;
                chatTopClickHandler = this.chatTopClickHandler;
                if (chatTopClickHandler == null) {
                    chatTopClickHandler = new TeamSettingManagementClickListener();
                    this.chatTopClickHandler = chatTopClickHandler;
                }
                chatTopClickHandler.viewModel = model;
                muteClickHandler = this.muteClickHandler;
                if (muteClickHandler == null) {
                    muteClickHandler = new TeamSettingRecordingClickListener();
                    this.muteClickHandler = muteClickHandler;
                }
                muteClickHandler.viewModel = model;
                leaveClickHandler = this.leaveClickHandler;
                if (leaveClickHandler == null) {
                    leaveClickHandler = new TeamSettingReportClickListener();
                    this.leaveClickHandler = leaveClickHandler;
                }
                leaveClickHandler.viewModel = model;
                clearHistoryClickHandler = this.clearHistoryClickHandler;
                if (clearHistoryClickHandler == null) {
                    clearHistoryClickHandler = new TeamSettingClearRecordingListener();
                    this.clearHistoryClickHandler = clearHistoryClickHandler;
                }
                clearHistoryClickHandler.viewModel = model;
                disbandClickHandler = this.disbandClickHandler;
                if (disbandClickHandler == null) {
                    disbandClickHandler = new TeamSettingBannedListClickListener();
                    this.disbandClickHandler = disbandClickHandler;
                }
                disbandClickHandler.viewModel = model;
                specialBlessClickHandler = this.specialBlessClickHandler;
                if (specialBlessClickHandler == null) {
                    specialBlessClickHandler = new TeamSettingGroupActiveClickListener();
                    this.specialBlessClickHandler = specialBlessClickHandler;
                }
                specialBlessClickHandler.viewModel = model;
                exitClickHandler = this.exitClickHandler;
                if (exitClickHandler == null) {
                    exitClickHandler = new TeamSettingBackClickListener();
                    this.exitClickHandler = exitClickHandler;
                }
                // exitClickHandler is later placed on backLayout.
                exitClickHandler.value = model;
            } else {
                // When the model is null, these nulls make the click setters at the end detach
                // listeners. When only slot bits are dirty, the setters' guard on bits 31 and 32
                // skips them, and the views keep the listeners they already have.
                infoClickHandler = null;
                exitClickHandler = null;
                teamNameClickHandler = null;
                teamNoticeClickHandler = null;
                teamAvatarClickHandler = null;
                teamUserClickHandler = null;
                announceClickHandler = null;
                notesClickHandler = null;
                nameEditClickHandler = null;
                noticeClickHandler = null;
                burnTimeClickHandler = null;
                memberClickHandler = null;
                hoeClickHandler = null;
                teamAnnounceClickHandler = null;
                voteClickHandler = null;
                burnClickHandler = null;
                chatTopClickHandler = null;
                muteClickHandler = null;
                leaveClickHandler = null;
                clearHistoryClickHandler = null;
                disbandClickHandler = null;
                specialBlessClickHandler = null;
            }
            // Slot 1 supplies the text of teamNameValueText.
            if ((dirtyFlags & 0x180000002L) != 0L) {
                LiveData teamName;
                if (model != null) {
                    teamName = model.getTeamName();
                } else {
                    teamName = null;
                }
                updateLiveDataRegistration(1, teamName);
                if (teamName != null) {
                    teamNameValue = (CharSequence) teamName.getValue();
                } else {
                    teamNameValue = null;
                }
            } else {
                teamNameValue = null;
            }
            if ((dirtyFlags & 0x180000004L) != 0L) {
                LiveData burnAfterReading;
                if (model != null) {
                    burnAfterReading = model.isBurnAfterReading();
                } else {
                    burnAfterReading = null;
                }
                updateLiveDataRegistration(2, burnAfterReading);
                // safeUnbox turns a missing LiveData or a null value into false, so
                // openGroupMsgSwitch shows unchecked instead of failing on unboxing; slot 2 feeds
                // only that switch.
                burnAfterReadingChecked = ViewDataBinding.safeUnbox(burnAfterReading != null
                        ? (Boolean) burnAfterReading.getValue() : null);
            } else {
                burnAfterReadingChecked = false;
            }
            if ((dirtyFlags & 0x180000008L) != 0L) {
                LiveData teamNotes;
                if (model != null) {
                    teamNotes = model.getTeamNotes();
                } else {
                    teamNotes = null;
                }
                updateLiveDataRegistration(3, teamNotes);
                if (teamNotes != null) {
                    teamNotesValue = (CharSequence) teamNotes.getValue();
                } else {
                    teamNotesValue = null;
                }
            } else {
                teamNotesValue = null;
            }
            if ((dirtyFlags & 0x180000010L) != 0L) {
                LiveData teamAnnouncementVisivle2;
                if (model != null) {
                    teamAnnouncementVisivle2 = model.getTeamAnnouncementVisivle2();
                } else {
                    teamAnnouncementVisivle2 = null;
                }
                updateLiveDataRegistration(4, teamAnnouncementVisivle2);
                // For integer slots safeUnbox maps null to 0, which is View.VISIBLE. A model with
                // no value yet therefore shows announceText instead of hiding it, and the same
                // holds for every visibility slot below.
                teamAnnouncementVisibility2 = ViewDataBinding.safeUnbox(teamAnnouncementVisivle2 != null
                        ? (Integer) teamAnnouncementVisivle2.getValue() : null);
            } else {
                teamAnnouncementVisibility2 = 0;
            }
            if ((dirtyFlags & 0x180000020L) != 0L) {
                LiveData groupHoeTime;
                if (model != null) {
                    groupHoeTime = model.getGroupHoeTime();
                } else {
                    groupHoeTime = null;
                }
                updateLiveDataRegistration(5, groupHoeTime);
                if (groupHoeTime != null) {
                    groupHoeTimeValue = (CharSequence) groupHoeTime.getValue();
                } else {
                    groupHoeTimeValue = null;
                }
            } else {
                groupHoeTimeValue = null;
            }
            // Slot 6 is an int visibility used for burnAfterReadLayout.
            if ((dirtyFlags & 0x180000040L) != 0L) {
                LiveData showCleanXiaomi;
                if (model != null) {
                    showCleanXiaomi = model.isShowCleanXiaomi();
                } else {
                    showCleanXiaomi = null;
                }
                updateLiveDataRegistration(6, showCleanXiaomi);
                showCleanXiaomiVisibility = ViewDataBinding.safeUnbox(showCleanXiaomi != null
                        ? (Integer) showCleanXiaomi.getValue() : null);
            } else {
                showCleanXiaomiVisibility = 0;
            }
            if ((dirtyFlags & 0x180000080L) != 0L) {
                LiveData specialBless;
                if (model != null) {
                    specialBless = model.isSpecialBless();
                } else {
                    specialBless = null;
                }
                updateLiveDataRegistration(7, specialBless);
                specialBlessChecked = ViewDataBinding.safeUnbox(specialBless != null
                        ? (Boolean) specialBless.getValue() : null);
            } else {
                specialBlessChecked = false;
            }
            // Slot 8 supplies the text of memberCountText, read as a CharSequence.
            if ((dirtyFlags & 0x180000100L) != 0L) {
                LiveData memberCount;
                if (model != null) {
                    memberCount = model.getMemberCount();
                } else {
                    memberCount = null;
                }
                updateLiveDataRegistration(8, memberCount);
                if (memberCount != null) {
                    memberCountValue = (CharSequence) memberCount.getValue();
                } else {
                    memberCountValue = null;
                }
            } else {
                memberCountValue = null;
            }
            if ((dirtyFlags & 0x180000200L) != 0L) {
                LiveData chatNoDisturb;
                if (model != null) {
                    chatNoDisturb = model.isChatNoDisturb();
                } else {
                    chatNoDisturb = null;
                }
                updateLiveDataRegistration(9, chatNoDisturb);
                chatNoDisturbChecked = ViewDataBinding.safeUnbox(chatNoDisturb != null
                        ? (Boolean) chatNoDisturb.getValue() : null);
            } else {
                chatNoDisturbChecked = false;
            }
            if ((dirtyFlags & 0x180000400L) != 0L) {
                LiveData teamInfo;
                if (model != null) {
                    teamInfo = model.getTeamInfo();
                } else {
                    teamInfo = null;
                }
                updateLiveDataRegistration(10, teamInfo);
                if (teamInfo != null) {
                    teamInfoValue = (CharSequence) teamInfo.getValue();
                } else {
                    teamInfoValue = null;
                }
            } else {
                teamInfoValue = null;
            }
            if ((dirtyFlags & 0x180000800L) != 0L) {
                LiveData teamAnnouncement;
                if (model != null) {
                    teamAnnouncement = model.getTeamAnnouncement();
                } else {
                    teamAnnouncement = null;
                }
                updateLiveDataRegistration(11, teamAnnouncement);
                if (teamAnnouncement != null) {
                    teamAnnouncementValue = (CharSequence) teamAnnouncement.getValue();
                } else {
                    teamAnnouncementValue = null;
                }
            } else {
                teamAnnouncementValue = null;
            }
            // Slot 12 sets the visibility of managementText, which also carries
            // chatTopClickHandler.
            if ((dirtyFlags & 0x180001000L) != 0L) {
                LiveData ownerNoShow;
                if (model != null) {
                    ownerNoShow = model.isOwnerNoShow();
                } else {
                    ownerNoShow = null;
                }
                updateLiveDataRegistration(12, ownerNoShow);
                ownerNoShowVisibility = ViewDataBinding.safeUnbox(ownerNoShow != null
                        ? (Integer) ownerNoShow.getValue() : null);
            } else {
                ownerNoShowVisibility = 0;
            }
            if ((dirtyFlags & 0x180002000L) != 0L) {
                LiveData burnAfterReadTime;
                if (model != null) {
                    burnAfterReadTime = model.getBurnAfterReadTime();
                } else {
                    burnAfterReadTime = null;
                }
                updateLiveDataRegistration(13, burnAfterReadTime);
                if (burnAfterReadTime != null) {
                    burnAfterReadTimeValue = (CharSequence) burnAfterReadTime.getValue();
                } else {
                    burnAfterReadTimeValue = null;
                }
            } else {
                burnAfterReadTimeValue = null;
            }
            if ((dirtyFlags & 0x180004000L) != 0L) {
                LiveData groupHoeSet;
                if (model != null) {
                    groupHoeSet = model.getGroupHoeSet();
                } else {
                    groupHoeSet = null;
                }
                updateLiveDataRegistration(14, groupHoeSet);
                if (groupHoeSet != null) {
                    groupHoeSetValue = (CharSequence) groupHoeSet.getValue();
                } else {
                    groupHoeSetValue = null;
                }
            } else {
                groupHoeSetValue = null;
            }
            if ((dirtyFlags & 0x180008000L) != 0L) {
                LiveData vote;
                if (model != null) {
                    vote = model.isVote();
                } else {
                    vote = null;
                }
                updateLiveDataRegistration(15, vote);
                voteVisibility = ViewDataBinding.safeUnbox(vote != null ? (Integer) vote.getValue() : null);
            } else {
                voteVisibility = 0;
            }
            // Slot 16 is read as a String, not a CharSequence, and feeds timingClearText. That is
            // the one view that also has a text watcher attached.
            if ((dirtyFlags & 0x180010000L) != 0L) {
                LiveData timingClearTextData;
                if (model != null) {
                    timingClearTextData = model.getTimingClearText();
                } else {
                    timingClearTextData = null;
                }
                updateLiveDataRegistration(16, timingClearTextData);
                if (timingClearTextData != null) {
                    timingClearTextValue = (String) timingClearTextData.getValue();
                } else {
                    timingClearTextValue = null;
                }
            } else {
                timingClearTextValue = null;
            }
            if ((dirtyFlags & 0x180020000L) != 0L) {
                LiveData openGroupMsgSet;
                if (model != null) {
                    openGroupMsgSet = model.isOpenGroupMsgSet();
                } else {
                    openGroupMsgSet = null;
                }
                updateLiveDataRegistration(17, openGroupMsgSet);
                openGroupMsgSetVisibility = ViewDataBinding.safeUnbox(openGroupMsgSet != null
                        ? (Integer) openGroupMsgSet.getValue() : null);
            } else {
                openGroupMsgSetVisibility = 0;
            }
            // Slot 18 is shared: one value sets the visibility of both userNameLayout and
            // managementIcon.
            if ((dirtyFlags & 0x180040000L) != 0L) {
                LiveData managementShow;
                if (model != null) {
                    managementShow = model.isManagementShow();
                } else {
                    managementShow = null;
                }
                updateLiveDataRegistration(18, managementShow);
                managementShowVisibility = ViewDataBinding.safeUnbox(managementShow != null
                        ? (Integer) managementShow.getValue() : null);
            } else {
                managementShowVisibility = 0;
            }
            if ((dirtyFlags & 0x180080000L) != 0L) {
                LiveData teamUserName;
                if (model != null) {
                    teamUserName = model.getTeamUserName();
                } else {
                    teamUserName = null;
                }
                updateLiveDataRegistration(19, teamUserName);
                if (teamUserName != null) {
                    teamUserNameValue = (CharSequence) teamUserName.getValue();
                } else {
                    teamUserNameValue = null;
                }
            } else {
                teamUserNameValue = null;
            }
            if ((dirtyFlags & 0x180100000L) != 0L) {
                LiveData todayActive;
                if (model != null) {
                    todayActive = model.getTodayActive();
                } else {
                    todayActive = null;
                }
                updateLiveDataRegistration(20, todayActive);
                if (todayActive != null) {
                    todayActiveValue = (CharSequence) todayActive.getValue();
                } else {
                    todayActiveValue = null;
                }
            } else {
                todayActiveValue = null;
            }
            if ((dirtyFlags & 0x180200000L) != 0L) {
                LiveData showBurnXiaomi;
                if (model != null) {
                    showBurnXiaomi = model.isShowBurnXiaomi();
                } else {
                    showBurnXiaomi = null;
                }
                updateLiveDataRegistration(21, showBurnXiaomi);
                showBurnXiaomiVisibility = ViewDataBinding.safeUnbox(showBurnXiaomi != null
                        ? (Integer) showBurnXiaomi.getValue() : null);
            } else {
                showBurnXiaomiVisibility = 0;
            }
            // Slot 22 sets muteSwitch's checked state, and slot 26 below sets whether the same
            // switch can be tapped.
            if ((dirtyFlags & 0x180400000L) != 0L) {
                LiveData groupHose;
                if (model != null) {
                    groupHose = model.isGroupHose();
                } else {
                    groupHose = null;
                }
                updateLiveDataRegistration(22, groupHose);
                groupHoseChecked = ViewDataBinding.safeUnbox(groupHose != null ? (Boolean) groupHose.getValue() : null);
            } else {
                groupHoseChecked = false;
            }
            if ((dirtyFlags & 0x180800000L) != 0L) {
                LiveData teamAnnouncementVisivle;
                if (model != null) {
                    teamAnnouncementVisivle = model.getTeamAnnouncementVisivle();
                } else {
                    teamAnnouncementVisivle = null;
                }
                updateLiveDataRegistration(23, teamAnnouncementVisivle);
                teamAnnouncementVisibility = ViewDataBinding.safeUnbox(teamAnnouncementVisivle != null
                        ? (Integer) teamAnnouncementVisivle.getValue() : null);
            } else {
                teamAnnouncementVisibility = 0;
            }
            if ((dirtyFlags & 0x181000000L) != 0L) {
                LiveData chatTop;
                if (model != null) {
                    chatTop = model.isChatTop();
                } else {
                    chatTop = null;
                }
                updateLiveDataRegistration(24, chatTop);
                chatTopChecked = ViewDataBinding.safeUnbox(chatTop != null ? (Boolean) chatTop.getValue() : null);
            } else {
                chatTopChecked = false;
            }
            if ((dirtyFlags & 0x182000000L) != 0L) {
                LiveData mailList;
                if (model != null) {
                    mailList = model.isMailList();
                } else {
                    mailList = null;
                }
                updateLiveDataRegistration(25, mailList);
                mailListChecked = ViewDataBinding.safeUnbox(mailList != null ? (Boolean) mailList.getValue() : null);
            } else {
                mailListChecked = false;
            }
            if ((dirtyFlags & 0x184000000L) != 0L) {
                LiveData clickableGroupHose;
                if (model != null) {
                    clickableGroupHose = model.isClickableGroupHose();
                } else {
                    clickableGroupHose = null;
                }
                updateLiveDataRegistration(26, clickableGroupHose);
                groupHoseClickable = ViewDataBinding.safeUnbox(clickableGroupHose != null
                        ? (Boolean) clickableGroupHose.getValue() : null);
            } else {
                groupHoseClickable = false;
            }
            // Slot 27 sets the visibility of burnTimeLayout, while slot 13 sets the text inside
            // it.
            if ((dirtyFlags & 0x188000000L) != 0L) {
                LiveData showburnAfterReadTime;
                if (model != null) {
                    showburnAfterReadTime = model.isShowburnAfterReadTime();
                } else {
                    showburnAfterReadTime = null;
                }
                updateLiveDataRegistration(27, showburnAfterReadTime);
                burnAfterReadTimeVisibility = ViewDataBinding.safeUnbox(showburnAfterReadTime != null
                        ? (Integer) showburnAfterReadTime.getValue() : null);
            } else {
                burnAfterReadTimeVisibility = 0;
            }
            if ((dirtyFlags & 0x190000000L) != 0L) {
                LiveData account;
                if (model != null) {
                    account = model.getAccount();
                } else {
                    account = null;
                }
                updateLiveDataRegistration(28, account);
                if (account != null) {
                    accountValue = (CharSequence) account.getValue();
                } else {
                    accountValue = null;
                }
            } else {
                accountValue = null;
            }
            // 0x1a0000000L is bit 29 plus bits 31 and 32; the value sets hoeLayout's visibility.
            if ((dirtyFlags & 0x1a0000000L) != 0L) {
                LiveData openGroupHoseSet;
                if (model != null) {
                    openGroupHoseSet = model.isOpenGroupHoseSet();
                } else {
                    openGroupHoseSet = null;
                }
                updateLiveDataRegistration(29, openGroupHoseSet);
                openGroupHoseSetVisibility = ViewDataBinding.safeUnbox(openGroupHoseSet != null
                        ? (Integer) openGroupHoseSet.getValue() : null);
            } else {
                openGroupHoseSetVisibility = 0;
            }
            // 0x1c0000000L is bit 30 plus bits 31 and 32; the value sets clearHistoryLayout's
            // visibility.
            if ((dirtyFlags & 0x1c0000000L) != 0L) {
                LiveData openGroupHose;
                if (model != null) {
                    openGroupHose = model.isOpenGroupHose();
                } else {
                    openGroupHose = null;
                }
                updateLiveDataRegistration(30, openGroupHose);
                openGroupHoseVisibility = ViewDataBinding.safeUnbox(openGroupHose != null
                        ? (Integer) openGroupHose.getValue() : null);
            } else {
                openGroupHoseVisibility = 0;
            }
        } else {
            // Reached only when the snapshot is zero. Every later guard is a subset of
            // 0x1ffffffffL, so no setter runs, and these defaults exist only to satisfy Java's
            // definite-assignment rule.
            memberClickHandler = null;
            infoClickHandler = null;
            muteClickHandler = null;
            notesClickHandler = null;
            voteClickHandler = null;
            specialBlessClickHandler = null;
            teamAnnounceClickHandler = null;
            nameEditClickHandler = null;
            noticeClickHandler = null;
            hoeClickHandler = null;
            clearHistoryClickHandler = null;
            announceClickHandler = null;
            exitClickHandler = null;
            memberCountValue = null;
            teamInfoValue = null;
            timingClearTextValue = null;
            accountValue = null;
            teamNameValue = null;
            burnAfterReadTimeValue = null;
            teamNoticeValue = null;
            groupHoeSetValue = null;
            groupHoeTimeValue = null;
            openGroupHoseVisibility = 0;
            todayActiveValue = null;
            managementShowVisibility = 0;
            teamAnnouncementValue = null;
            teamAnnouncementVisibility = 0;
            teamAnnouncementVisibility2 = 0;
            teamNotesValue = null;
            teamUserNameValue = null;
            voteVisibility = 0;
            teamAvatarClickHandler = null;
            teamUserClickHandler = null;
            burnTimeClickHandler = null;
            teamNoticeClickHandler = null;
            teamNameClickHandler = null;
            leaveClickHandler = null;
            groupHoseChecked = false;
            groupHoseClickable = false;
            openGroupHoseSetVisibility = 0;
            specialBlessChecked = false;
            chatTopChecked = false;
            chatNoDisturbChecked = false;
            openGroupMsgSetVisibility = 0;
            mailListChecked = false;
            showBurnXiaomiVisibility = 0;
            burnAfterReadingChecked = false;
            burnAfterReadTimeVisibility = 0;
            showCleanXiaomiVisibility = 0;
            ownerNoShowVisibility = 0;
            burnClickHandler = null;
            chatTopClickHandler = null;
            disbandClickHandler = null;
        }
        // Click listeners are set on a model swap or a full rebind. Each view receives the local
        // built for it above, or null when the model is null, which removes its listener.
        if ((dirtyFlags & 0x180000000L) != 0L) {
            this.moreLayout.setOnClickListener(noticeClickHandler);
            this.voteRootLayout.setOnClickListener(notesClickHandler);
            this.backLayout.setOnClickListener(exitClickHandler);
            this.teamNoticeLayout.setOnClickListener(infoClickHandler);
            this.teamAvatarLayout.setOnClickListener(announceClickHandler);
            this.teamNotesLayout.setOnClickListener(memberClickHandler);
            this.announceLayout.setOnClickListener(teamAnnounceClickHandler);
            this.userNameText.setOnClickListener(voteClickHandler);
            this.burnLayout.setOnClickListener(muteClickHandler);
            this.burnValueText.setOnClickListener(hoeClickHandler);
            this.clearHistoryLayout.setOnClickListener(clearHistoryClickHandler);
            this.hoeLayout.setOnClickListener(nameEditClickHandler);
            this.voteLayout.setOnClickListener(specialBlessClickHandler);
            this.teamInfoLayout.setOnClickListener(leaveClickHandler);
            this.teamInfoText.setOnClickListener(teamNameClickHandler);
            this.teamAccountText.setOnClickListener(teamNoticeClickHandler);
            this.clickableGroupHoseText.setOnClickListener(burnTimeClickHandler);
            this.managementText.setOnClickListener(chatTopClickHandler);
            this.managementLayout.setOnClickListener(disbandClickHandler);
            this.timingClearText.setOnClickListener(teamUserClickHandler);
            this.exitText.setOnClickListener(burnClickHandler);
            this.memberCountText.setOnClickListener(teamAvatarClickHandler);
        }
        // voteRootLayout's visibility comes from slot 15, and its click listener is
        // notesClickHandler.
        if ((dirtyFlags & 0x180008000L) != 0L) {
            this.voteRootLayout.setVisibility(voteVisibility);
        }
        if ((dirtyFlags & 0x180080000L) != 0L) {
            // TextViewBindingAdapter.setText returns without calling setText when the new text
            // equals the current text. Repeated binds of an unchanged value therefore leave the
            // view as it is.
            TextViewBindingAdapter.setText(this.teamNameText, teamUserNameValue);
        }
        if ((dirtyFlags & 0x180000008L) != 0L) {
            TextViewBindingAdapter.setText(this.teamNotesText, teamNotesValue);
        }
        // announceText takes its visibility from slot 4.
        if ((dirtyFlags & 0x180000010L) != 0L) {
            this.announceText.setVisibility(teamAnnouncementVisibility2);
        }
        // announceValueText gets its visibility from slot 23 here and its text from slot 11 just
        // below. The two guards are separate, so each can change without the other.
        if ((dirtyFlags & 0x180800000L) != 0L) {
            this.announceValueText.setVisibility(teamAnnouncementVisibility);
        }
        if ((dirtyFlags & 0x180000800L) != 0L) {
            TextViewBindingAdapter.setText(this.announceValueText, teamAnnouncementValue);
        }
        // Both views are hidden or shown together from the single slot 18 value.
        if ((dirtyFlags & 0x180040000L) != 0L) {
            this.userNameLayout.setVisibility(managementShowVisibility);
            this.managementIcon.setVisibility(managementShowVisibility);
        }
        // burnText shows slot 20's value.
        if ((dirtyFlags & 0x180100000L) != 0L) {
            TextViewBindingAdapter.setText(this.burnText, todayActiveValue);
        }
        // clearHistoryLayout takes its visibility from slot 30 and its click handler from the
        // model block above.
        if ((dirtyFlags & 0x1c0000000L) != 0L) {
            this.clearHistoryLayout.setVisibility(openGroupHoseVisibility);
        }
        // groupHoeText shows slot 5's value.
        if ((dirtyFlags & 0x180000020L) != 0L) {
            TextViewBindingAdapter.setText(this.groupHoeText, groupHoeTimeValue);
        }
        if ((dirtyFlags & 0x180400000L) != 0L) {
            // The adapter calls setChecked only when the state differs. On the first pass this
            // line runs before the full-rebind block below installs the listeners, so the initial
            // mute state does not pass through muteCheckedListener. The other five switches are
            // set after that block.
            CompoundButtonBindingAdapter.setChecked(this.muteSwitch, groupHoseChecked);
        }
        if ((dirtyFlags & 0x184000000L) != 0L) {
            // Slot 26 decides whether taps can toggle muteSwitch. setChecked from the model still
            // applies when it is not clickable.
            this.muteSwitch.setClickable(groupHoseClickable);
        }
        // Bit 32 is set only by invalidateAll, so this block runs on the first bind and after
        // later invalidateAll calls, not on a plain model swap. Each listener goes in the
        // adapter's inverse-binding slot with no plain OnCheckedChangeListener. Pairing is by
        // position: muteSwitch gets muteCheckedListener, specialBlessSwitch gets muteTextListener,
        // chatTopSwitch gets specialBlessCheckedListener, and so on.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.muteSwitch, null, muteCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.specialBlessSwitch, null, muteTextListener);
            CompoundButtonBindingAdapter.setListeners(this.chatTopSwitch, null, specialBlessCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.chatNoDisturbSwitch, null, specialBlessTextListener);
            CompoundButtonBindingAdapter.setListeners(this.mailListSwitch, null, chatTopCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.openGroupMsgSwitch, null, chatTopTextListener);
            // timingClearText gets nameTextWatcher as its text-attribute-changed listener, with no
            // before, on or after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.timingClearText, null, null, null, nameTextWatcher);
        }
        // hoeLayout takes its visibility from slot 29, and hoeText below takes its text from slot
        // 14.
        if ((dirtyFlags & 0x1a0000000L) != 0L) {
            this.hoeLayout.setVisibility(openGroupHoseSetVisibility);
        }
        if ((dirtyFlags & 0x180004000L) != 0L) {
            TextViewBindingAdapter.setText(this.hoeText, groupHoeSetValue);
        }
        // specialBlessSwitch's state comes from slot 7. Since this runs after the listener block,
        // a real change on a full rebind reaches muteTextListener.
        if ((dirtyFlags & 0x180000080L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.specialBlessSwitch, specialBlessChecked);
        }
        // chatTopSwitch's state comes from slot 24.
        if ((dirtyFlags & 0x181000000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.chatTopSwitch, chatTopChecked);
        }
        // chatNoDisturbSwitch's state comes from slot 9.
        if ((dirtyFlags & 0x180000200L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.chatNoDisturbSwitch, chatNoDisturbChecked);
        }
        // voteLayout's visibility comes from slot 17.
        if ((dirtyFlags & 0x180020000L) != 0L) {
            this.voteLayout.setVisibility(openGroupMsgSetVisibility);
        }
        // voteText shows slot 0's value, the teamNotice LiveData.
        if ((dirtyFlags & 0x180000001L) != 0L) {
            TextViewBindingAdapter.setText(this.voteText, teamNoticeValue);
        }
        // mailListSwitch's state comes from slot 25.
        if ((dirtyFlags & 0x182000000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mailListSwitch, mailListChecked);
        }
        if ((dirtyFlags & 0x180200000L) != 0L) {
            // chatTopLayout's visibility comes from slot 21.
            this.chatTopLayout.setVisibility(showBurnXiaomiVisibility);
        }
        if ((dirtyFlags & 0x180000004L) != 0L) {
            // openGroupMsgSwitch's checked state comes from slot 2, the isBurnAfterReading
            // LiveData.
            CompoundButtonBindingAdapter.setChecked(this.openGroupMsgSwitch, burnAfterReadingChecked);
        }
        if ((dirtyFlags & 0x188000000L) != 0L) {
            this.burnTimeLayout.setVisibility(burnAfterReadTimeVisibility);
        }
        // burnTimeText shows slot 13's value inside the layout whose visibility slot 27 sets.
        if ((dirtyFlags & 0x180002000L) != 0L) {
            TextViewBindingAdapter.setText(this.burnTimeText, burnAfterReadTimeValue);
        }
        // burnAfterReadLayout's visibility comes from slot 6.
        if ((dirtyFlags & 0x180000040L) != 0L) {
            this.burnAfterReadLayout.setVisibility(showCleanXiaomiVisibility);
        }
        // managementText's visibility comes from slot 12.
        if ((dirtyFlags & 0x180001000L) != 0L) {
            this.managementText.setVisibility(ownerNoShowVisibility);
        }
        // teamNameValueText shows slot 1's value.
        if ((dirtyFlags & 0x180000002L) != 0L) {
            TextViewBindingAdapter.setText(this.teamNameValueText, teamNameValue);
        }
        // accountText, an inherited view, shows slot 28's value.
        if ((dirtyFlags & 0x190000000L) != 0L) {
            TextViewBindingAdapter.setText(this.accountText, accountValue);
        }
        // The watcher from the full-rebind block is already attached, so any text this line
        // actually changes also reaches nameTextWatcher. Unchanged text is skipped by the
        // adapter's equality check.
        if ((dirtyFlags & 0x180010000L) != 0L) {
            TextViewBindingAdapter.setText(this.timingClearText, timingClearTextValue);
        }
        // teamInfoValueText shows slot 10's value.
        if ((dirtyFlags & 0x180000400L) != 0L) {
            TextViewBindingAdapter.setText(this.teamInfoValueText, teamInfoValue);
        }
        // memberCountText shows slot 8's value and also carries teamAvatarClickHandler from the
        // click block.
        if ((dirtyFlags & 0x180000100L) != 0L) {
            TextViewBindingAdapter.setText(this.memberCountText, memberCountValue);
        }
    }
}
