/*
 * Declares the binding for a layout with two RecyclerViews, a TextView and a check box, plus the
 * VipViewModel it reads. A concrete subclass supplies setViewModel and does the binding work.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.me.ui.viewmodule.VipViewModel;

public abstract class ActivityVipCouponLayoutBinding
  extends ViewDataBinding
{
  public final AppCompatCheckBox agreeCheckBox;
  public final RecyclerView memberList;
  public final TextView openText;
  public final RecyclerView privilegeList;
  public VipViewModel viewModel;
  
  public ActivityVipCouponLayoutBinding(Object paramObject, View paramView, RecyclerView paramRecyclerView, TextView paramTextView, AppCompatCheckBox paramAppCompatCheckBox, RecyclerView paramRecyclerView2)
  {
    // The 2 is the count of observed fields passed to ViewDataBinding; the subclass registers
    // LiveData in slots 0 and 1.
    super(paramObject, paramView, 2);
    this.memberList = paramRecyclerView;
    this.openText = paramTextView;
    this.agreeCheckBox = paramAppCompatCheckBox;
    this.privilegeList = paramRecyclerView2;
  }
  
  public abstract void setViewModel(VipViewModel paramVipViewModel);
}
