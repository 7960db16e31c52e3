/*
 * Keeps the team member info screen's views in step with a TeamMemberViewModel. Nine LiveData
 * fields drive visibility, text and switch states, and seven click listeners route taps back to
 * the view model. Changes arrive through setViewModel or onFieldChange, which only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and touches just the views whose masks match. Each LiveData read in executeBindings is
 * re-registered under its local field id, so its later value changes come back through
 * onFieldChange. The listener objects are created once, cached in fields and re-pointed at the
 * current view model on each model change.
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
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel;

import app.ui.listener.BindingChangeListener;
import app.ui.listener.MultiFieldInverseBindingListener;
import app.ui.listener.TeamMemberAddFriendListener;
import app.ui.listener.TeamMemberCallPhoneListener;
import app.ui.listener.TeamMemberGroupListener;
import app.ui.listener.TeamMemberNickListener;
import app.ui.listener.TeamMemberRemoveListener;
import app.ui.listener.TeamMemberSelectSpeakListener;
import app.ui.listener.TeamMemberSendMessageListener;

public class ActivityTeamMemberInfoBindingImpl extends ActivityTeamMemberInfoBinding  {

    /**
     * Maps view ids to their slots in the array mapBindings fills, so userInfoLayout lands at
     * index 17 and tvTeamNick at index 18; the constructor reads both slots back.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.userInfoLayout, 17);
        viewIndexMap.put(R.id.tvTeamNick, 18);
    }

    /**
     * Cached listener instances, created on the first bind that has a non-null view model and
     * reused afterwards, with executeBindings only reassigning their viewModel field. Match each
     * field by its declared type, not by its name, when changing one.
     */
    public TeamMemberAddFriendListener mProfileViewModelProfileClickAndroidViewViewOnClickListener;
    public TeamMemberRemoveListener mProfileViewModelSettingClickAndroidViewViewOnClickListener;
    public TeamMemberGroupListener mProfileViewModelRemoveClickAndroidViewViewOnClickListener;
    public TeamMemberCallPhoneListener mProfileViewModelMenuClickAndroidViewViewOnClickListener;
    public TeamMemberSendMessageListener mProfileViewModelNoticeClickAndroidViewViewOnClickListener;
    public TeamMemberSelectSpeakListener mProfileViewModelExitClickAndroidViewViewOnClickListener;
    public TeamMemberNickListener mProfileViewModelTransferClickAndroidViewViewOnClickListener;
    /**
     * Attached as the checked-change listener of mboundView7, the switch that shows isManager,
     * only when executeBindings sees the full-rebind bit 0x400.
     */
    public final BindingChangeListener mManagerShowViewModelIsManagerInverseChangedListener = new BindingChangeListener(this, 7);
    /**
     * Attached the same way to mboundView8, the switch that shows isBackList, also only on a full
     * rebind.
     */
    public final MultiFieldInverseBindingListener mManagerShowViewModelIsBackListInverseChangedListener = new MultiFieldInverseBindingListener(this, 3);
    /**
     * Pending-work bitmask. Bits 0x1 to 0x100 mark LiveData fields 0 to 8 as changed (ownerShow,
     * alias, friendShow, isBackList, isManager, noFriendShow, managerShow, exitTeam, speakTime),
     * 0x200 marks a new view model and 0x400 a full rebind. Every mask tested in executeBindings
     * includes 0x400, so a full rebind touches every view; the field starts at -1 but the
     * constructor's invalidateAll replaces that with 0x400.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views with no field in the base binding, each named after its slot in the bindings array.
     */
    public final TextView mboundView10;
    public final LinearLayout mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView14;
    public final TextView mboundView15;
    public final TextView mboundView16;
    public final LinearLayout mboundView2;
    public final LinearLayout mboundView3;
    public final TextView mboundView4;
    public final LinearLayout mboundView5;
    public final Switch mboundView7;
    public final Switch mboundView8;
    public final LinearLayout mboundView9;

    /**
     * mapBindings walks the inflated tree into a 19-slot array (indices 0 to 18), using
     * viewIndexMap for the id-based slots, and hands it to the private constructor.
     */
    public ActivityTeamMemberInfoBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIndexMap));
    }
    /**
     * Slots 6, 11 and 18 go to the base class fields, slot 17 is the included layout and the
     * remaining bound slots become mboundView fields. After the views are captured, setRootTag
     * links the root back to this binding, and invalidateAll comes last so the first pass sees
     * every view assigned.
     */
    private ActivityTeamMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            );
        // Slot 17 is null when the inflated layout has no view with the userInfoLayout id, so the
        // include is bound only when present.
        Object includedFriendInfo = bindings[17];
        if (includedFriendInfo != null) {
            IncludeFriendInfoLayoutBinding.bind((View) includedFriendInfo);
        }
        // Clears the binding tags that mapBindings used to find these views; the root and slots 0
        // and 1 are cleared without being kept in fields.
        this.ownerLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (Switch) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Switch) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x400 outright instead of OR-ing it in, because every mask in executeBindings
     * already contains that bit and older bits would add nothing. requestRebind runs outside the
     * lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings clears them all at the start of its pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only variable id 3 is accepted and routed through setViewModel, where a value of another
     * type throws ClassCastException. Any other id leaves the binding unchanged and returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((TeamMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks 0x200 so that every LiveData read and the listener block rerun
     * against it, then notifies id-3 observers and schedules a rebind. Passing null is allowed:
     * the next pass binds defaults and clears the click listeners.
     */
    @Override
    public final void setViewModel(TeamMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change to the handler for its local field id, using the same ids
     * executeBindings passes to updateLiveDataRegistration; ids outside 0 to 8 return false. Field
     * 4 (isManager), for example, sets 0x10, and a true result makes the base class schedule a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOwnerShow((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAlias((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFriendShow((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBackList((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsManager((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNoFriendShow((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelManagerShow((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelExitTeam((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelSpeakTime((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole LiveData value changed
    private boolean onChangeViewModelOwnerShow(MutableLiveData<Integer> ViewModelOwnerShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlias(MutableLiveData<String> ViewModelAlias, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriendShow(MutableLiveData<Integer> ViewModelFriendShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBackList(MutableLiveData<Boolean> ViewModelIsBackList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsManager(MutableLiveData<Boolean> ViewModelIsManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoFriendShow(MutableLiveData<Integer> ViewModelNoFriendShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManagerShow(MutableLiveData<Integer> ViewModelManagerShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExitTeam(MutableLiveData<Integer> ViewModelExitTeam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeakTime(MutableLiveData<String> ViewModelSpeakTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so a change that lands during this pass
     * sets fresh bits and triggers a later pass instead of being lost. All reads come first, each
     * guarded by its mask, then the writes to views. Locals default to null, 0 or false, which is
     * what views receive when the view model or a LiveData is null.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOwnerShowGetValue = 0;
        CharSequence viewModelAliasGetValue = null;
        int viewModelFriendShowGetValue = 0;
        TeamMemberViewModel viewModel = mViewModel;
        CharSequence viewModelSpeakTimeGetValue = null;
        boolean viewModelIsManagerGetValue = false;
        int viewModelNoFriendShowGetValue = 0;
        LiveData<?> viewModelNoFriendShow = null;
        int viewModelManagerShowGetValue = 0;
        LiveData<?> viewModelFriendShow = null;
        LiveData<?> viewModelManagerShow = null;
        LiveData<?> viewModelSpeakTime = null;
        LiveData<?> viewModelIsManager = null;
        boolean viewModelIsBackListGetValue = false;
        LiveData<?> viewModelOwnerShow = null;
        int viewModelExitTeamGetValue = 0;
        LiveData<?> viewModelIsBackList = null;
        LiveData<?> viewModelAlias = null;
        LiveData<?> viewModelExitTeam = null;
        TeamMemberAddFriendListener addFriendListener = null;
        TeamMemberRemoveListener removeListener = null;
        TeamMemberGroupListener groupListener = null;
        TeamMemberCallPhoneListener callPhoneListener = null;
        TeamMemberSendMessageListener sendMessageListener = null;
        TeamMemberSelectSpeakListener selectSpeakListener = null;
        TeamMemberNickListener nickListener = null;


        // 0x7ff covers every bit this binding uses, so the read phase is skipped only when nothing
        // is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read mask is the field's own bit plus 0x600, so a new view model or a full
            // rebind rereads everything. Example: if only alias changed, dirtyFlags is 0x2. Then
            // 0x2 & 0x601 is 0, so ownerShow is not reread, while 0x2 & 0x602 is 0x2, so only the
            // alias text is refreshed.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ownerShow
                        viewModelOwnerShow = viewModel.getOwnerShow();
                    }
                    // Registering under id 0 observes the current ownerShow LiveData and drops the
                    // observer on any earlier one, so after a view model swap the old model's
                    // LiveData no longer reaches onFieldChange. Passing null only drops the old
                    // observer.
                    updateLiveDataRegistration(0, viewModelOwnerShow);

                    // read safeUnbox(viewModel.ownerShow.getValue())
                    viewModelOwnerShowGetValue = ViewDataBinding.safeUnbox(viewModelOwnerShow != null ? (Integer) viewModelOwnerShow.getValue() : null);
            }
            // Listeners depend only on the model itself, so they are rebuilt just on a new model
            // or a full rebind and only when a model exists. With a null model all listener locals
            // stay null and the views' click listeners are cleared below.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                    // Each listener is created once and cached in its field, and only its
                    // viewModel is reassigned, so the views keep the same listener objects across
                    // model swaps.
                    addFriendListener = mProfileViewModelProfileClickAndroidViewViewOnClickListener;
                    if (addFriendListener == null) {
                        addFriendListener = new TeamMemberAddFriendListener();
                        mProfileViewModelProfileClickAndroidViewViewOnClickListener = addFriendListener;
                    }
                    addFriendListener.viewModel = viewModel;
                    removeListener = mProfileViewModelSettingClickAndroidViewViewOnClickListener;
                    if (removeListener == null) {
                        removeListener = new TeamMemberRemoveListener();
                        mProfileViewModelSettingClickAndroidViewViewOnClickListener = removeListener;
                    }
                    removeListener.viewModel = viewModel;
                    groupListener = mProfileViewModelRemoveClickAndroidViewViewOnClickListener;
                    if (groupListener == null) {
                        groupListener = new TeamMemberGroupListener();
                        mProfileViewModelRemoveClickAndroidViewViewOnClickListener = groupListener;
                    }
                    groupListener.viewModel = viewModel;
                    callPhoneListener = mProfileViewModelMenuClickAndroidViewViewOnClickListener;
                    if (callPhoneListener == null) {
                        callPhoneListener = new TeamMemberCallPhoneListener();
                        mProfileViewModelMenuClickAndroidViewViewOnClickListener = callPhoneListener;
                    }
                    callPhoneListener.viewModel = viewModel;
                    sendMessageListener = mProfileViewModelNoticeClickAndroidViewViewOnClickListener;
                    if (sendMessageListener == null) {
                        sendMessageListener = new TeamMemberSendMessageListener();
                        mProfileViewModelNoticeClickAndroidViewViewOnClickListener = sendMessageListener;
                    }
                    sendMessageListener.viewModel = viewModel;
                    selectSpeakListener = mProfileViewModelExitClickAndroidViewViewOnClickListener;
                    if (selectSpeakListener == null) {
                        selectSpeakListener = new TeamMemberSelectSpeakListener();
                        mProfileViewModelExitClickAndroidViewViewOnClickListener = selectSpeakListener;
                    }
                    selectSpeakListener.viewModel = viewModel;
                    nickListener = mProfileViewModelTransferClickAndroidViewViewOnClickListener;
                    if (nickListener == null) {
                        nickListener = new TeamMemberNickListener();
                        mProfileViewModelTransferClickAndroidViewViewOnClickListener = nickListener;
                    }
                    nickListener.viewModel = viewModel;
            }
            // Alias is read as a CharSequence without unboxing, so a missing LiveData or a null
            // value binds null text to mboundView4.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.alias
                        viewModelAlias = viewModel.getAlias();
                    }
                    updateLiveDataRegistration(1, viewModelAlias);


                    if (viewModelAlias != null) {
                        // read viewModel.alias.getValue()
                        viewModelAliasGetValue = (CharSequence) viewModelAlias.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.friendShow
                        viewModelFriendShow = viewModel.getFriendShow();
                    }
                    updateLiveDataRegistration(2, viewModelFriendShow);

                    // read safeUnbox(viewModel.friendShow.getValue())
                    viewModelFriendShowGetValue = ViewDataBinding.safeUnbox(viewModelFriendShow != null ? (Integer) viewModelFriendShow.getValue() : null);
            }
            // isBackList and isManager go through safeUnbox, so a missing LiveData or a null value
            // unchecks the switch instead of throwing.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBackList
                        viewModelIsBackList = viewModel.isBackList();
                    }
                    updateLiveDataRegistration(3, viewModelIsBackList);

                    // read safeUnbox(viewModel.isBackList.getValue())
                    viewModelIsBackListGetValue = ViewDataBinding.safeUnbox(viewModelIsBackList != null ? (Boolean) viewModelIsBackList.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isManager
                        viewModelIsManager = viewModel.isManager();
                    }
                    updateLiveDataRegistration(4, viewModelIsManager);

                    // read safeUnbox(viewModel.isManager.getValue())
                    viewModelIsManagerGetValue = ViewDataBinding.safeUnbox(viewModelIsManager != null ? (Boolean) viewModelIsManager.getValue() : null);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noFriendShow
                        viewModelNoFriendShow = viewModel.getNoFriendShow();
                    }
                    updateLiveDataRegistration(5, viewModelNoFriendShow);

                    // read safeUnbox(viewModel.noFriendShow.getValue())
                    viewModelNoFriendShowGetValue = ViewDataBinding.safeUnbox(viewModelNoFriendShow != null ? (Integer) viewModelNoFriendShow.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.managerShow
                        viewModelManagerShow = viewModel.getManagerShow();
                    }
                    updateLiveDataRegistration(6, viewModelManagerShow);

                    // read safeUnbox(viewModel.managerShow.getValue())
                    viewModelManagerShowGetValue = ViewDataBinding.safeUnbox(viewModelManagerShow != null ? (Integer) viewModelManagerShow.getValue() : null);
            }
            // exitTeam is read through isExitTeam but holds an Integer, which becomes
            // mboundView16's visibility.
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.exitTeam
                        viewModelExitTeam = viewModel.isExitTeam();
                    }
                    updateLiveDataRegistration(7, viewModelExitTeam);

                    // read safeUnbox(viewModel.exitTeam.getValue())
                    viewModelExitTeamGetValue = ViewDataBinding.safeUnbox(viewModelExitTeam != null ? (Integer) viewModelExitTeam.getValue() : null);
            }
            // 0x700 is the speakTime bit 0x100 plus 0x600.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.speakTime
                        viewModelSpeakTime = viewModel.getSpeakTime();
                    }
                    updateLiveDataRegistration(8, viewModelSpeakTime);


                    if (viewModelSpeakTime != null) {
                        // read viewModel.speakTime.getValue()
                        viewModelSpeakTimeGetValue = (CharSequence) viewModelSpeakTime.getValue();
                    }
            }
        }
        // The integers from the show fields go straight to setVisibility, so the view model must
        // supply View visibility constants. safeUnbox turns a null into 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x601L) != 0) {
            this.ownerLayout.setVisibility(viewModelOwnerShowGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelSpeakTimeGetValue);
        }
        // friendShow drives two views at once, mboundView12 and mboundView3.
        if ((dirtyFlags & 0x604L) != 0) {
            this.mboundView12.setVisibility(viewModelFriendShowGetValue);
            this.mboundView3.setVisibility(viewModelFriendShowGetValue);
        }
        // All seven click listeners are rebound together under the model bit. mboundView15 gets
        // addFriendListener here and its noFriendShow visibility below, each under its own mask.
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView13.setOnClickListener(sendMessageListener);
            this.mboundView14.setOnClickListener(callPhoneListener);
            this.mboundView15.setOnClickListener(addFriendListener);
            this.mboundView2.setOnClickListener(nickListener);
            this.mboundView3.setOnClickListener(groupListener);
            this.mboundView9.setOnClickListener(selectSpeakListener);
            this.titleBar.setOnClickListener(removeListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.mboundView15.setVisibility(viewModelNoFriendShowGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.mboundView16.setVisibility(viewModelExitTeamGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelAliasGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView5.setVisibility(viewModelManagerShowGetValue);
        }
        // The isManager switch is updated under 0x10 plus 0x600, independently of the isBackList
        // switch below.
        if ((dirtyFlags & 0x610L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelIsManagerGetValue);
        }
        // The switch listeners are attached only on a full rebind, which the constructor's
        // invalidateAll guarantees for the first pass. The listener objects are final, so the same
        // instances are reattached on any later full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.mboundView7, null, mManagerShowViewModelIsManagerInverseChangedListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView8, null, mManagerShowViewModelIsBackListInverseChangedListener);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelIsBackListGetValue);
        }
    }
}
