/*
 * Binds a VipViewModel to the agreement check box and the open text. mapBindings collects five
 * views into an array. setViewModel and LiveData changes set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object lock, then touches only the
 * views whose bits were set. Two LiveData values from the view model are observed in slots 0 and
 * 1, so their later changes arrive through onFieldChange.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.VipViewModel;

import app.ui.listener.BindingChangeListener;

import ui.listeners.VipOpenButtonClickListener;

public class ActivityVipCouponLayoutBindingImpl
  extends ActivityVipCouponLayoutBinding
{
  /**
   * Maps the two list ids to slots 3 and 4 of the array mapBindings fills; slots 0 to 2 are the
   * views whose tags the constructor clears.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;
  public final BindingChangeListener checkChangeListener = new BindingChangeListener(this, 15);
  public VipOpenButtonClickListener clickHandler;
  // dirty bits: 1 agreement, 2 open text, 4 view model, 8 listeners
  public long dirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    VIEWS_WITH_IDS = localSparseIntArray;
    localSparseIntArray.put(R.id.vipMemberRv, 3);
    VIEWS_WITH_IDS.put(R.id.privilegeRv, 4);
  }
  
  public ActivityVipCouponLayoutBindingImpl(View paramView, DataBindingComponent paramDataBindingComponent)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, null, VIEWS_WITH_IDS));
  }
  
  private ActivityVipCouponLayoutBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    super(paramDataBindingComponent, paramView, (RecyclerView)bindings[3], (TextView)bindings[1], (AppCompatCheckBox)bindings[2], (RecyclerView)bindings[4]);
    ((LinearLayout)bindings[0]).setTag(null);
    this.openText.setTag(null);
    this.agreeCheckBox.setTag(null);
    setRootTag(paramView);
    // Bit 8 alone is in every mask tested in executeBindings (0xD, 0xC, 0xE and 0x8), so the first
    // pass binds all views and installs the check listener.
    invalidateAll();
  }
  
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  /**
   * The first argument is the registration slot (0 agreement, 1 open text) and the third is a
   * field id where 0 means the value changed; anything else returns false and schedules nothing.
   */
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1) {
        return false;
      }
      paramObject = (MutableLiveData)paramObject;
      if (paramInt2 != 0) {
        return false;
      }
      synchronized (this)
      {
        this.dirtyFlags |= 0x2;
      }
      return true;
    }
    paramObject = (MutableLiveData)paramObject;
    if (paramInt2 != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    return true;
  }
  
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Flags are read and cleared together under the lock, so a change arriving mid-pass sets
      // fresh bits and gets its own pass instead of being lost.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    VipViewModel localVipViewModel = this.viewModel;
    boolean bool1 = false;
    VipOpenButtonClickListener localObject1;
    CharSequence localCharSequence;
    if ((0xF & l) != 0L)
    {
      // 0xD covers agreement, view model and full rebind; a change to the open text alone (flags
      // 2) skips this block and leaves the check box untouched.
      if ((l & 0xD) != 0L)
      {
        LiveData localLiveData1;
        if (localVipViewModel != null) {
          localLiveData1 = localVipViewModel.isAgreement();
        } else {
          localLiveData1 = null;
        }
        // Moves slot 0's observer to the current LiveData, so its later changes call onFieldChange
        // with slot 0.
        updateLiveDataRegistration(0, localLiveData1);
        // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
        // leaves the box unchecked.
        bool1 = ViewDataBinding.safeUnbox(localLiveData1 != null ? (Boolean)localLiveData1.getValue() : null);
      }
      if (((0xC & l) != 0L) && (localVipViewModel != null))
      {
        // One listener object is kept and only pointed at the current view model; with no view
        // model the click listener becomes null.
        localObject1 = this.clickHandler;
        if (localObject1 == null)
        {
          localObject1 = new VipOpenButtonClickListener();
          this.clickHandler = localObject1;
        }
        localObject1.value = localVipViewModel;
      }
      else
      {
        localObject1 = null;
      }
      if ((0xE & l) != 0L)
      {
        LiveData localLiveData2;
        if (localVipViewModel != null) {
          localLiveData2 = localVipViewModel.getOpenText();
        } else {
          localLiveData2 = null;
        }
        updateLiveDataRegistration(1, localLiveData2);
        if (localLiveData2 != null) {
          localCharSequence = (CharSequence)localLiveData2.getValue();
        } else {
          localCharSequence = null;
        }
      }
      else
      {
        localCharSequence = null;
      }
    }
    else
    {
      localCharSequence = null;
      localObject1 = null;
    }
    if ((0xE & l) != 0L) {
      TextViewBindingAdapter.setText(this.openText, localCharSequence);
    }
    if ((0xC & l) != 0L) {
      this.openText.setOnClickListener(localObject1);
    }
    if ((l & 0xD) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, bool1);
    }
    if ((0x8 & l) != 0L) {
      CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, this.checkChangeListener);
    }
  }
  
  public final void setViewModel(VipViewModel paramVipViewModel)
  {
    this.viewModel = paramVipViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
    }
    // Uses the same variable id 3 that setVariable accepts for the view model.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    if (3 == paramInt)
    {
      setViewModel((VipViewModel)paramObject);
      return true;
    }
    return false;
  }
}
