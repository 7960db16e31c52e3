/*
 * Keeps a switch, two texts, two clickable rows and a container in step with five sources: four
 * LiveData values from TeamManagerViewModel, plus the model itself. Each source owns one bit in
 * mDirtyFlags. setViewModel and the LiveData change callbacks set bits; executeBindings snapshots
 * and clears them, then refreshes only the views whose masks overlap. A LiveData is observed only
 * after executeBindings has read it through updateLiveDataRegistration, so its changes reach
 * onFieldChange as local field ids 0 to 3. The switch reports its checked state back through
 * switchListener.
 */
package com.cydario.main.databinding;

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

import listener.TeamFieldInverseListener;
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

import app.ui.listener.TeamManagerApplyLevelClickListener;
import app.ui.listener.TeamManagerApplyVipClickListener;

public class ActivityAddTeamApplyLayoutBindingImpl extends ActivityAddTeamApplyLayoutBinding {

    // variables
    public TeamManagerApplyLevelClickListener mViewModelLevelClickListenerAndroidxDatabindingViewDataBinding;
    /**
     * Both click listener fields are created on the first bind that has a model and are reused
     * after that; each bind only re-points their viewModel field.
     */
    public TeamManagerApplyVipClickListener mViewModelVipClickListenerAndroidxDatabindingViewDataBinding;
    // listeners
    public final TeamFieldInverseListener switchListener = new TeamFieldInverseListener(this, 28);
    
    // Dirty flags: 0x1-0x8 observed live data, 0x10 viewModel, 0x20 initial bind
    public long mDirtyFlags = -1L;
    // views
    public final Switch applySwitch;
    /**
     * The view fields hold the tagged views at indices 1 to 6 of the bindings array; index 0 is
     * the root LinearLayout, which keeps no field of its own.
     */
    public final LinearLayout applyViewLayout;
    public final LinearLayout levelLayout;
    public final TextView levelText;
    public final LinearLayout vipLayout;
    public final TextView vipText;

    public ActivityAddTeamApplyLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects the seven tagged views under root into an array indexed 0 to 6, and
        // the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ActivityAddTeamApplyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 sizes the observer slots the base class keeps, and it must cover the ids 0 to 3 passed
        // to updateLiveDataRegistration.
        super(bindingComponent, root, 4
        );
        
