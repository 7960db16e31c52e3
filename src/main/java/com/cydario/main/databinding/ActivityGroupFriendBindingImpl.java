/*
 * Concrete binding for the same refresh-and-list layout. The constructor fills three slots (the
 * root LinearLayout at 0, the ZMSmartRefreshLayout at 1 and the RecyclerView at 2), clears the
 * root's tag and hands the inner two views to the base fields. The layout binds no expressions, so
 * no LiveData is ever registered, onFieldChange always returns false and executeBindings only
 * clears the flags.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cydario.main.R;

public class ActivityGroupFriendBindingImpl extends ActivityGroupFriendBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mSmartRefreshLayout, 1);
    sViewsWithIds.put(R.id.mRecyclerView, 2);
  }

  public ActivityGroupFriendBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityGroupFriendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 has no values behind it; setting it only makes hasPendingBindings return true
        // until the next executeBindings clears the flags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returning true for id 3 still reports the variable as part of this layout, and a value that
    // is not a GroupFriendViewModel makes the cast throw.
    if (3 == variableId) {
      // the variable is accepted but not kept by this layout
      com.cydario.main.ui.viewmodel.GroupFriendViewModel vmodel = (com.cydario.main.ui.viewmodel.GroupFriendViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
