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
 * View binding of me_activity_goods_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class MeActivityGoodsDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCoupon;
    public final TextView tvName;
    public final TextView tvColor;
    public final TextView tvTime;
    public final TextView tvAddress;
    public final TextView tvAddress1;
    public final TextView tvAddress2;

    public static MeActivityGoodsDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityGoodsDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_goods_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityGoodsDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivCoupon;
        ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
        if (ivCoupon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvColor;
        TextView tvColor = ViewBindings.findChildViewById(rootView, id);
        if (tvColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddress;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddress1;
        TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddress2;
        TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityGoodsDetailLayoutBinding((LinearLayout) rootView, ivCoupon, tvName, tvColor, tvTime, tvAddress, tvAddress1, tvAddress2);
    }

    public MeActivityGoodsDetailLayoutBinding(LinearLayout rootView, ImageView ivCoupon, TextView tvName, TextView tvColor, TextView tvTime, TextView tvAddress, TextView tvAddress1, TextView tvAddress2) {
        this.rootView = rootView;
        this.ivCoupon = ivCoupon;
        this.tvName = tvName;
        this.tvColor = tvColor;
        this.tvTime = tvTime;
        this.tvAddress = tvAddress;
        this.tvAddress1 = tvAddress1;
        this.tvAddress2 = tvAddress2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
