/*
 * Keeps the widgets of the team mute screen in step with a TeamManagerViewModel through LiveData.
 * Each of eight LiveData properties owns one bit of mDirtyFlags, the view model itself owns bit 8
 * and a full refresh owns bit 9. setViewModel, the onChangeViewModel handlers and invalidateAll
 * set bits. executeBindings then clears them, reads just the properties whose bit (or bit 8 or 9)
 * is set, re-registers their observers and pushes the values into text, checked state, visibility
 * and the click listener. The constructor runs invalidateAll last, so the first pass attaches the
 * widget listeners and binds every property.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.EditText;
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

import app.ui.listener.TeamManagerTimeClickListener;
import app.ui.listener.TeamMuteAllBindingListener;
import app.ui.listener.TeamMuteToggleListener;

/**
 * Widgets come out of the 11-slot array that mapBindings fills from the layout. muteEdit, in slot
 * 9, is handed to the parent constructor instead of being kept here.
 */
public class ActivityTeamAllMuteLayoutBindingImpl extends ActivityTeamAllMuteLayoutBinding  {

    // views
    @NonNull
    public final Switch muteAuteSwitch;
    /**
     * Slot 10; its text follows muteAutePushContentCount (bit 0), and it also carries
     * pushContentCountTextAttrChanged as a text watcher.
     */
    @NonNull
    public final TextView pushContentCountText;
    /**
     * Slot 2; shown or hidden by muteAuteShow (bit 5), and clicked through muteTimeClickListener
     * only while a view model is set.
     */
    @NonNull
    public final LinearLayout muteTimeClickLayout;
    /**
     * Slot 3; shows teamMuteTime (bit 2).
     */
    @NonNull
    public final TextView muteTimeText;
    /**
     * Slot 4; gets the same visibility value as muteTimeClickLayout and muteTimeLayout.
     */
    @NonNull
    public final LinearLayout muteOptionLayout;
    /**
     * Slot 5; its checked state follows muteAuteWithdraw (bit 4).
     */
    @NonNull
    public final Switch muteSwitch;
    /**
     * Slot 6; its visibility follows muteAuteShow.
     */
    @NonNull
    public final LinearLayout muteTimeLayout;
    /**
     * Slot 7; its checked state follows muteAutePush (bit 6).
     */
    @NonNull
    public final Switch pushSwitch;
    /**
     * Slot 8; the only view whose visibility follows muteAutePushContentShow (bit 1).
     */
    @NonNull
    public final LinearLayout pushContentLayout;
    // variables
    public TeamManagerTimeClickListener muteTimeClickListener;
    /**
     * These five listeners are built once in the constructor, each holding this binding and an
     * index that tells apart instances of the same class. executeBindings attaches them only on a
     * bit-9 pass.
     */
    @NonNull
    public final TeamMuteAllBindingListener muteEditTextAttrChanged;
    @NonNull
    public final TeamMuteToggleListener muteAuteSwitchCheckedAttrChanged;
    @NonNull
    public final TeamMuteAllBindingListener pushContentCountTextAttrChanged;
    @NonNull
    public final TeamMuteToggleListener muteSwitchCheckedAttrChanged;
    @NonNull
    public final TeamMuteAllBindingListener pushSwitchCheckedAttrChanged;

