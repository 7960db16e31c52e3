/*
 * Binds the group-selection layout to a GroupFriendViewModel, with the tag edit box showing the
 * groupName LiveData and reporting edits through a watcher. Setting the view model, or a groupName
 * change, ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits, reregisters groupName in slot 0 and sets the text. It installs the watcher only on a full
 * rebind.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.commonlib.widget.label.LabelsView;
import com.cydario.commonlib.widget.tagedit.TagsEditText;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.GroupFriendViewModel;

import app.ui.listener.MultiFieldInverseBindingListener;

public class ActivitySelectGroupBindingImpl extends ActivitySelectGroupBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the labels view is looked up by id, in slot 2. Slot 1 is the tag edit box and slot
        // 0 the root.
        sViewsWithIds.put(R.id.mLabelsView, 2);
    }
    /**
     * Attached to tagsEditText only on a full rebind, so it is installed once.
     */
    public final MultiFieldInverseBindingListener nameTextWatcher = new MultiFieldInverseBindingListener(this, 2);
    // dirty bits: 0x1 group name changed, 0x2 view model set, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ActivitySelectGroupBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivitySelectGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LabelsView) bindings[2]
            , (TagsEditText) bindings[1]
            );
        this.tagsEditText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 replaces any other pending bits, since it alone makes
                // executeBindings run every step.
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
        // Variable id 3 is the view model; other ids return false.
        if (3 == variableId) {
            setViewModel((GroupFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(GroupFriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reregister groupName for the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupName((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(MutableLiveData ViewModelGroupName, int fieldId) {
        // Only field id 0 marks groupName dirty. Other ids return false and cause no rebind.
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
            // Clearing the flags under the lock lets changes made during the pass queue a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupFriendViewModel viewModel = mViewModel;
        CharSequence groupNameValue = null;
        LiveData<?> viewModelGroupName = null;

        // Any of the bits 0x1, 0x2 and 0x4 makes this pass reread groupName. With a null view
        // model, slot 0 is registered with null, which drops the earlier observation, and the text
        // is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelGroupName = viewModel.getGroupName();
            }
            updateLiveDataRegistration(0, viewModelGroupName);

            if (viewModelGroupName != null) {
                groupNameValue = (CharSequence) viewModelGroupName.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tagsEditText, groupNameValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on bit 0x4, so after setViewModel alone (0x2) the watcher stays as it was.
            TextViewBindingAdapter.setTextWatcher(this.tagsEditText, null, null, null, nameTextWatcher);
        }
    }
}
