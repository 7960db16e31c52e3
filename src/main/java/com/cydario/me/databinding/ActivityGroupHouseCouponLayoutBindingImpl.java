/*
 * Drives the coupon screen from a GroupHousekeepeViewModel. Four LiveData values set the
 * visibility of two containers, the left label text and the checkbox state; a click listener
 * carrying the view model goes on the right label; and a change listener goes on the checkbox.
 * Each source owns one dirty bit: 0x1 agreement, 0x2 and 0x4 the two visibility values, 0x8 the
 * label, 0x10 the view model, and 0x20 a full invalidate. setViewModel, invalidateAll and the
 * callbacks from onFieldChange set bits, and executeBindings clears them and updates only the
 * views whose mask matches. Each bind re-registers the LiveData it reads, so replacing the view
 * model moves observation to the new object.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.GroupHousekeepeViewModel;

import app.ui.listener.BindingChangeListener;

import ui.listeners.GroupHouseCouponClickListener;

public class ActivityGroupHouseCouponLayoutBindingImpl extends ActivityGroupHouseCouponLayoutBinding {

    /**
     * Maps the layout ids of views that have no binding expression to slots 6 to 11, so
     * mapBindings can collect them by id while slots 0 to 5 come from tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.mZMSmartRefreshLayout, 7);
        sViewsWithIds.put(R.id.mRecyclerViewGroup, 8);
        sViewsWithIds.put(R.id.tvRule, 9);
        sViewsWithIds.put(R.id.groupHouseRv, 10);
        sViewsWithIds.put(R.id.privilegeRv, 11);
    }

    /**
     * Created on the first bind with a non-null view model and reused afterwards; only its view
     * model reference is updated.
     */
    public GroupHouseCouponClickListener mViewModelHouseCouponClickAndroidViewViewOnClickListener;
    /**
     * Handed to the checkbox as its change listener during the invalidate pass of executeBindings.
     */
    public final BindingChangeListener agreementCheckedListener = new BindingChangeListener(this, 12);
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView1;
    public final LinearLayout mboundView3;

    public ActivityGroupHouseCouponLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // There are 12 slots: index 0 is the root, 1 to 5 are the tagged views, and 6 to 11 are
        // the id-mapped views from sViewsWithIds. The view in slot 6 is looked up but kept in no
        // field.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // the view bindings are mapped before the super constructor runs
    private ActivityGroupHouseCouponLayoutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments are cast from fixed slots, so their order must match the super constructor's
        // parameters. For example, slot 5 is the checkbox and slot 9 is the rule label.
        super(bindingComponent, root
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[8]
                , (ZMSmartRefreshLayout) bindings[7]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (AppCompatCheckBox) bindings[5]
                , (TextView) bindings[9]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = ((RelativeLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView3 = ((LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        // Views that executeBindings writes to have their mapping tags cleared here; the id-mapped
        // views are left as they are.
        this.leftTextView.setTag(null);
        this.rightTextView.setTag(null);
        this.agreementCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x20 is set, but every mask in executeBindings contains it (0x3f, 0x31,
            // 0x32, 0x34, 0x38, 0x30 and 0x20). A full invalidate therefore refreshes every view,
            // and it is the only pass that attaches the checkbox listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the view model, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id is refused.
        if (3 == variableId) {
            setViewModel((GroupHousekeepeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(GroupHousekeepeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in every mask except the bare 0x20. A new view model therefore re-reads
            // all four LiveData and the click listener, but does not attach the checkbox listener
            // again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 agreement, 1
        // NotOpenGroupKeep, 2 OpenGroupKeep, 3 OpenLabel. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsAgreement((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelNotOpenGroupKeep((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelOpenGroupKeep((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelOpenLabel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsAgreement(MutableLiveData<Boolean> ViewModelIsAgreement, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports. Bit 0x1 limits the next bind
        // to the checkbox: 0x31 & 0x1 is nonzero, while 0x32, 0x34, 0x38 and 0x30 each give 0.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotOpenGroupKeep(MutableLiveData<Integer> ViewModelNotOpenGroupKeep, int fieldId) {
        // Bit 0x2 matches only the 0x32 mask, so only the visibility of mboundView1 is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOpenGroupKeep(MutableLiveData<Integer> ViewModelOpenGroupKeep, int fieldId) {
        // Bit 0x4 matches only the 0x34 branch, which is the visibility of mboundView3.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOpenLabel(MutableLiveData<String> ViewModelOpenLabel, int fieldId) {
        // Bit 0x8 matches only the 0x38 branch, which is the left label text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a LiveData change arriving mid-bind
        // sets a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsAgreementGetValue = false;
        int androidDatabindingViewDataBindingSafeUnboxViewModelNotOpenGroupKeepGetValue = 0;
        int androidDatabindingViewDataBindingSafeUnboxViewModelOpenGroupKeepGetValue = 0;
        GroupHouseCouponClickListener viewModelHouseCouponClickAndroidViewViewOnClickListener = null;
        LiveData viewModelIsAgreement = null;
        LiveData viewModelNotOpenGroupKeep = null;
        LiveData viewModelOpenGroupKeep = null;
        LiveData viewModelOpenLabel = null;
        CharSequence viewModelOpenLabelGetValue = null;
        Boolean viewModelIsAgreementGetValue = null;
        Integer viewModelNotOpenGroupKeepGetValue = null;
        Integer viewModelOpenGroupKeepGetValue = null;
        GroupHousekeepeViewModel viewModel = mViewModel;

        // 0x3f covers all six bits. When only some are set, each inner mask reads just the values
        // whose views need updating.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.isAgreement
                    viewModelIsAgreement = viewModel.isAgreement();
                }
                // This runs even when the view model is null, so slot 0 is re-registered with null
                // and the previous LiveData is no longer observed.
                updateLiveDataRegistration(0, viewModelIsAgreement);


                // If the LiveData is missing or holds null, safeUnbox yields false and the
                // checkbox is set unchecked.
                if (viewModelIsAgreement != null) {
                    // read ViewModel.isAgreement.getValue()
                    viewModelIsAgreementGetValue = (Boolean) viewModelIsAgreement.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAgreement.getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelIsAgreementGetValue = ViewDataBinding.safeUnbox(viewModelIsAgreementGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.NotOpenGroupKeep
                    viewModelNotOpenGroupKeep = viewModel.getNotOpenGroupKeep();
                }
                // Slot 1 is re-registered the same way, so a replaced view model stops feeding the
                // old NotOpenGroupKeep.
                updateLiveDataRegistration(1, viewModelNotOpenGroupKeep);


                // The unboxed int goes straight to setVisibility, so the value must be a View
                // constant: 0 shows the view, 4 hides it but keeps its space, and 8 removes it
                // from layout. A null value unboxes to 0 and shows the container.
                if (viewModelNotOpenGroupKeep != null) {
                    // read ViewModel.NotOpenGroupKeep.getValue()
                    viewModelNotOpenGroupKeepGetValue = (Integer) viewModelNotOpenGroupKeep.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.NotOpenGroupKeep.getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelNotOpenGroupKeepGetValue = ViewDataBinding.safeUnbox(viewModelNotOpenGroupKeepGetValue);
            }
            if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel != null) {
                    // The listener object is reused across binds; only its viewModel reference
                    // changes, so a click on the right label goes to the view model of the latest
                    // bind.
                    viewModelHouseCouponClickAndroidViewViewOnClickListener = ((mViewModelHouseCouponClickAndroidViewViewOnClickListener == null) ? (mViewModelHouseCouponClickAndroidViewViewOnClickListener = new GroupHouseCouponClickListener()) : mViewModelHouseCouponClickAndroidViewViewOnClickListener);
                    viewModelHouseCouponClickAndroidViewViewOnClickListener.viewModel = viewModel;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.OpenGroupKeep
                    viewModelOpenGroupKeep = viewModel.getOpenGroupKeep();
                }
                // Slot 2 is refreshed the same way as slots 0 and 1.
                updateLiveDataRegistration(2, viewModelOpenGroupKeep);


                if (viewModelOpenGroupKeep != null) {
                    // read ViewModel.OpenGroupKeep.getValue()
                    viewModelOpenGroupKeepGetValue = (Integer) viewModelOpenGroupKeep.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.OpenGroupKeep.getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelOpenGroupKeepGetValue = ViewDataBinding.safeUnbox(viewModelOpenGroupKeepGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.OpenLabel
                    viewModelOpenLabel = viewModel.getOpenLabel();
                }
                // Slot 3 is the label source; re-registering it keeps the label following the
                // current view model.
                updateLiveDataRegistration(3, viewModelOpenLabel);


                // A missing LiveData or a null value passes null text to the left label.
                if (viewModelOpenLabel != null) {
                    // read ViewModel.OpenLabel.getValue()
                    viewModelOpenLabelGetValue = (CharSequence) viewModelOpenLabel.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // NotOpenGroupKeep drives mboundView1, the RelativeLayout, while OpenGroupKeep drives
            // mboundView3, the LinearLayout.
            this.mboundView1.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelNotOpenGroupKeepGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView3.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelOpenGroupKeepGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            TextViewBindingAdapter.setText(this.leftTextView, viewModelOpenLabelGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.rightTextView.setOnClickListener(viewModelHouseCouponClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only changes the box when the state differs,
            // so re-applying the same value does not fire its change listener.
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, androidDatabindingViewDataBindingSafeUnboxViewModelIsAgreementGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs only on a full invalidate. The null first argument means no plain
            // OnCheckedChangeListener is set, and agreementCheckedListener receives the
            // attribute-change callback for the checked state.
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, agreementCheckedListener);
        }
    }
}
