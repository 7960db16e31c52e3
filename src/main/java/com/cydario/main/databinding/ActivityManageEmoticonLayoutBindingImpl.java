/*
 * Binds a ManageEmoticonViewModel to the emoticon-management layout: showEdit sets editLayout's
 * visibility, and two reused listeners, move-to-first and delete, go onto mboundView2 and
 * mboundView3. A showEdit change sets bit 0x1 through onFieldChange, setViewModel sets 0x2, and
 * invalidateAll replaces the flags with 0x4. executeBindings clears the flags under the lock and
 * refreshes what they cover. The showEdit read sits under the outer 0x7 check, so it runs on any
 * flag, while the listeners change only for 0x6.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.ManageEmoticonViewModel;

import app.ui.listener.EmoticonDeleteClickListener;
import app.ui.listener.EmoticonMoveToFirstClickListener;

public class ActivityManageEmoticonLayoutBindingImpl extends ActivityManageEmoticonLayoutBinding  {

    /**
     * Maps updateLayout and mRecyclerView to slots 4 and 5, after the root and the three bound
     * views in slots 0 to 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.updateLayout, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
    }
    // views
    public final android.widget.RelativeLayout editLayout;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    // variables
    public EmoticonMoveToFirstClickListener clickHandler;
    public EmoticonDeleteClickListener secondClickHandler;

    public ActivityManageEmoticonLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityManageEmoticonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's order: the root, slot 4 as updateLayout, slot 5 as
        // the RecyclerView, then the binding component.
        super(root
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , bindingComponent);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.editLayout = (android.widget.RelativeLayout) bindings[1];
        this.editLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 2 alone, which both masks in executeBindings
                // contain.
                mDirtyFlags = 0x4L;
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
        // Only ID 3 is handled; other IDs return false, and a wrong type under ID 3 throws
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((ManageEmoticonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ManageEmoticonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes both listeners and re-reads showEdit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEdit(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEdit(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowEdit, int fieldId) {
        // Sets bit 0x1 only for fieldId 0 and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together, so a change made during this pass sets a bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydario.main.ui.viewmodel.ManageEmoticonViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowEdit = null;
        int viewModelShowEditGetValue = 0;
        EmoticonDeleteClickListener viewModelSecondClickHandler = null;
        EmoticonMoveToFirstClickListener viewModelClickHandler = null;
        java.lang.Integer viewModelShowEditGetValue1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                        // Each listener is created once, kept in its field and reused, with only
                        // its viewModel swapped. A null model leaves both locals null, which
                        // clears both click listeners below.
                        if (viewModel != null) {
                            // reuse the listeners, creating them on first use
                            viewModelClickHandler = clickHandler;
                            if (viewModelClickHandler == null) {
                                viewModelClickHandler = new EmoticonMoveToFirstClickListener();
                                clickHandler = viewModelClickHandler;
                            }
                            viewModelClickHandler.viewModel = viewModel;
                            viewModelSecondClickHandler = secondClickHandler;
                            if (viewModelSecondClickHandler == null) {
                                viewModelSecondClickHandler = new EmoticonDeleteClickListener();
                                secondClickHandler = viewModelSecondClickHandler;
                            }
                            viewModelSecondClickHandler.viewModel = viewModel;
                        }
                }

                        if (viewModel != null) {
                            // read viewModel.showEdit
                            viewModelShowEdit = viewModel.isShowEdit();
                        }
                        // Moves observer slot 0 to the current showEdit LiveData; a null model
                        // leaves the slot without a source.
                        updateLiveDataRegistration(0, viewModelShowEdit);


                        // A null value, from a null model or an unset LiveData, becomes 0 in the
                        // next step. 0 is View.VISIBLE, so editLayout shows until showEdit holds
                        // another visibility constant.
                        if (viewModelShowEdit != null) {
                            // read viewModel.showEdit.getValue()
                            viewModelShowEditGetValue1 = viewModelShowEdit.getValue();
                        }

                // read (viewModel.showEdit.getValue) ? (viewModel.showEdit.getValue) : (0)
                viewModelShowEditGetValue = viewModelShowEditGetValue1!=null?viewModelShowEditGetValue1:0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.editLayout.setVisibility(viewModelShowEditGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both listeners are set together under mask 0x6, so they always refer to the same
            // model.
            this.mboundView2.setOnClickListener(viewModelClickHandler);
            this.mboundView3.setOnClickListener(viewModelSecondClickHandler);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEdit
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