    /**
     * mapBindings walks the inflated root and fills an array of 11 views, which the private
     * constructor casts by position, so each slot must hold the widget type cast below.
     */
    public ActivityTeamAllMuteLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }
    private ActivityTeamAllMuteLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[9]
            );
        // The listeners exist before the first pass, because executeBindings, queued by
        // invalidateAll below, hands them to the widgets.
        this.muteEditTextAttrChanged = new TeamMuteAllBindingListener(this, 0);
        this.muteAuteSwitchCheckedAttrChanged = new TeamMuteToggleListener(this, 0);
        this.pushContentCountTextAttrChanged = new TeamMuteAllBindingListener(this, 1);
        this.muteSwitchCheckedAttrChanged = new TeamMuteToggleListener(this, 1);
        this.pushSwitchCheckedAttrChanged = new TeamMuteAllBindingListener(this, 2);
        // Each view's tag from the layout is cleared once the view has been picked out of the
        // array.
        this.muteEdit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.muteAuteSwitch = (Switch) bindings[1];
        this.muteAuteSwitch.setTag(null);
        this.pushContentCountText = (TextView) bindings[10];
        this.pushContentCountText.setTag(null);
        this.muteTimeClickLayout = (LinearLayout) bindings[2];
        this.muteTimeClickLayout.setTag(null);
        this.muteTimeText = (TextView) bindings[3];
        this.muteTimeText.setTag(null);
        this.muteOptionLayout = (LinearLayout) bindings[4];
        this.muteOptionLayout.setTag(null);
        this.muteSwitch = (Switch) bindings[5];
        this.muteSwitch.setTag(null);
        this.muteTimeLayout = (LinearLayout) bindings[6];
        this.muteTimeLayout.setTag(null);
        this.pushSwitch = (Switch) bindings[7];
        this.pushSwitch.setTag(null);
        this.pushContentLayout = (LinearLayout) bindings[8];
        this.pushContentLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only bit 9, which every mask in executeBindings includes, so the first pass binds
        // all properties and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigning rather than OR-ing drops bits already set, and nothing is lost, because bit 9
        // alone makes executeBindings take every branch.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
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
            setViewModel((TeamManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable TeamManagerViewModel ViewModel) {
        // Bit 8 makes the next pass re-read every property from the new view model, re-register
        // each LiveData observer and re-point the click listener. With a null view model the
        // widgets end up empty, unchecked and visible.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies this binding's property observers that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // slot n maps to bit 1<<n. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMuteAutePushContentCount((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelMuteAutePushContentShow((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTeamMuteTime((MutableLiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelMuteAutePushContent((MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelMuteAuteWithdraw((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMuteAuteShow((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelMuteAutePush((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelMuteAute((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the notice that the observed LiveData's value changed, and only then is the bit
     * set and true returned so the base class requests a rebind. For example, a new count posted
     * to muteAutePushContentCount sets 0x1, and the next pass runs just the 0x301 branches.
     */
    private boolean onChangeViewModelMuteAutePushContentCount(MutableLiveData<CharSequence> ViewModelMuteAutePushContentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteAutePushContentShow(MutableLiveData<Integer> ViewModelMuteAutePushContentShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 limits the next pass to re-reading teamMuteTime and rewriting muteTimeText.
     */
    private boolean onChangeViewModelTeamMuteTime(MutableLiveData<CharSequence> ViewModelTeamMuteTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteAutePushContent(MutableLiveData<CharSequence> ViewModelMuteAutePushContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteAuteWithdraw(MutableLiveData<Boolean> ViewModelMuteAuteWithdraw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 re-reads muteAuteShow, which drives the visibility of three layouts at once.
     */
    private boolean onChangeViewModelMuteAuteShow(MutableLiveData<Integer> ViewModelMuteAuteShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteAutePush(MutableLiveData<Boolean> ViewModelMuteAutePush, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteAute(MutableLiveData<Boolean> ViewModelMuteAute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while widgets are
        // being updated then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults false, 0 and null are what the widgets get when the view model or a
        // LiveData is null. Since 0 is View.VISIBLE, missing visibility data shows the layouts.
        boolean viewModelMuteAute = false;
        int viewModelMuteAuteShow = 0;
        CharSequence viewModelMuteAutePushContent = null;
        CharSequence viewModelTeamMuteTime = null;
        LiveData viewModelTeamMuteTimeGetValue = null;
        int viewModelMuteAutePushContentShowGetValueInt = 0;
        LiveData viewModelMuteAutePushContentShowGetValue = null;
        TeamManagerTimeClickListener androidViewViewOnClickListenerWithViewModel = null;
        CharSequence viewModelMuteAutePushContentCount = null;
        LiveData viewModelMuteAutePushContentCountGetValue = null;
        LiveData viewModelMuteAutePushContentGetValue = null;
        LiveData viewModelMuteAuteShowGetValue = null;
        boolean viewModelMuteAutePushInt = false;
        LiveData viewModelMuteAuteWithdrawGetValue = null;
        LiveData viewModelMuteAutePush = null;
        LiveData viewModelMuteAuteGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMuteAuteWithdraw = false;
        TeamManagerViewModel viewModel = mViewModel;
        // 0x3ff covers all ten bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs on bit 8 or 9. When the view model is null, the local listener stays null and
            // setOnClickListener below clears the click handler.
            if (((dirtyFlags & 0x300L) != 0) && (viewModel != null)) {
                // reuse one click listener and point it at the current view model
                if (muteTimeClickListener == null) {
                    muteTimeClickListener = new TeamManagerTimeClickListener();
                }
                androidViewViewOnClickListenerWithViewModel = muteTimeClickListener;
                androidViewViewOnClickListenerWithViewModel.viewModel = viewModel;
            }

            // Mask 0x301 is this property's bit 0 plus bits 8 and 9. For example, dirtyFlags 0x1
            // matches (0x1 & 0x301 = 0x1), but 0x20 does not, so an unrelated change skips this
            // read.
            if (((dirtyFlags & 0x301L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.muteAutePushContentCount
                    viewModelMuteAutePushContentCountGetValue = viewModel.getMuteAutePushContentCount();
                }
                // Registering in slot 0 replaces whatever LiveData that slot observed before, so
                // swapping view models moves the observer. Later changes come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelMuteAutePushContentCountGetValue);


                if (viewModelMuteAutePushContentCountGetValue != null) {
                    // read viewModel.muteAutePushContentCount.getValue()
                    viewModelMuteAutePushContentCount = (CharSequence) viewModelMuteAutePushContentCountGetValue.getValue();
                }
            }
            if (((dirtyFlags & 0x302L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.muteAutePushContentShow
                    viewModelMuteAutePushContentShowGetValue = viewModel.isMuteAutePushContentShow();
                }
                // safeUnbox turns a null value into 0, which as a visibility means shown.
                updateLiveDataRegistration(1, viewModelMuteAutePushContentShowGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.muteAutePushContentShow.getValue())
                viewModelMuteAutePushContentShowGetValueInt = ViewDataBinding.safeUnbox(viewModelMuteAutePushContentShowGetValue != null
                        ? (Integer) viewModelMuteAutePushContentShowGetValue.getValue() : null);
            }
            if (((dirtyFlags & 0x304L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.teamMuteTime
                    viewModelTeamMuteTimeGetValue = viewModel.getTeamMuteTime();
                }
                updateLiveDataRegistration(2, viewModelTeamMuteTimeGetValue);


                if (viewModelTeamMuteTimeGetValue != null) {
                    // read viewModel.teamMuteTime.getValue()
                    viewModelTeamMuteTime = (CharSequence) viewModelTeamMuteTimeGetValue.getValue();
                }
            }
            if (((dirtyFlags & 0x308L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.muteAutePushContent
                    viewModelMuteAutePushContentGetValue = viewModel.getMuteAutePushContent();
                }
                updateLiveDataRegistration(3, viewModelMuteAutePushContentGetValue);


                if (viewModelMuteAutePushContentGetValue != null) {
                    // read viewModel.muteAutePushContent.getValue()
                    viewModelMuteAutePushContent = (CharSequence) viewModelMuteAutePushContentGetValue.getValue();
                }
            }
            if (((dirtyFlags & 0x310L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.muteAuteWithdraw
                    viewModelMuteAuteWithdrawGetValue = viewModel.isMuteAuteWithdraw();
                }
                // safeUnbox maps a null Boolean to false, so muteSwitch shows unchecked until a
                // value is posted.
                updateLiveDataRegistration(4, viewModelMuteAuteWithdrawGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.muteAuteWithdraw.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelMuteAuteWithdraw = ViewDataBinding.safeUnbox(viewModelMuteAuteWithdrawGetValue != null
                        ? (Boolean) viewModelMuteAuteWithdrawGetValue.getValue() : null);
            }
            if (((dirtyFlags & 0x320L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.muteAuteShow
                    viewModelMuteAuteShowGetValue = viewModel.isMuteAuteShow();
                }
                updateLiveDataRegistration(5, viewModelMuteAuteShowGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.muteAuteShow.getValue())
                viewModelMuteAuteShow = ViewDataBinding.safeUnbox(viewModelMuteAuteShowGetValue != null
                        ? (Integer) viewModelMuteAuteShowGetValue.getValue() : null);
            }
            if (((dirtyFlags & 0x340L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.muteAutePush
                    viewModelMuteAutePush = viewModel.isMuteAutePush();
                }
                updateLiveDataRegistration(6, viewModelMuteAutePush);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.muteAutePush.getValue())
                viewModelMuteAutePushInt = ViewDataBinding.safeUnbox(viewModelMuteAutePush != null
                        ? (Boolean) viewModelMuteAutePush.getValue() : null);
            }
            if (((dirtyFlags & 0x380L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.muteAute
                    viewModelMuteAuteGetValue = viewModel.isMuteAute();
                }
                updateLiveDataRegistration(7, viewModelMuteAuteGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.muteAute.getValue())
                viewModelMuteAute = ViewDataBinding.safeUnbox(viewModelMuteAuteGetValue != null
                        ? (Boolean) viewModelMuteAuteGetValue.getValue() : null);
            }

        }
        // Widget writes reuse the read masks above, so a widget is written only when the value it
        // shows was just read.
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.muteEdit, viewModelMuteAutePushContent);
        }
        // Bit 9 is set only by invalidateAll, so the text watchers and checked listeners are
        // attached on a full refresh, not on each property change.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.muteEdit, null, null, null, muteEditTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.muteAuteSwitch, null, muteAuteSwitchCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pushContentCountText, null, null, null, pushContentCountTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.muteSwitch, null, muteSwitchCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.pushSwitch, null, pushSwitchCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.muteAuteSwitch, viewModelMuteAute);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.pushContentCountText, viewModelMuteAutePushContentCount);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // All three layouts take the single value read from muteAuteShow, so they show or hide
            // together.
            this.muteTimeClickLayout.setVisibility(viewModelMuteAuteShow);
            this.muteOptionLayout.setVisibility(viewModelMuteAuteShow);
            this.muteTimeLayout.setVisibility(viewModelMuteAuteShow);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // This also runs when the view model is null, passing null to clear any earlier
            // listener.
            this.muteTimeClickLayout.setOnClickListener(androidViewViewOnClickListenerWithViewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.muteTimeText, viewModelTeamMuteTime);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.muteSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelMuteAuteWithdraw);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.pushSwitch, viewModelMuteAutePushInt);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.pushContentLayout.setVisibility(viewModelMuteAutePushContentShowGetValueInt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.muteAutePushContentCount
        flag 1 (0x2L): viewModel.muteAutePushContentShow
        flag 2 (0x4L): viewModel.teamMuteTime
        flag 3 (0x8L): viewModel.muteAutePushContent
        flag 4 (0x10L): viewModel.muteAuteWithdraw
        flag 5 (0x20L): viewModel.muteAuteShow
        flag 6 (0x40L): viewModel.muteAutePush
        flag 7 (0x80L): viewModel.muteAute
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
