/*
 * Binds the set-group layout to a GroupFriendViewModel. nameEdit shows the mark LiveData, while
 * tvSubmit shows groupName and carries a click listener holding the view model. Each LiveData has
 * its own dirty bit, so a mark change touches only nameEdit and a groupName change only tvSubmit's
 * text. Setting the view model, or a full rebind, redoes both and the listener. executeBindings
 * registers mark in slot 0 and groupName in slot 1, and onFieldChange maps those slots back to
 * bits.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.main.ui.viewmodel.GroupFriendViewModel;

import app.ui.listener.GroupFriendSelectGroupListener;
import listener.TextChangeInverseListener;

public class ActivitySetGroupBindingImpl extends ActivitySetGroupBinding {

    /**
     * Built lazily and reused; each pass with bit 0x4 or 0x8 repoints it at the current view
     * model.
     */
    public GroupFriendSelectGroupListener setGroupClickListener;
    /**
     * Attached to nameEdit only on a full rebind.
     */
    public final TextChangeInverseListener nameTextWatcher = new TextChangeInverseListener(this, 6);
    // dirty bits: 0x1 mark changed, 0x2 group name changed, 0x4 view model set, 0x8 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 1 with no id map; tvSubmit comes from slot 2.
     */
    public final ClearEditText nameEdit;
    public final TextView tvSubmit;

    public ActivitySetGroupBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Passing null for the id map means no view is found by id. The three slots hold the root,
        // nameEdit and tvSubmit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ActivitySetGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for mark and 1 for groupName.
        super(bindingComponent, root, 2);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameEdit = (ClearEditText) bindings[1];
        this.nameEdit.setTag(null);
        this.tvSubmit = (TextView) bindings[2];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x8 replaces the other bits, since every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Variable id 3 is the view model; any other id returns false.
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
            // Bit 0x4 makes the next pass reread both LiveData and rebuild the listener for the
            // new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is mark and slot 1 is groupName, the same slots executeBindings
                // registers; any other slot returns false.
                return onChangeViewModelMark((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelGroupName((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMark(MutableLiveData ViewModelMark, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(MutableLiveData ViewModelGroupName, int fieldId) {
        // Only field id 0 sets bit 0x2; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives mid-pass set fresh bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        CharSequence markValue = null;
        LiveData<?> viewModelMark = null;
        CharSequence groupNameValue = null;
        LiveData<?> viewModelGroupName = null;
        GroupFriendSelectGroupListener clickListener = null;
        GroupFriendViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the mark, view-model and full-rebind bits. A groupName change alone (0x2)
            // fails this test, so mark is neither reread nor reregistered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelMark = viewModel.getMark();
                    }
                updateLiveDataRegistration(0, viewModelMark);

                    if (viewModelMark != null) {
                        markValue = (CharSequence) viewModelMark.getValue();
                    }
            }
            // 0xe is the groupName, view-model and full-rebind bits. For example, a mark change
            // alone gives 0x1 & 0xe = 0, so tvSubmit's text is left alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelGroupName = viewModel.getGroupName();
                    }
                updateLiveDataRegistration(1, viewModelGroupName);

                    if (viewModelGroupName != null) {
                        groupNameValue = (CharSequence) viewModelGroupName.getValue();
                    }
            }
            // 0xc covers only the view-model and full-rebind bits. A null view model leaves
            // clickListener null, which then clears tvSubmit's handler.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        if (setGroupClickListener == null) {
                            setGroupClickListener = new GroupFriendSelectGroupListener();
                        }
                        clickListener = setGroupClickListener;
                        setGroupClickListener.viewModel = viewModel;
                    }
            }
        }
        // Uses the same mask as the mark read, so nameEdit is written only when markValue was
        // actually read.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, markValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameTextWatcher);
        }
        // Likewise, tvSubmit's text is written only in passes that read groupNameValue.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvSubmit, groupNameValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvSubmit.setOnClickListener(clickListener);
        }
    }
}
