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
 * View binding of me_activity_new_my_obi_record.xml: the views its screen reads, by their ids.
 */
public final class MeActivityNewMyObiRecordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvMyObi;
    public final RecyclerView mRecyclerView;
    public final TextView tvPrivacy;
    public final TextView tvOpen;
    public final TextView tvHelper;
    public final RecyclerView mRecyclerViewPay;
    public final TextView tvMoney;

    public static MeActivityNewMyObiRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityNewMyObiRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_new_my_obi_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityNewMyObiRecordBinding bind(View rootView) {
        int id;
        id = R.id.tvMyObi;
        TextView tvMyObi = ViewBindings.findChildViewById(rootView, id);
        if (tvMyObi == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPrivacy;
        TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
        if (tvPrivacy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOpen;
        TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
        if (tvOpen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvHelper;
        TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
        if (tvHelper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerViewPay;
        RecyclerView mRecyclerViewPay = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerViewPay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMoney;
        TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
        if (tvMoney == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityNewMyObiRecordBinding((LinearLayout) rootView, tvMyObi, mRecyclerView, tvPrivacy, tvOpen, tvHelper, mRecyclerViewPay, tvMoney);
    }

    public MeActivityNewMyObiRecordBinding(LinearLayout rootView, TextView tvMyObi, RecyclerView mRecyclerView, TextView tvPrivacy, TextView tvOpen, TextView tvHelper, RecyclerView mRecyclerViewPay, TextView tvMoney) {
        this.rootView = rootView;
        this.tvMyObi = tvMyObi;
        this.mRecyclerView = mRecyclerView;
        this.tvPrivacy = tvPrivacy;
        this.tvOpen = tvOpen;
        this.tvHelper = tvHelper;
        this.mRecyclerViewPay = mRecyclerViewPay;
        this.tvMoney = tvMoney;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
