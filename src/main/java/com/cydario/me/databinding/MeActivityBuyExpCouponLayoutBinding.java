package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of me_activity_buy_exp_coupon_layout.xml: the views its screen reads, by their ids.
 */
public final class MeActivityBuyExpCouponLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitleBackLayout;
    public final LinearLayout rightLayout;
    public final RecyclerView mRecyclerView;
    public final TextView tvLable1;
    public final TextView tvLable2;
    public final TextView tvLable3;

    public static MeActivityBuyExpCouponLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityBuyExpCouponLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_buy_exp_coupon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityBuyExpCouponLayoutBinding bind(View rootView) {
        int id;
        id = R.id.llTitleBackLayout;
        LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rightLayout;
        LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLable1;
        TextView tvLable1 = ViewBindings.findChildViewById(rootView, id);
        if (tvLable1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLable2;
        TextView tvLable2 = ViewBindings.findChildViewById(rootView, id);
        if (tvLable2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLable3;
        TextView tvLable3 = ViewBindings.findChildViewById(rootView, id);
        if (tvLable3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityBuyExpCouponLayoutBinding((LinearLayout) rootView, llTitleBackLayout, rightLayout, mRecyclerView, tvLable1, tvLable2, tvLable3);
    }

    public MeActivityBuyExpCouponLayoutBinding(LinearLayout rootView, LinearLayout llTitleBackLayout, LinearLayout rightLayout, RecyclerView mRecyclerView, TextView tvLable1, TextView tvLable2, TextView tvLable3) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.rightLayout = rightLayout;
        this.mRecyclerView = mRecyclerView;
        this.tvLable1 = tvLable1;
        this.tvLable2 = tvLable2;
        this.tvLable3 = tvLable3;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
