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
 * View binding of me_activity_exchange_liang_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class MeActivityExchangeLiangDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCoupon;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvTip;
    public final TextView tvExchange;

    public static MeActivityExchangeLiangDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityExchangeLiangDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_exchange_liang_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityExchangeLiangDetailLayoutBinding bind(View rootView) {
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
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExchange;
        TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
        if (tvExchange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityExchangeLiangDetailLayoutBinding((LinearLayout) rootView, ivCoupon, tvName, tvTime, tvTip, tvExchange);
    }

    public MeActivityExchangeLiangDetailLayoutBinding(LinearLayout rootView, ImageView ivCoupon, TextView tvName, TextView tvTime, TextView tvTip, TextView tvExchange) {
        this.rootView = rootView;
        this.ivCoupon = ivCoupon;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
        this.tvExchange = tvExchange;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
