/*
 * Holds the named views of a coupon screen: two lists, a refresh layout, a third list, two labels,
 * an agreement checkbox and a rule label, plus the view model that the subclass binds into them.
 * The constructor receives views that have already been found. It passes 4 to the base class as
 * the number of observed fields, which the subclass fills with four LiveData slots.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.me.ui.viewmodule.GroupHousekeepeViewModel;

/**
 * 拼屋优惠券的ViewBinding
 */
public abstract class ActivityGroupHouseCouponLayoutBinding extends ViewDataBinding {

    /**
     * Assigned through setViewModel in the subclass, which also schedules a rebind; getViewModel
     * returns it as stored.
     */
    public GroupHousekeepeViewModel mViewModel;

    public final RecyclerView groupHouseRecyclerView;

    public final RecyclerView recyclerViewGroup;

    public final ZMSmartRefreshLayout smartRefreshLayout;

    public final RecyclerView privilegeRecyclerView;

    public final TextView leftTextView;

    public final TextView rightTextView;

    public final AppCompatCheckBox agreementCheckBox;

    public final TextView ruleTextView;

    /**
     * Parameter names follow the layout ids while the fields use descriptive names. For example,
     * textView5 becomes agreementCheckBox, and textView2 and textView4 become leftTextView and
     * rightTextView.
     */
    public ActivityGroupHouseCouponLayoutBinding(Object _bindingComponent, View _root, RecyclerView groupRecyclerView, RecyclerView mRecyclerViewGroup, ZMSmartRefreshLayout mZMSmartRefreshLayout, RecyclerView privilegeRecyclerView, TextView textView2, TextView textView4, AppCompatCheckBox textView5, TextView tvRule) {
        super(_bindingComponent, _root, 4);
        this.groupHouseRecyclerView = groupRecyclerView;
        this.recyclerViewGroup = mRecyclerViewGroup;
        this.smartRefreshLayout = mZMSmartRefreshLayout;
        this.privilegeRecyclerView = privilegeRecyclerView;
        this.leftTextView = textView2;
        this.rightTextView = textView4;
        this.agreementCheckBox = textView5;
        this.ruleTextView = tvRule;
    }


    /**
     * Implementations store the view model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(GroupHousekeepeViewModel viewModel);

    public GroupHousekeepeViewModel getViewModel() {
      return mViewModel;
    }

}
