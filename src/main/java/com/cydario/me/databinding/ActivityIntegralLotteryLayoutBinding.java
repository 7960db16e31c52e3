package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_integral_lottery_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityIntegralLotteryLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitleBackLayout;
    public final LinearLayout rightLayout;
    public final TextView tvIntegral;
    public final ImageView integralAdd;
    public final TextView tvCoin;
    public final TextView tvCoinToIntegral;
    public final RecyclerView mRecyclerView;
    public final RadioButton radio1;
    public final RadioButton radio2;
    public final TextView tvFive;
    public final TextView tvTen;
    public final TextView tvRule;
    public final TextView tvMyPrize;
    public final LinearLayout recordLayout;
    public final TextView recordView;
    public final RecyclerView recordRv;
    public final RecyclerView adRv;

    public static ActivityIntegralLotteryLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIntegralLotteryLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_integral_lottery_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIntegralLotteryLayoutBinding bind(View rootView) {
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
        id = R.id.tvIntegral;
        TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
        if (tvIntegral == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.integralAdd;
        ImageView integralAdd = ViewBindings.findChildViewById(rootView, id);
        if (integralAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCoin;
        TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
        if (tvCoin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCoinToIntegral;
        TextView tvCoinToIntegral = ViewBindings.findChildViewById(rootView, id);
        if (tvCoinToIntegral == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.radio1;
        RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
        if (radio1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.radio2;
        RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
        if (radio2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvFive;
        TextView tvFive = ViewBindings.findChildViewById(rootView, id);
        if (tvFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTen;
        TextView tvTen = ViewBindings.findChildViewById(rootView, id);
        if (tvTen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRule;
        TextView tvRule = ViewBindings.findChildViewById(rootView, id);
        if (tvRule == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMyPrize;
        TextView tvMyPrize = ViewBindings.findChildViewById(rootView, id);
        if (tvMyPrize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recordLayout;
        LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
        if (recordLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recordView;
        TextView recordView = ViewBindings.findChildViewById(rootView, id);
        if (recordView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recordRv;
        RecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
        if (recordRv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.adRv;
        RecyclerView adRv = ViewBindings.findChildViewById(rootView, id);
        if (adRv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityIntegralLotteryLayoutBinding((LinearLayout) rootView, llTitleBackLayout, rightLayout, tvIntegral, integralAdd, tvCoin, tvCoinToIntegral, mRecyclerView, radio1, radio2, tvFive, tvTen, tvRule, tvMyPrize, recordLayout, recordView, recordRv, adRv);
    }

    public ActivityIntegralLotteryLayoutBinding(LinearLayout rootView, LinearLayout llTitleBackLayout, LinearLayout rightLayout, TextView tvIntegral, ImageView integralAdd, TextView tvCoin, TextView tvCoinToIntegral, RecyclerView mRecyclerView, RadioButton radio1, RadioButton radio2, TextView tvFive, TextView tvTen, TextView tvRule, TextView tvMyPrize, LinearLayout recordLayout, TextView recordView, RecyclerView recordRv, RecyclerView adRv) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.rightLayout = rightLayout;
        this.tvIntegral = tvIntegral;
        this.integralAdd = integralAdd;
        this.tvCoin = tvCoin;
        this.tvCoinToIntegral = tvCoinToIntegral;
        this.mRecyclerView = mRecyclerView;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.tvFive = tvFive;
        this.tvTen = tvTen;
        this.tvRule = tvRule;
        this.tvMyPrize = tvMyPrize;
        this.recordLayout = recordLayout;
        this.recordView = recordView;
        this.recordRv = recordRv;
        this.adRv = adRv;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
