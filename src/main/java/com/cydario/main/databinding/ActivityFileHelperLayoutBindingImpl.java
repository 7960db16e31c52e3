/*
 * Binds a P2PSettingModel to a small settings layout. A Switch mirrors the model's chatTop
 * LiveData, and two text views get click listeners that carry the model. Changes arrive through
 * setViewModel or the LiveData observer; each sets a bit in mDirtyFlags under the instance lock
 * and asks for a rebind. executeBindings then takes and clears those bits and updates only the
 * views they select. The constructor must end with invalidateAll so the first pass sets every view
 * and attaches the switch's change listener.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.ui.listener.BindingChangeListener;
import app.ui.listener.P2PChatRecordingListener;
import app.ui.listener.P2PClearRecordingListener;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.main.R;

public class ActivityFileHelperLayoutBindingImpl extends ActivityFileHelperLayoutBinding  {

    /**
     * Maps layout ids to bindings slots 4 to 6; executeBindings never touches these views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Made on the first pass that has a non-null model and reused afterwards; each later pass only
     * refreshes its viewModel field.
     */
    public P2PClearRecordingListener clickListenerF;
    
    public P2PChatRecordingListener clickListenerE;
    public final Switch switchChatTop;
    public final TextView textViewOne;
    public final TextView textViewTwo;

    static {
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvTimeLabel, 6);
    }

    public ActivityFileHelperLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots: 0 to 3 hold the views bound below, and 4 to 6 the id-only views registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityFileHelperLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (HeadImageView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.switchChatTop = (android.widget.Switch) bindings[1];
        this.switchChatTop.setTag(null);
        this.textViewOne = (android.widget.TextView) bindings[2];
        this.textViewOne.setTag(null);
        this.textViewTwo = (android.widget.TextView) bindings[3];
        this.textViewTwo.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, which every mask in executeBindings includes, so the
        // first pass sets every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 3, the view model, is accepted; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setViewModel((com.cydario.main.ui.viewmodel.chat.P2PSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.cydario.main.ui.viewmodel.chat.P2PSettingModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rereads chatTop and rebuilds both click listeners, but it does not reattach
            // the switch's change listener, which needs bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot that chatTop is registered in by
                // updateLiveDataRegistration(0, ...) below.
                return onChangeViewModelChatTop((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChatTop(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChatTop, int fieldId) {
        // Only field id 0, a change of the LiveData's value, marks bit 0x1 and reports true.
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives
            // mid-pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelChatTopGetValue = null;
        LiveData<java.lang.Boolean> viewModelChatTop = null;
        android.view.View.OnClickListener viewModelClearRecordingKtAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelChatRecordingKtAndroidViewViewOnClickListener = null;
        com.cydario.main.ui.viewmodel.chat.P2PSettingModel viewModel = mViewModel;
        boolean viewModelChatTopGetValueBoolean = false;

        // Example: a chatTop update sets only 0x1. Since 0x1 & 0x7 is nonzero, the switch is
        // refreshed; since 0x1 & 0x6 and 0x1 & 0x4 are zero, no listener is touched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.chatTop
                    viewModelChatTop = viewModel.isChatTop();
                }
                // Runs with a null model too, dropping any observer held in slot 0. A null
                // LiveData or value unboxes to false, leaving the switch unchecked.
                updateLiveDataRegistration(0, viewModelChatTop);


                if (viewModelChatTop != null) {
                    // read viewModel.chatTop.getValue()
                    viewModelChatTopGetValue = viewModelChatTop.getValue();
                }


                // read safeUnbox(viewModel.chatTop.getValue())
                viewModelChatTopGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatTopGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // With a null model both listener locals stay null, so the setters below
                        // clear the text views' click handlers.
                        viewModelClearRecordingKtAndroidViewViewOnClickListener = ((clickListenerF == null) ? (clickListenerF = new P2PClearRecordingListener()) : clickListenerF);
                        clickListenerF.viewModel = viewModel;
                    }

                    if (viewModel != null) {
                        viewModelChatRecordingKtAndroidViewViewOnClickListener = ((clickListenerE == null) ? (clickListenerE = new P2PChatRecordingListener()) : clickListenerE);
                        clickListenerE.viewModel = viewModel;
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.textViewOne.setOnClickListener(viewModelChatRecordingKtAndroidViewViewOnClickListener);
            this.textViewTwo.setOnClickListener(viewModelClearRecordingKtAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchChatTop, viewModelChatTopGetValueBoolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation; the adapter calls checkedListener when the
            // switch's checked state changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchChatTop, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
    }
    
    /**
     * Built with this binding and 3, the same id that setVariable uses for the view model.
     */
    public final BindingChangeListener checkedListener = new BindingChangeListener(this, 3);
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chatTop
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
