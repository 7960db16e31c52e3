/*
 * Binds the three text LiveData of an ExpDetailViewModel to three TextViews and gives tvSelectTime
 * a click handler aimed at the view model. setViewModel, invalidateAll and the LiveData callbacks
 * through onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views whose masks match. The
 * LiveData are re-registered under ids 0 to 2 on each pass, which routes their later changes back
 * into onFieldChange.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.ExpDetailViewModel;

import ui.listeners.ExpDetailSelectTimeClickListener;

public class ActivityExpDetailBindingImpl extends ActivityExpDetailBinding {

    /**
     * Maps mSmartRefreshLayout and mRecyclerView to slots 4 and 5 of the mapped array, which the
     * superclass constructor receives. Slots 1 to 3 are the bound text views and slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
    }
    // views
    public final TextView tvExpUser;
    public final TextView tvExpMonth;
    public final TextView tvSelectTime;
    // variables
    public ExpDetailSelectTimeClickListener mClickHandler;

    public ActivityExpDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityExpDetailBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[5]
            , (ZMSmartRefreshLayout) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvExpUser = (TextView) bindings[1];
        this.tvExpUser.setTag(null);
        this.tvExpMonth = (TextView) bindings[2];
        this.tvExpMonth.setTag(null);
        this.tvSelectTime = (TextView) bindings[3];
        this.tvSelectTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the invalidateAll bit 0x10 alone. Every
        // mask in executeBindings contains that bit, so the first pass sets every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x10 alone already selects every block in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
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

    /**
     * Accepts only the view model id; any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((ExpDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every mask below, so after a swap all three texts are re-read and the click
     * handler is re-pointed on the next pass, which requestRebind schedules rather than runs.
     */
    @Override
    public final void setViewModel(ExpDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * localFieldId matches the id given to updateLiveDataRegistration: 0 is selectTime, 1 expUser
     * and 2 expMonth. Each handler sets its bit only for fieldId 0 and otherwise reports no
     * change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectTime((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelExpUser((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelExpMonth((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectTime(MutableLiveData ViewModelSelectTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpUser(MutableLiveData ViewModelExpUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpMonth(MutableLiveData ViewModelExpMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a change during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when viewModel or its LiveData is null, since every
        // write below uses the same mask as its read.
        LiveData viewModelSelectTime = null;
        CharSequence viewModelExpUserGetValue = null;
        LiveData viewModelExpMonth = null;
        CharSequence viewModelSelectTimeGetValue = null;
        ExpDetailViewModel viewModel = this.viewModel;
        CharSequence viewModelExpMonthGetValue = null;
        LiveData viewModelExpUser = null;
        ExpDetailSelectTimeClickListener clickHandler = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: 0x19 is 0x10 | 0x8 | 0x1, so selectTime is re-read on a full pass, on a
            // view model swap or on a selectTime change, and for nothing else.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectTime
                        viewModelSelectTime = viewModel.getSelectTime();
                    }
                // Registering a null value, as happens when the view model is null, drops the
                // earlier registration, so an old view model's LiveData no longer triggers
                // rebinds; the text then becomes null.
                updateLiveDataRegistration(0, viewModelSelectTime);


                if (viewModelSelectTime != null) {
                    // read viewModel.selectTime.getValue()
                    viewModelSelectTimeGetValue = (CharSequence) viewModelSelectTime.getValue();
                }
            }
            // With a null view model clickHandler stays null, so the setOnClickListener below
            // clears tvSelectTime's listener.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // reuse the click handler, pointing it at the current view model
                clickHandler = this.mClickHandler;
                if (clickHandler == null) {
                    clickHandler = new ExpDetailSelectTimeClickListener();
                    this.mClickHandler = clickHandler;
                }
                clickHandler.value = viewModel;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expUser
                        viewModelExpUser = viewModel.getExpUser();
                    }
                updateLiveDataRegistration(1, viewModelExpUser);


                if (viewModelExpUser != null) {
                    // read viewModel.expUser.getValue()
                    viewModelExpUserGetValue = (CharSequence) viewModelExpUser.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.expMonth
                    viewModelExpMonth = viewModel.getExpMonth();
                }
                updateLiveDataRegistration(2, viewModelExpMonth);


                if (viewModelExpMonth != null) {
                    // read viewModel.expMonth.getValue()
                    viewModelExpMonthGetValue = (CharSequence) viewModelExpMonth.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvExpUser, viewModelExpUserGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvExpMonth, viewModelExpMonthGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectTime, viewModelSelectTimeGetValue);
        }
        // tvSelectTime gets both the selectTime text and the click handler. The two masks differ
        // only by bit 0x1, so a selectTime change alone leaves the listener untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvSelectTime.setOnClickListener(clickHandler);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectTime
        flag 1 (0x2L): viewModel.expUser
        flag 2 (0x4L): viewModel.expMonth
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