        ((LinearLayout) bindings[0]).setTag(null);
        // Each tag is cleared once its view has been found.
        this.applySwitch = (Switch) bindings[1];
        this.applySwitch.setTag(null);
        this.applyViewLayout = (LinearLayout) bindings[2];
        this.applyViewLayout.setTag(null);
        this.levelLayout = (LinearLayout) bindings[3];
        this.levelLayout.setTag(null);
        this.levelText = (TextView) bindings[4];
        this.levelText.setTag(null);
        this.vipLayout = (LinearLayout) bindings[5];
        this.vipLayout.setTag(null);
        this.vipText = (TextView) bindings[6];
        this.vipText.setTag(null);
        setRootTag(root);
        // The field starts at -1 from its declaration; invalidateAll replaces that with the
        // initial-bind bit alone and asks for the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone makes every block in executeBindings
                // run, because every mask tested there includes 0x20.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the lone 0x20 before the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts; any other id returns false and leaves the
        // binding untouched.
        if (3 == variableId) {
            setViewModel((TeamManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(TeamManagerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Every data mask includes 0x10, but the listener-only 0x20 test does not. A new model
            // therefore re-reads all four LiveData values and refreshes both click listeners
            // without reattaching switchListener.
            mDirtyFlags |= 0x10L;
        }
        // Property id 3 is the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 level text, 1
        // apply-view visibility, 2 vip text, 3 switch state. A true return makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamJoinApplyLevel((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelIsApplyView((MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelTeamJoinApplyVip((MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelIsApply((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeamJoinApplyLevel(MutableLiveData<?> ViewModelTeamJoinApplyLevel, int fieldId) {
        // LiveData observers report with fieldId 0. Any other id is ignored and returns false, so
        // no rebind follows; the three handlers below follow the same rule for bits 0x2, 0x4 and
        // 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApplyView(MutableLiveData<?> ViewModelIsApplyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamJoinApplyVip(MutableLiveData<?> ViewModelTeamJoinApplyVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApply(MutableLiveData<?> ViewModelIsApply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamManagerViewModel viewModel = this.viewModel;
        // These defaults stand when the model or its LiveData is null: null text, visibility 0, an
        // unchecked switch and null click listeners.
        CharSequence viewModelTeamJoinApplyLevelGetValue = null;
        CharSequence viewModelTeamJoinApplyVipGetValue = null;
        TeamManagerApplyLevelClickListener levelClickListener = null;
        TeamManagerApplyVipClickListener vipClickListener = null;
        int viewModelIsApplyViewVisibility = 0;
        boolean viewModelIsApplyGetValue = false;

        // 0x3f covers every bit, so with nothing dirty all reads are skipped. Example: the level
        // LiveData changes and flags are 0x1, so only the 0x31 block reads and only levelText is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.getTeamJoinApplyLevel()
                    LiveData<?> viewModelTeamJoinApplyLevel = null;
                    if(viewModel != null) {
                        viewModelTeamJoinApplyLevel = viewModel.getTeamJoinApplyLevel();
                    }
                    // Ties slot 0 to the LiveData just read, so its later changes arrive in
                    // onFieldChange as case 0; the other reads do the same for slots 1 to 3.
                    updateLiveDataRegistration(0, viewModelTeamJoinApplyLevel);
                    if (viewModelTeamJoinApplyLevel != null) {
                        viewModelTeamJoinApplyLevelGetValue = (CharSequence) viewModelTeamJoinApplyLevel.getValue();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.isApplyView()
                    LiveData<?> viewModelIsApplyView = null;
                    if(viewModel != null) {
                        viewModelIsApplyView = viewModel.isApplyView();
                    }
                    updateLiveDataRegistration(1, viewModelIsApplyView);
                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the
                    // container shows until the model supplies another value.
                    viewModelIsApplyViewVisibility = ViewDataBinding.safeUnbox(viewModelIsApplyView != null ? (Integer) viewModelIsApplyView.getValue() : null);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.getTeamJoinApplyVip()
                    LiveData<?> viewModelTeamJoinApplyVip = null;
                    if(viewModel != null) {
                        viewModelTeamJoinApplyVip = viewModel.getTeamJoinApplyVip();
                    }
                    updateLiveDataRegistration(2, viewModelTeamJoinApplyVip);
                    if (viewModelTeamJoinApplyVip != null) {
                        viewModelTeamJoinApplyVipGetValue = (CharSequence) viewModelTeamJoinApplyVip.getValue();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.isApply()
                    LiveData<?> viewModelIsApply = null;
                    if(viewModel != null) {
                        viewModelIsApply = viewModel.isApply();
                    }
                    updateLiveDataRegistration(3, viewModelIsApply);
                    // A null Boolean unboxes to false, which leaves the switch unchecked.
                    viewModelIsApplyGetValue = ViewDataBinding.safeUnbox(viewModelIsApply != null ? (Boolean) viewModelIsApply.getValue() : null);
                }
                // With a null model both listeners stay null, so the two rows have their click
                // listeners cleared below.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                        levelClickListener = mViewModelLevelClickListenerAndroidxDatabindingViewDataBinding;
                        if (levelClickListener == null) {
                            levelClickListener = new TeamManagerApplyLevelClickListener();
                            mViewModelLevelClickListenerAndroidxDatabindingViewDataBinding = levelClickListener;
                        }
                        levelClickListener.viewModel = viewModel;
                        vipClickListener = mViewModelVipClickListenerAndroidxDatabindingViewDataBinding;
                        if (vipClickListener == null) {
                            vipClickListener = new TeamManagerApplyVipClickListener();
                            mViewModelVipClickListenerAndroidxDatabindingViewDataBinding = vipClickListener;
                        }
                        vipClickListener.viewModel = viewModel;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.applySwitch, viewModelIsApplyGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the initial-bind bit reaches this call, so the listener is attached once. The
            // null first argument sets no plain OnCheckedChangeListener, and switchListener is the
            // inverse listener that hears every toggle.
            CompoundButtonBindingAdapter.setListeners(this.applySwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.applyViewLayout.setVisibility(viewModelIsApplyViewVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both rows are refreshed together because both listeners are recomputed only when the
            // model bit or the initial-bind bit is set.
            this.levelLayout.setOnClickListener(levelClickListener);
            this.vipLayout.setOnClickListener(vipClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.levelText, viewModelTeamJoinApplyLevelGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.vipText, viewModelTeamJoinApplyVipGetValue);
        }
    }
}
