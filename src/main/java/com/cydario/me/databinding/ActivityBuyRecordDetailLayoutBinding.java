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
 * View binding of activity_buy_record_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityBuyRecordDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvCount;
    public final TextView tvPrice;
    public final TextView tvYHPrice;
    public final TextView tvTime;
    public final TextView tvOrderNo;

    public static ActivityBuyRecordDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBuyRecordDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_buy_record_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBuyRecordDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivIcon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPrice;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvYHPrice;
        TextView tvYHPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvYHPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOrderNo;
        TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderNo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityBuyRecordDetailLayoutBinding((LinearLayout) rootView, ivIcon, tvName, tvCount, tvPrice, tvYHPrice, tvTime, tvOrderNo);
    }

    public ActivityBuyRecordDetailLayoutBinding(LinearLayout rootView, ImageView ivIcon, TextView tvName, TextView tvCount, TextView tvPrice, TextView tvYHPrice, TextView tvTime, TextView tvOrderNo) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.tvYHPrice = tvYHPrice;
        this.tvTime = tvTime;
        this.tvOrderNo = tvOrderNo;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
