package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of me_activity_new_liang_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class MeActivityNewLiangDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvIdName;
    public final TextView tvMark;
    public final TextView tvPrice;
    public final TextView tvExposureNum;
    public final LinearLayout selectGroupLayout;
    public final TextView tvGroupName;
    public final LinearLayout layoutInfo;
    public final TextView tvInfo;
    public final TextView tvDeprecatedTitle;
    public final RecyclerView mRecyclerView;
    public final TextView tvService;
    public final CheckBox cbAgreement;
    public final TextView tvExchange;
    public final TextView tvBuy;

    public static MeActivityNewLiangDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityNewLiangDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_new_liang_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityNewLiangDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvIdName;
        TextView tvIdName = ViewBindings.findChildViewById(rootView, id);
        if (tvIdName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMark;
        TextView tvMark = ViewBindings.findChildViewById(rootView, id);
        if (tvMark == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPrice;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExposureNum;
        TextView tvExposureNum = ViewBindings.findChildViewById(rootView, id);
        if (tvExposureNum == null) {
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
        id = R.id.layoutInfo;
        LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
        if (layoutInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInfo;
        TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDeprecatedTitle;
        TextView tvDeprecatedTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvDeprecatedTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvService;
        TextView tvService = ViewBindings.findChildViewById(rootView, id);
        if (tvService == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbAgreement;
        CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
        if (cbAgreement == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExchange;
        TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
        if (tvExchange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBuy;
        TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
        if (tvBuy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityNewLiangDetailLayoutBinding((LinearLayout) rootView, tvIdName, tvMark, tvPrice, tvExposureNum, selectGroupLayout, tvGroupName, layoutInfo, tvInfo, tvDeprecatedTitle, mRecyclerView, tvService, cbAgreement, tvExchange, tvBuy);
    }

    public MeActivityNewLiangDetailLayoutBinding(LinearLayout rootView, TextView tvIdName, TextView tvMark, TextView tvPrice, TextView tvExposureNum, LinearLayout selectGroupLayout, TextView tvGroupName, LinearLayout layoutInfo, TextView tvInfo, TextView tvDeprecatedTitle, RecyclerView mRecyclerView, TextView tvService, CheckBox cbAgreement, TextView tvExchange, TextView tvBuy) {
        this.rootView = rootView;
        this.tvIdName = tvIdName;
        this.tvMark = tvMark;
        this.tvPrice = tvPrice;
        this.tvExposureNum = tvExposureNum;
        this.selectGroupLayout = selectGroupLayout;
        this.tvGroupName = tvGroupName;
        this.layoutInfo = layoutInfo;
        this.tvInfo = tvInfo;
        this.tvDeprecatedTitle = tvDeprecatedTitle;
        this.mRecyclerView = mRecyclerView;
        this.tvService = tvService;
        this.cbAgreement = cbAgreement;
        this.tvExchange = tvExchange;
        this.tvBuy = tvBuy;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
