/*
 * Binds a record screen's views to an InviteViewModel: three LiveData text values go into three
 * TextViews, and two click listeners that wrap the view model go onto two views. Changes are
 * tracked as bits in mDirtyFlags, which are set by setViewModel, invalidateAll and the LiveData
 * callbacks in onFieldChange. executeBindings reads and clears those bits under the lock, then
 * refreshes only the views whose inputs changed. The bit meanings are listed in the flag mapping
 * at the end.
 */
package com.cydario.me.databinding;

import android.view.View;

import com.cydario.me.R;

import ui.listeners.InviteRechargeClickListener;
import ui.listeners.InviteSelectTimeClickListener2;

public class ActivityMyObiRecordBindingImpl extends ActivityMyObiRecordBinding  {

    /**
     * Maps view ids to their slots in the array built by mapBindings; slots 5 to 8 are found by
     * id, while slots 0 to 4 are found through layout tags, which is why the constructor clears
     * those views' tags with setTag(null).
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 5);
        sViewsWithIds.put(R.id.mNestedScrollView, 6);
        sViewsWithIds.put(R.id.tvCoinLabel, 7);
        sViewsWithIds.put(R.id.mRecyclerView, 8);
    }
    // views
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    // variables
    public InviteSelectTimeClickListener2 mViewModelSelectTimeClickListener;
    public InviteRechargeClickListener mViewModelExportClickListener;

    public ActivityMyObiRecordBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 9 is the size of the bindings array, one slot for each referenced view, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityMyObiRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.obiBalanceText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x10 alone matches every mask
                // tested in executeBindings.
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the view model variable
        if (3 == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.InviteViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.cydario.me.ui.viewmodule.InviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new view model re-reads all
            // three LiveData values and rebinds both listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        // Schedules a rebind rather than running executeBindings here.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration: 0 is
        // selectTime, 1 is expMonth and 2 is expUser. Returning true reports that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectTime((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelExpMonth((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelExpUser((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectTime(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSelectTime, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored and sets no
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpMonth(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelExpMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpUser(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelExpUser, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelSelectTimeGet = null;
        com.cydario.me.ui.viewmodule.InviteViewModel viewModel = mViewModel;
        InviteRechargeClickListener viewModelExportClickListener = null;
        java.lang.CharSequence viewModelExpUserGet = null;
        InviteSelectTimeClickListener2 viewModelSelectTimeClickListener = null;
        java.lang.CharSequence viewModelExpMonthGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the selectTime, view model and full-refresh bits.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.selectTime
                    androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSelectTime = null;
                    if (viewModel != null) {
                        // read viewModel.selectTime
                        viewModelSelectTime = viewModel.getSelectTime();
                    }
                    // Points the observer in slot 0 at the current LiveData, so later value
                    // changes come back through onFieldChange.
                    updateLiveDataRegistration(0, viewModelSelectTime);


                    if (viewModelSelectTime != null) {
                        // read viewModel.selectTime.getValue()
                        viewModelSelectTimeGet = viewModelSelectTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {



                    // With a null view model both listeners stay null, so the views below get
                    // their click listeners removed.
                    if (viewModel != null) {
                        // the listeners are created once and rebound to the current view model
                        if (mViewModelSelectTimeClickListener == null) {
                            mViewModelSelectTimeClickListener = new InviteSelectTimeClickListener2();
                        }
                        viewModelSelectTimeClickListener = mViewModelSelectTimeClickListener;
                        viewModelSelectTimeClickListener.value = viewModel;
                        if (mViewModelExportClickListener == null) {
                            mViewModelExportClickListener = new InviteRechargeClickListener();
                        }
                        viewModelExportClickListener = mViewModelExportClickListener;
                        viewModelExportClickListener.value = viewModel;
                    }
            }
            // Example: an expMonth change sets only 0x2; 0x1a & 0x2 is nonzero, so this block and
            // the mboundView3 update run, while the 0x19, 0x18 and 0x1c tests fail and the other
            // views are left untouched.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.expMonth
                    androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelExpMonth = null;
                    if (viewModel != null) {
                        // read viewModel.expMonth
                        viewModelExpMonth = viewModel.getExpMonth();
                    }
                    updateLiveDataRegistration(1, viewModelExpMonth);


                    if (viewModelExpMonth != null) {
                        // read viewModel.expMonth.getValue()
                        viewModelExpMonthGet = viewModelExpMonth.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.expUser
                    androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelExpUser = null;
                    if (viewModel != null) {
                        // read viewModel.expUser
                        viewModelExpUser = viewModel.getExpUser();
                    }
                    updateLiveDataRegistration(2, viewModelExpUser);


                    if (viewModelExpUser != null) {
                        // read viewModel.expUser.getValue()
                        viewModelExpUserGet = viewModelExpUser.getValue();
                    }
            }
        }
        // The view updates use the same masks as the reads above, so each setText gets the value
        // just read, or null when the view model or its LiveData is null.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelExpUserGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelExpMonthGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setOnClickListener(viewModelSelectTimeClickListener);
            // Both listeners are replaced together, since both depend only on the view model bit
            // and the full-refresh bit.
            this.obiBalanceText.setOnClickListener(viewModelExportClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSelectTimeGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectTime
        flag 1 (0x2L): viewModel.expMonth
        flag 2 (0x4L): viewModel.expUser
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
