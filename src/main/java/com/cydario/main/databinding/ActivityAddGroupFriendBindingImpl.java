/*
 * Binds a GroupFriendViewModel to this layout with four dirty bits: groupName, memberCount, the
 * view model and a full rebind. Changes to either LiveData arrive through onFieldChange, which ORs
 * a bit and requests a rebind. executeBindings snapshots the bits and re-reads only the sources
 * whose own bit, the view-model bit or the full bit is set. It then writes the name into tvName,
 * the count into tvTotal and a click listener onto tvSure. The text watcher on tvName is attached
 * once, during the first full pass.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.GroupFriendViewModel;

import app.ui.listener.BindingChangeListener;
import app.ui.listener.GroupFriendAddMemberClickListener;

public class ActivityAddGroupFriendBindingImpl extends ActivityAddGroupFriendBinding {

    /**
     * Views found by ID take indices 4 to 10; 0 to 3 belong to the tagged root, tvName, tvSure and
     * tvTotal.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.tvEdit, 4);
        sViewIds.put(R.id.mRecyclerView, 5);
        sViewIds.put(R.id.deleteLayout, 6);
        sViewIds.put(R.id.tvAll, 7);
        sViewIds.put(R.id.tvDelete, 8);
        sViewIds.put(R.id.deleteGroupLayout, 9);
        sViewIds.put(R.id.tvDeleteGroup, 10);
    }

    // 0x1: groupName, 0x2: memberCount, 0x4: viewModel, 0x8: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Installed as tvName's after-text-changed callback, and only when the full-rebind bit 0x8 is
     * set.
     */
    public final BindingChangeListener mGroupNameWatcher = new BindingChangeListener(this, 0);

    /**
     * Attached to tvSure. It is created on the first pass with a non-null view model and reused
     * afterwards, with its viewModel field replaced.
     */
    public GroupFriendAddMemberClickListener mDeleteClickListener;

    /**
     * Holds bindings[1]; its text follows viewModel.groupName.
     */
    public final ClearEditText tvName;

    public final TextView tvSure;

    public final TextView tvTotal;

    public ActivityAddGroupFriendBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 11 slots: four tagged views plus the seven IDs from sViewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    private ActivityAddGroupFriendBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[5]
                , (CheckBox) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvName = (ClearEditText) bindings[1];
        this.tvName.setTag(null);
        this.tvSure = (TextView) bindings[2];
        this.tvSure.setTag(null);
        this.tvTotal = (TextView) bindings[3];
        this.tvTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because the masks 0xf, 0xd, 0xe and 0xc all contain it.
            mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ID 3, the one setViewModel announces, is accepted; other IDs return false.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks 0x4 so that both LiveData slots are re-registered against the new instance and
            // the listener is repointed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case numbers match the slots given to updateLiveDataRegistration: 0 for groupName, 1
            // for memberCount.
            case 0 :
                return onChangeViewModelGroupName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMemberCount((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(MutableLiveData<String> ViewModelGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberCount(MutableLiveData<String> ViewModelMemberCount, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during this pass schedule another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydario.main.ui.viewmodel.GroupFriendViewModel viewModel = this.viewModel;
        java.lang.CharSequence viewModelGroupNameGetValue;
        java.lang.CharSequence viewModelMemberCountGetValue;
        GroupFriendAddMemberClickListener deleteClickListener;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is groupName, view model and full rebind. Example: a memberCount change alone
            // gives 0x2, so this block is skipped, groupName is not re-read and the 0xd guard
            // below leaves tvName untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<?> viewModelGroupName = null;
                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.getGroupName();
                }
                updateLiveDataRegistration(0, viewModelGroupName);

                if (viewModelGroupName != null) {
                    // read viewModel.groupName.getValue()
                    viewModelGroupNameGetValue = (java.lang.CharSequence) viewModelGroupName.getValue();
                } else {
                    viewModelGroupNameGetValue = null;
                }
            } else {
                viewModelGroupNameGetValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<?> viewModelMemberCount = null;
                if (viewModel != null) {
                    // read viewModel.memberCount
                    viewModelMemberCount = viewModel.getMemberCount();
                }
                // Registers slot 1 on the current memberCount LiveData, or unregisters it when the
                // view model is null.
                updateLiveDataRegistration(1, viewModelMemberCount);

                if (viewModelMemberCount != null) {
                    // read viewModel.memberCount.getValue()
                    viewModelMemberCountGetValue = (java.lang.CharSequence) viewModelMemberCount.getValue();
                } else {
                    viewModelMemberCountGetValue = null;
                }
            } else {
                viewModelMemberCountGetValue = null;
            }
            // A null view model yields a null listener, which the 0xc branch then applies to clear
            // tvSure's click handler.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                deleteClickListener = mDeleteClickListener;
                if (deleteClickListener == null) {
                    deleteClickListener = new GroupFriendAddMemberClickListener();
                    mDeleteClickListener = deleteClickListener;
                }
                deleteClickListener.viewModel = viewModel;
            } else {
                deleteClickListener = null;
            }
        } else {
            viewModelGroupNameGetValue = null;
            viewModelMemberCountGetValue = null;
            deleteClickListener = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelGroupNameGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind, the one case that sets 0x8; later passes leave the
            // watcher in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mGroupNameWatcher);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvSure.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelMemberCountGetValue);
        }
    }
}
