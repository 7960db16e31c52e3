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
 * View binding of me_activity_exchange_exp_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class MeActivityExchangeExpDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCoupon;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvReservationTime;
    public final LinearLayout selectGroupLayout;
    public final TextView tvGroupName;
    public final TextView tvUse;
    public final TextView tvReservation;
    public final TextView tvCancelReservation;

    public static MeActivityExchangeExpDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityExchangeExpDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_exchange_exp_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityExchangeExpDetailLayoutBinding bind(View rootView) {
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
        id = R.id.tvReservationTime;
        TextView tvReservationTime = ViewBindings.findChildViewById(rootView, id);
        if (tvReservationTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.selectGroupLayout;
        LinearLayout selectGroupLayout = ViewBindings.findChildViewById(rootView, id);
        if (selectGroupLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvGroupName;
        TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
        if (tvGroupName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvUse;
        TextView tvUse = ViewBindings.findChildViewById(rootView, id);
        if (tvUse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvReservation;
        TextView tvReservation = ViewBindings.findChildViewById(rootView, id);
        if (tvReservation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCancelReservation;
        TextView tvCancelReservation = ViewBindings.findChildViewById(rootView, id);
        if (tvCancelReservation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityExchangeExpDetailLayoutBinding((LinearLayout) rootView, ivCoupon, tvName, tvTime, tvReservationTime, selectGroupLayout, tvGroupName, tvUse, tvReservation, tvCancelReservation);
    }

    public MeActivityExchangeExpDetailLayoutBinding(LinearLayout rootView, ImageView ivCoupon, TextView tvName, TextView tvTime, TextView tvReservationTime, LinearLayout selectGroupLayout, TextView tvGroupName, TextView tvUse, TextView tvReservation, TextView tvCancelReservation) {
        this.rootView = rootView;
        this.ivCoupon = ivCoupon;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvReservationTime = tvReservationTime;
        this.selectGroupLayout = selectGroupLayout;
        this.tvGroupName = tvGroupName;
        this.tvUse = tvUse;
        this.tvReservation = tvReservation;
        this.tvCancelReservation = tvCancelReservation;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
