/*
 * Drives three text rows of the invite-record screen from an InviteViewModel. The expUser,
 * expMonth and selectTime LiveData fill rows 1, 2 and 3, and row 3 also gets a click listener that
 * carries the view model. Dirty bits are 0x1 selectTime, 0x2 expMonth, 0x4 expUser, 0x8 the view
 * model and 0x10 a full invalidate. LiveData callbacks, setViewModel and invalidateAll set bits,
 * and executeBindings clears them, re-registers each LiveData it reads and updates only the rows
 * whose masks match.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.InviteViewModel;

import ui.listeners.InviteSelectTimeClickListener;

public class ActivityInviteRecordBindingImpl extends ActivityInviteRecordBinding {

    /**
     * Maps the ids of views without binding expressions (tabs, refresh layout, scroll view, list)
     * to slots 4 to 7 for mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTabLayout, 4);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 5);
        sViewsWithIds.put(R.id.mNestedScrollView, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
    }

    /**
     * Created on the first bind with a non-null view model and reused afterwards; only its
     * viewModel reference is updated.
     */
    public InviteSelectTimeClickListener mViewModelSelectTimeAndroidViewViewOnClickListener;
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;

    public ActivityInviteRecordBindingImpl(View root, DataBindingComponent bindingComponent) {
        // There are 8 slots: 0 is the root, 1 to 3 are the tagged text rows, and 4 to 7 are the
        // id-mapped views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // the view bindings are mapped before the super constructor runs
    private ActivityInviteRecordBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are cast in the super constructor's parameter order: 6 scroll view, 7 list, 5
        // refresh layout, 4 tab bar.
        super(bindingComponent, root
                , (NestedScrollView) bindings[6]
                , (RecyclerView) bindings[7]
                , (ZMSmartRefreshLayout) bindings[5]
                , (TabLayout) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every mask used by executeBindings (0x1f, 0x19, 0x18, 0x1a, 0x1c), so
            // a full invalidate refreshes all three rows and the listener.
            mDirtyFlags = 0x10L;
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
        // Variable id 3 is the view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((InviteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(InviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is also in every inner mask, so a new view model re-reads all three LiveData
            // and rebinds the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 selectTime, 1 expMonth, 2 expUser. Other slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectTime((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelExpMonth((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelExpUser((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectTime(MutableLiveData<String> ViewModelSelectTime, int fieldId) {
        // fieldId 0 is a whole-value change. Bit 0x1 matches only the 0x19 mask, so only row 3's
        // text is refreshed, not its listener (0x18 & 0x1 is 0).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExpMonth(MutableLiveData<String> ViewModelExpMonth, int fieldId) {
        // Bit 0x2 matches only 0x1a, which is row 2's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExpUser(MutableLiveData<String> ViewModelExpUser, int fieldId) {
        // Bit 0x4 matches only 0x1c, which is row 1's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving mid-bind sets a new
        // bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelSelectTimeGetValue = null;
        LiveData viewModelExpMonth = null;
        LiveData viewModelSelectTime = null;
        InviteViewModel viewModel = mViewModel;
        LiveData viewModelExpUser = null;
        CharSequence viewModelExpUserGetValue = null;
        InviteSelectTimeClickListener viewModelSelectTimeAndroidViewViewOnClickListener = null;
        CharSequence viewModelExpMonthGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.selectTime
                    viewModelSelectTime = viewModel.getSelectTime();
                }
                // Registering even a null LiveData replaces slot 0's old source, so a replaced or
                // null view model stops driving row 3.
                updateLiveDataRegistration(0, viewModelSelectTime);


                // A missing LiveData or a null value leaves the text null, and row 3 is set to
                // null text.
                if (viewModelSelectTime != null) {
                    // read ViewModel.selectTime.getValue()
                    viewModelSelectTimeGetValue = (CharSequence) viewModelSelectTime.getValue();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {


                // With a null view model the listener stays null and row 3's click handler is
                // removed when the listener is applied.
                if (viewModel != null) {
                    viewModelSelectTimeAndroidViewViewOnClickListener = ((mViewModelSelectTimeAndroidViewViewOnClickListener == null) ? (mViewModelSelectTimeAndroidViewViewOnClickListener = new InviteSelectTimeClickListener()) : mViewModelSelectTimeAndroidViewViewOnClickListener);
                    viewModelSelectTimeAndroidViewViewOnClickListener.viewModel = viewModel;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.expMonth
                    viewModelExpMonth = viewModel.getExpMonth();
                }
                // Slot 1 is refreshed the same way for expMonth.
                updateLiveDataRegistration(1, viewModelExpMonth);


                if (viewModelExpMonth != null) {
                    // read ViewModel.expMonth.getValue()
                    viewModelExpMonthGetValue = (CharSequence) viewModelExpMonth.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.expUser
                    viewModelExpUser = viewModel.getExpUser();
                }
                // Slot 2 is refreshed the same way for expUser.
                updateLiveDataRegistration(2, viewModelExpUser);


                if (viewModelExpUser != null) {
                    // read ViewModel.expUser.getValue()
                    viewModelExpUserGetValue = (CharSequence) viewModelExpUser.getValue();
                }
            }
        }
        // The rows are filled in reverse of the slot numbering: row 1 takes expUser, row 2
        // expMonth, row 3 selectTime.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelExpUserGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelExpMonthGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectTimeGetValue);
        }
        // Row 3 both shows selectTime and receives its click listener, but the two use separate
        // masks (0x19 and 0x18), so a selectTime change alone leaves the listener untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setOnClickListener(viewModelSelectTimeAndroidViewViewOnClickListener);
        }
    }
}
