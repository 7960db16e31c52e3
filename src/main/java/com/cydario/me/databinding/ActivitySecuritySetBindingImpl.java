/*
 * Binds the security settings screen's views to a SecuritySetViewModel. The constructor maps the
 * inflated layout into indexed slots and schedules a first pass. executeBindings then attaches
 * eleven click listeners and copies five LiveData strings into text views. The shared state is the
 * mDirtyFlags bit set, guarded by synchronizing on this. setViewModel, invalidateAll and the
 * onChange handlers only set bits and request a rebind, while executeBindings takes and clears the
 * bits and updates only the views whose bits were set. LiveData observers are attached in
 * executeBindings through updateLiveDataRegistration, and their changes come back through
 * onFieldChange under the same slot numbers 0 to 4.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.commonlib.widget.ApngImage;
import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.SecuritySetViewModel;

import ui.listeners.SecurityLoginSetListener;
import ui.listeners.SecuritySetDestroyPasswordClickListener;
import ui.listeners.SecuritySetMiBaoClickListener;
import ui.listeners.SecuritySetAutoLogoutClickListener;
import ui.listeners.SecuritySetBackClickListener;
import ui.listeners.SecuritySetReportCountClickListener;
import ui.listeners.SecuritySetReportCenterClickListener;
import ui.listeners.SecurityRealNameListener;
import ui.listeners.SecurityLogoutListener;
import ui.listeners.SecuritySafeSchoolListener;
import ui.listeners.SecurityPwdSetListener;

public class ActivitySecuritySetBindingImpl extends ActivitySecuritySetBinding  {

    /**
     * Maps layout view ids to slots in the bindings array, so views found by id take slots 17 to
     * 32. Slots 0 to 16, which the constructor also reads, are not in this table, so mapBindings
     * fills them from the binding tags the layout carries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.ll_title_back_layout, 18);
        sViewsWithIds.put(R.id.tv_title_name, 19);
        sViewsWithIds.put(R.id.checkGif, 20);
        sViewsWithIds.put(R.id.checkText, 21);
        sViewsWithIds.put(R.id.tvLable, 22);
        sViewsWithIds.put(R.id.mSwitch, 23);
        sViewsWithIds.put(R.id.lockLayout, 24);
        sViewsWithIds.put(R.id.tvChangePwd, 25);
        sViewsWithIds.put(R.id.closeTimeLayout, 26);
        sViewsWithIds.put(R.id.pwdTime, 27);
        sViewsWithIds.put(R.id.tvTime, 28);
        sViewsWithIds.put(R.id.destroyPasswordTitle, 29);
        sViewsWithIds.put(R.id.destroyPasswordSwitch, 30);
        sViewsWithIds.put(R.id.automaticLogoutTitle, 31);
        sViewsWithIds.put(R.id.automaticLogoutSwitch, 32);
    }
    /**
     * Views known only by their binding slot number. They are kept here so executeBindings can
     * attach click listeners to them and write the CancelType and ReportCount text into
     * mboundView13 and mboundView16.
     */
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final LinearLayout mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final LinearLayout mboundView14;
    @NonNull
    public final LinearLayout mboundView15;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    /**
     * Cached listener objects, each null until the first pass with a non-null view model.
     * executeBindings creates each one once and afterwards only points its value at the current
     * view model, so a new view model does not replace the listener instances already set on the
     * views.
     */
    public SecuritySetMiBaoClickListener mViewModelMiBaoSecurityMSecuritySetMiBaoClick;
    public SecuritySetBackClickListener mViewModelBackMSecuritySetBackClic;
    public SecuritySetDestroyPasswordClickListener mViewModelClsTimeMSecuritySetDestroyPas;
    public SecuritySafeSchoolListener mViewModelLabelMSecuritySetLableClick;
    public SecurityRealNameListener mViewModelRealMSecuritySetRealName;
    public SecurityPwdSetListener mViewModelSwitchMSecuritySetSwitchClic;
    public SecurityLogoutListener mViewModelTimeMSecuritySetClsTime;
    public SecuritySetAutoLogoutClickListener mViewModelAutoAutoLogoutListener;
    public SecuritySetReportCenterClickListener mViewModelCenterMSecuritySetReportClic;
    public SecurityLoginSetListener mViewModelLockMSecurityLoginSetSec;
    public SecuritySetReportCountClickListener mViewModelCountMSecuritySetReportCou;

    public ActivitySecuritySetBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 33 is the size of the bindings array, one slot for each index 0 through 32 read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    private ActivitySecuritySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the super constructor's parameter order. Each
        // cast also fails with ClassCastException if the layout puts a different view type at that
        // slot.
        super(bindingComponent, root
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[32]
            , (ApngImage) bindings[20]
            , (TextView) bindings[21]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[30]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[24]
            , (Switch) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[28]
            );
        // Clears the tags mapBindings read to place these views in their slots, now that the views
        // are reachable through fields.
        this.destroyPasswordLayout.setTag(null);
        this.reportCountLayout.setTag(null);
        this.safeSchoolImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvPwdState.setTag(null);
        this.tvPwdQroblem.setTag(null);
        this.tvRealName.setTag(null);
        // Ties the root view to this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // Makes the first pass run even if setViewModel is never called. With no view model, that
        // pass sets all five texts to null and attaches no click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, yet every mask in executeBindings (0x60, 0x61, 0x62, 0x64,
                // 0x68, 0x70) includes it, so this alone forces a full rebind of the listeners and
                // all five texts. Assigning instead of OR-ing loses nothing, because the full
                // rebind covers any bits already pending.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next pass are handled by one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is a change that executeBindings has not applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 3 returns false, telling the caller this binding has no such variable.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((SecuritySetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SecuritySetViewModel ViewModel) {
        // The field is written outside the lock, and the 0x20 bit set next is what makes
        // executeBindings pick it up. 0x20 falls within every mask there, so the listeners are
        // rebound and all five LiveData fields are re-registered and reread.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells this binding's property observers that variable id 3, the view model, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so 0
        // to 4 map to RealName, PwdQroblem, CancelType, ReportCount and PwdState. Any other slot
        // returns false, and only a true result leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRealName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPwdQroblem((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCancelType((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelReportCount((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPwdState((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only bit 0x1, and only for fieldId 0, an update of the whole value; other field ids are
     * ignored. Example: with only 0x1 set, executeBindings skips the listener block (0x1 & 0x60 is
     * 0) and rereads and sets only tvRealName.
     */
    private boolean onChangeViewModelRealName(MutableLiveData<String> ViewModelRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works as the RealName handler but with bit 0x2, which leads executeBindings to update only
     * tvPwdQroblem.
     */
    private boolean onChangeViewModelPwdQroblem(MutableLiveData<String> ViewModelPwdQroblem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads executeBindings to update only mboundView13 from CancelType.
     */
    private boolean onChangeViewModelCancelType(MutableLiveData<String> ViewModelCancelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads executeBindings to update only mboundView16 from ReportCount.
     */
    private boolean onChangeViewModelReportCount(MutableLiveData<String> ViewModelReportCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads executeBindings to update only tvPwdState.
     */
    private boolean onChangeViewModelPwdState(MutableLiveData<String> ViewModelPwdState, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step. A change that arrives
            // while the views are being updated then sets fresh bits and gets its own later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so with a null view model the steps below clear texts and click
        // listeners rather than skipping them.
        String viewModelRealNameGetValue = null;
        String viewModelPwdQroblemGetValue = null;
        SecuritySetMiBaoClickListener viewModelMiBaoSecurityMSecuritySetMiBaoClick = null;
        SecuritySetBackClickListener viewModelBackMSecuritySetBackClic = null;
        String viewModelCancelTypeGetValue = null;
        SecuritySetDestroyPasswordClickListener viewModelClsTimeMSecuritySetDestroyPas = null;
        SecuritySafeSchoolListener viewModelLabelMSecuritySetLableClick = null;
        MutableLiveData<String> viewModelReportCount = null;
        SecurityRealNameListener viewModelRealMSecuritySetRealName = null;
        String viewModelPwdStateGetValue = null;
        SecurityPwdSetListener viewModelSwitchMSecuritySetSwitchClic = null;
        SecuritySetViewModel viewModel = mViewModel;
        SecurityLogoutListener viewModelTimeMSecuritySetClsTime = null;
        SecuritySetAutoLogoutClickListener viewModelAutoAutoLogoutListener = null;
        SecuritySetReportCenterClickListener viewModelCenterMSecuritySetReportClic = null;
        SecurityLoginSetListener viewModelLockMSecurityLoginSetSec = null;
        String viewModelReportCountGetValue = null;
        MutableLiveData<String> viewModelPwdState = null;
        SecuritySetReportCountClickListener viewModelCountMSecuritySetReportCou = null;
        MutableLiveData<String> viewModelPwdQroblem = null;
        MutableLiveData<String> viewModelCancelType = null;
        MutableLiveData<String> viewModelRealName = null;

        // 0x7f covers all seven bits. When none is set, the read phase is skipped, and the view
        // updates below find nothing to do either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners are rebound only when the view model itself changed (0x20) or on a full
            // invalidate (0x40). A LiveData value change alone leaves them as they are.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // listeners are created once and rebound to the current view model
                        viewModelMiBaoSecurityMSecuritySetMiBaoClick = mViewModelMiBaoSecurityMSecuritySetMiBaoClick;
                        if (viewModelMiBaoSecurityMSecuritySetMiBaoClick == null) {
                            viewModelMiBaoSecurityMSecuritySetMiBaoClick = new SecuritySetMiBaoClickListener();
                            mViewModelMiBaoSecurityMSecuritySetMiBaoClick = viewModelMiBaoSecurityMSecuritySetMiBaoClick;
                        }
                        viewModelMiBaoSecurityMSecuritySetMiBaoClick.value = viewModel;
                        viewModelBackMSecuritySetBackClic = mViewModelBackMSecuritySetBackClic;
                        if (viewModelBackMSecuritySetBackClic == null) {
                            viewModelBackMSecuritySetBackClic = new SecuritySetBackClickListener();
                            mViewModelBackMSecuritySetBackClic = viewModelBackMSecuritySetBackClic;
                        }
                        viewModelBackMSecuritySetBackClic.value = viewModel;
                        viewModelClsTimeMSecuritySetDestroyPas = mViewModelClsTimeMSecuritySetDestroyPas;
                        if (viewModelClsTimeMSecuritySetDestroyPas == null) {
                            viewModelClsTimeMSecuritySetDestroyPas = new SecuritySetDestroyPasswordClickListener();
                            mViewModelClsTimeMSecuritySetDestroyPas = viewModelClsTimeMSecuritySetDestroyPas;
                        }
                        viewModelClsTimeMSecuritySetDestroyPas.value = viewModel;
                        viewModelLabelMSecuritySetLableClick = mViewModelLabelMSecuritySetLableClick;
                        if (viewModelLabelMSecuritySetLableClick == null) {
                            viewModelLabelMSecuritySetLableClick = new SecuritySafeSchoolListener();
                            mViewModelLabelMSecuritySetLableClick = viewModelLabelMSecuritySetLableClick;
                        }
                        viewModelLabelMSecuritySetLableClick.value = viewModel;
                        viewModelRealMSecuritySetRealName = mViewModelRealMSecuritySetRealName;
                        if (viewModelRealMSecuritySetRealName == null) {
                            viewModelRealMSecuritySetRealName = new SecurityRealNameListener();
                            mViewModelRealMSecuritySetRealName = viewModelRealMSecuritySetRealName;
                        }
                        viewModelRealMSecuritySetRealName.value = viewModel;
                        viewModelSwitchMSecuritySetSwitchClic = mViewModelSwitchMSecuritySetSwitchClic;
                        if (viewModelSwitchMSecuritySetSwitchClic == null) {
                            viewModelSwitchMSecuritySetSwitchClic = new SecurityPwdSetListener();
                            mViewModelSwitchMSecuritySetSwitchClic = viewModelSwitchMSecuritySetSwitchClic;
                        }
                        viewModelSwitchMSecuritySetSwitchClic.value = viewModel;
                        viewModelTimeMSecuritySetClsTime = mViewModelTimeMSecuritySetClsTime;
                        if (viewModelTimeMSecuritySetClsTime == null) {
                            viewModelTimeMSecuritySetClsTime = new SecurityLogoutListener();
                            mViewModelTimeMSecuritySetClsTime = viewModelTimeMSecuritySetClsTime;
                        }
                        viewModelTimeMSecuritySetClsTime.value = viewModel;
                        viewModelAutoAutoLogoutListener = mViewModelAutoAutoLogoutListener;
                        if (viewModelAutoAutoLogoutListener == null) {
                            viewModelAutoAutoLogoutListener = new SecuritySetAutoLogoutClickListener();
                            mViewModelAutoAutoLogoutListener = viewModelAutoAutoLogoutListener;
                        }
                        viewModelAutoAutoLogoutListener.value = viewModel;
                        viewModelCenterMSecuritySetReportClic = mViewModelCenterMSecuritySetReportClic;
                        if (viewModelCenterMSecuritySetReportClic == null) {
                            viewModelCenterMSecuritySetReportClic = new SecuritySetReportCenterClickListener();
                            mViewModelCenterMSecuritySetReportClic = viewModelCenterMSecuritySetReportClic;
                        }
                        viewModelCenterMSecuritySetReportClic.value = viewModel;
                        viewModelLockMSecurityLoginSetSec = mViewModelLockMSecurityLoginSetSec;
                        if (viewModelLockMSecurityLoginSetSec == null) {
                            viewModelLockMSecurityLoginSetSec = new SecurityLoginSetListener();
                            mViewModelLockMSecurityLoginSetSec = viewModelLockMSecurityLoginSetSec;
                        }
                        viewModelLockMSecurityLoginSetSec.value = viewModel;
                        viewModelCountMSecuritySetReportCou = mViewModelCountMSecuritySetReportCou;
                        if (viewModelCountMSecuritySetReportCou == null) {
                            viewModelCountMSecuritySetReportCou = new SecuritySetReportCountClickListener();
                            mViewModelCountMSecuritySetReportCou = viewModelCountMSecuritySetReportCou;
                        }
                        viewModelCountMSecuritySetReportCou.value = viewModel;
                    }
            }


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.RealName
                        viewModelRealName = viewModel.getRealName();
                    }
                    // Registers slot 0 on the current RealName LiveData, replacing any earlier
                    // registration, so later changes arrive through onFieldChange. A null view
                    // model passes null here, which drops the observer. The four blocks below do
                    // the same for slots 1 to 4.
                    updateLiveDataRegistration(0, viewModelRealName);


                    if (viewModelRealName != null) {
                        // read viewModel.RealName.getValue()
                        viewModelRealNameGetValue = viewModelRealName.getValue();
                    }
            }
            // Runs on bit 0x2 or either view model bit, reading PwdQroblem the same way as
            // RealName above.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PwdQroblem
                        viewModelPwdQroblem = viewModel.getPwdQroblem();
                    }
                    updateLiveDataRegistration(1, viewModelPwdQroblem);


                    if (viewModelPwdQroblem != null) {
                        // read viewModel.PwdQroblem.getValue()
                        viewModelPwdQroblemGetValue = viewModelPwdQroblem.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CancelType
                        viewModelCancelType = viewModel.getCancelType();
                    }
                    updateLiveDataRegistration(2, viewModelCancelType);


                    if (viewModelCancelType != null) {
                        // read viewModel.CancelType.getValue()
                        viewModelCancelTypeGetValue = viewModelCancelType.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ReportCount
                        viewModelReportCount = viewModel.getReportCount();
                    }
                    updateLiveDataRegistration(3, viewModelReportCount);


                    if (viewModelReportCount != null) {
                        // read viewModel.ReportCount.getValue()
                        viewModelReportCountGetValue = viewModelReportCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PwdState
                        viewModelPwdState = viewModel.getPwdState();
                    }
                    updateLiveDataRegistration(4, viewModelPwdState);


                    if (viewModelPwdState != null) {
                        // read viewModel.PwdState.getValue()
                        viewModelPwdStateGetValue = viewModelPwdState.getValue();
                    }
            }
        }
        // Attached only on a view model change or a full invalidate. With a null view model every
        // listener local is still null, so each call removes that view's click listener.
        if ((dirtyFlags & 0x60L) != 0) {

            this.destroyPasswordLayout.setOnClickListener(viewModelClsTimeMSecuritySetDestroyPas);
            this.reportCountLayout.setOnClickListener(viewModelCountMSecuritySetReportCou);
            this.safeSchoolImage.setOnClickListener(viewModelLabelMSecuritySetLableClick);
            this.mboundView11.setOnClickListener(viewModelSwitchMSecuritySetSwitchClic);
            this.mboundView12.setOnClickListener(viewModelAutoAutoLogoutListener);
            this.mboundView14.setOnClickListener(viewModelCenterMSecuritySetReportClic);
            this.mboundView15.setOnClickListener(viewModelRealMSecuritySetRealName);
            this.mboundView2.setOnClickListener(viewModelTimeMSecuritySetClsTime);
            this.mboundView4.setOnClickListener(viewModelLockMSecurityLoginSetSec);
            this.mboundView6.setOnClickListener(viewModelMiBaoSecurityMSecuritySetMiBaoClick);
            this.mboundView7.setOnClickListener(viewModelBackMSecuritySetBackClic);
        }
        // Each text is written under the same mask as its read block above, so it always receives
        // the value just read, or null.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewModelCancelTypeGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, viewModelReportCountGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.tvPwdState, viewModelPwdStateGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.tvPwdQroblem, viewModelPwdQroblemGetValue);
        }
        // setText through TextViewBindingAdapter skips the write when the new text equals what the
        // view already shows.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.tvRealName, viewModelRealNameGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.RealName
        flag 1 (0x2L): viewModel.PwdQroblem
        flag 2 (0x4L): viewModel.CancelType
        flag 3 (0x8L): viewModel.ReportCount
        flag 4 (0x10L): viewModel.PwdState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
