/*
 * Binds the group-list layout to a GroupListViewModel. The constructor fills seven slots, passes
 * five of them to the base fields, clears the tags of the search FrameLayout and the root, and
 * calls invalidateAll. The only binding expression is the search bar's click listener. setVmodel
 * or invalidateAll sets a bit and requests a rebind, and executeBindings then points a cached
 * GroupListSearchClickListener at the current model and attaches it.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cydario.main.R;

import app.ui.listener.GroupListSearchClickListener;

public class ActivityGroupListBindingImpl extends ActivityGroupListBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selectLayout, 2);
    sViewsWithIds.put(R.id.selectRecyclerView, 3);
    sViewsWithIds.put(R.id.tvSearchLabel, 4);
    sViewsWithIds.put(R.id.mTabLayout, 5);
    sViewsWithIds.put(R.id.mViewPager, 6);
  }

  // variables
  public GroupListSearchClickListener groupListHandler;

  public ActivityGroupListBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityGroupListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mFlSearchLayout.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 3 is recognised, and it is routed to setVmodel. Other ids return false, and a value
    // of another type makes the cast throw.
    if (3 == variableId) {
      setVmodel((com.cydario.main.ui.viewmodel.team.GroupListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Writes the base class's mViewModel, which getViewModel returns, then raises bit 0. Since 0x1 &
   * 0x3 is non-zero, the next pass reattaches the click listener for the new model.
   */
  @Override
  public void setVmodel(@Nullable com.cydario.main.ui.viewmodel.team.GroupListViewModel Vmodel) {
    this.mViewModel = Vmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * No LiveData or observable is registered here, so no change is ever reported.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cydario.main.ui.viewmodel.team.GroupListViewModel vmodel = mViewModel;
    GroupListSearchClickListener vmodelListenerBindToAndroidViewViewOnClickAppUiListenerGroupListSearchClickListener = null;

    // The mask 0x3 joins the model bit and the invalidate bit. groupListHandler is created the
    // first time a pass sees a non-null model and is reused afterwards, with only its viewModel
    // reassigned. With a null model the local stays null and the search bar's click listener is
    // removed, while the cached handler keeps its earlier viewModel.
    if ((dirtyFlags & 0x3L) != 0) {
        if (vmodel != null) {
          if (groupListHandler == null) {
             groupListHandler = new GroupListSearchClickListener();
          }
          groupListHandler.viewModel = vmodel;
          vmodelListenerBindToAndroidViewViewOnClickAppUiListenerGroupListSearchClickListener = groupListHandler;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mFlSearchLayout.setOnClickListener(vmodelListenerBindToAndroidViewViewOnClickAppUiListenerGroupListSearchClickListener);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vmodel
      flag 1 (0x2L): invalidate all
  flag mapping end*/
}
