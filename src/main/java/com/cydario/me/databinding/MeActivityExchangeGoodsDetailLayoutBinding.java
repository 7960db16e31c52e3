package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of me_activity_exchange_goods_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class MeActivityExchangeGoodsDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitleBackLayout;
    public final LinearLayout layoutState;
    public final TextView tvState;
    public final LinearLayout logisticsLayout;
    public final TextView tvLogistics;
    public final TextView tvCopy;
    public final LinearLayout addressLayout;
    public final TextView tvReceiver;
    public final TextView tvPhone;
    public final TextView tvAddress;
    public final ImageView ivCoupon;
    public final TextView tvPrize;
    public final TextView tvExpire;
    public final LinearLayout layoutGiveTip;
    public final TextView tvRule1;
    public final TextView tvRule2;
    public final TextView tvRule3;
    public final LinearLayout layoutExchange;
    public final TextView tvGive;
    public final TextView tvExchange;

    public static MeActivityExchangeGoodsDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityExchangeGoodsDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_exchange_goods_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityExchangeGoodsDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.llTitleBackLayout;
        LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutState;
        LinearLayout layoutState = ViewBindings.findChildViewById(rootView, id);
        if (layoutState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvState;
        TextView tvState = ViewBindings.findChildViewById(rootView, id);
        if (tvState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.logisticsLayout;
        LinearLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
        if (logisticsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLogistics;
        TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
        if (tvLogistics == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCopy;
        TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
        if (tvCopy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.addressLayout;
        LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
        if (addressLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvReceiver;
        TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
        if (tvReceiver == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPhone;
        TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
        if (tvPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddress;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivCoupon;
        ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
        if (ivCoupon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPrize;
        TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
        if (tvPrize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExpire;
        TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
        if (tvExpire == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutGiveTip;
        LinearLayout layoutGiveTip = ViewBindings.findChildViewById(rootView, id);
        if (layoutGiveTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRule1;
        TextView tvRule1 = ViewBindings.findChildViewById(rootView, id);
        if (tvRule1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRule2;
        TextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
        if (tvRule2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRule3;
        TextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
        if (tvRule3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutExchange;
        LinearLayout layoutExchange = ViewBindings.findChildViewById(rootView, id);
        if (layoutExchange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvGive;
        TextView tvGive = ViewBindings.findChildViewById(rootView, id);
        if (tvGive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExchange;
        TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
        if (tvExchange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityExchangeGoodsDetailLayoutBinding((LinearLayout) rootView, llTitleBackLayout, layoutState, tvState, logisticsLayout, tvLogistics, tvCopy, addressLayout, tvReceiver, tvPhone, tvAddress, ivCoupon, tvPrize, tvExpire, layoutGiveTip, tvRule1, tvRule2, tvRule3, layoutExchange, tvGive, tvExchange);
    }

    public MeActivityExchangeGoodsDetailLayoutBinding(LinearLayout rootView, LinearLayout llTitleBackLayout, LinearLayout layoutState, TextView tvState, LinearLayout logisticsLayout, TextView tvLogistics, TextView tvCopy, LinearLayout addressLayout, TextView tvReceiver, TextView tvPhone, TextView tvAddress, ImageView ivCoupon, TextView tvPrize, TextView tvExpire, LinearLayout layoutGiveTip, TextView tvRule1, TextView tvRule2, TextView tvRule3, LinearLayout layoutExchange, TextView tvGive, TextView tvExchange) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.layoutState = layoutState;
        this.tvState = tvState;
        this.logisticsLayout = logisticsLayout;
        this.tvLogistics = tvLogistics;
        this.tvCopy = tvCopy;
        this.addressLayout = addressLayout;
        this.tvReceiver = tvReceiver;
        this.tvPhone = tvPhone;
        this.tvAddress = tvAddress;
        this.ivCoupon = ivCoupon;
        this.tvPrize = tvPrize;
        this.tvExpire = tvExpire;
        this.layoutGiveTip = layoutGiveTip;
        this.tvRule1 = tvRule1;
        this.tvRule2 = tvRule2;
        this.tvRule3 = tvRule3;
        this.layoutExchange = layoutExchange;
        this.tvGive = tvGive;
        this.tvExchange = tvExchange;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
