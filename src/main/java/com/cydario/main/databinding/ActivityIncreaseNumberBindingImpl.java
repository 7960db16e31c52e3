/*
 * Binds an IncreaseNumberViewModel to the increase-number layout: the model's teamNumber LiveData
 * goes into textView4, and a reused click listener goes onto mboundView1. A teamNumber change sets
 * bit 0x1 through onFieldChange, setViewModel sets 0x2, and invalidateAll replaces the flags with
 * 0x4. executeBindings clears the flags under the lock and refreshes what they cover. Because the
 * teamNumber read sits under the outer 0x7 check, it runs on any flag, while the listener is
 * refreshed only for 0x6.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.team.IncreaseNumberViewModel;

import app.ui.listener.IncreaseNumberClickListener;

public class ActivityIncreaseNumberBindingImpl extends ActivityIncreaseNumberBinding  {

    /**
     * Maps the IDs of mGridLayout and webView to bindings slots 3 and 4, after the root in slot 0
     * and the two bound text views in slots 1 and 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mGridLayout, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    // views
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView textView4;
    // variables
    public IncreaseNumberClickListener clickHandler;

    /**
     * Five slots cover 0 to 4; with fewer, the webView read from slot 4 would be out of range.
     */
    public ActivityIncreaseNumberBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Slots 3 and 4 are cast to the RecyclerView and BaseWebView that the superclass stores, and
     * the text views come from slots 1 and 2.
     */
    private ActivityIncreaseNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.cydario.commonlib.helper.webview.BaseWebView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[2];
        this.textView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 2 instead of ORing it in; both masks in
                // executeBindings contain that bit.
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
        // Only ID 3 is handled; any other ID returns false, and a wrong type under ID 3 throws
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((IncreaseNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(IncreaseNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers both the listener update and the teamNumber re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamNumber(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeamNumber(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTeamNumber, int fieldId) {
        // Sets bit 0x1 only for fieldId 0 and returns true so a rebind follows; other field IDs
        // are ignored.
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
        // The flags are taken and zeroed in one locked step, so changes made during the pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTeamNumber = null;
        java.lang.CharSequence viewModelTeamNumberGetValue = null;
        com.cydario.main.ui.viewmodel.team.IncreaseNumberViewModel viewModel = mViewModel;
        IncreaseNumberClickListener viewModelClickHandler = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {

                        // The listener is created once, stored in clickHandler and reused, with
                        // only its viewModel swapped. A null model leaves the local null, which
                        // clears mboundView1's listener below.
                        if (viewModel != null) {
                            // reuse the listener, creating it on first use
                            viewModelClickHandler = clickHandler;
                            if (viewModelClickHandler == null) {
                                viewModelClickHandler = new IncreaseNumberClickListener();
                                clickHandler = viewModelClickHandler;
                            }
                            viewModelClickHandler.viewModel = viewModel;
                        }
                }

                        if (viewModel != null) {
                            // read viewModel.teamNumber
                            viewModelTeamNumber = viewModel.getTeamNumber();
                        }
                        // Moves observer slot 0 to the current teamNumber LiveData; a null model
                        // leaves the slot without a source, and the text is set to null.
                        updateLiveDataRegistration(0, viewModelTeamNumber);


                        if (viewModelTeamNumber != null) {
                            // read viewModel.teamNumber.getValue()
                            viewModelTeamNumberGetValue = viewModelTeamNumber.getValue();
                        }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelTeamNumberGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.teamNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
