package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of me_activity_coupon_center.xml: the views its screen reads, by their ids.
 */
public final class MeActivityCouponCenterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView bgLayout;
    public final NestedScrollView mNestedScrollView;
    public final LinearLayout mShadowLayoutCoupon;
    public final RecyclerView mRecyclerView;
    public final LinearLayout foldLayout;
    public final RecyclerView mRecyclerViewC;
    public final TextView tvExpan;
    public final ImageView ivExp;
    public final TextView tvLabel1;
    public final TextView tvLabel2;
    public final RecyclerView mRecyclerView2;
    public final LinearLayout titleBar;
    public final LinearLayout llTitleBackLayout;
    public final ImageView ivTitleBack;
    public final TextView tvTitleName;
    public final LinearLayout rightLayout;
    public final TextView tvTitleRight;

    public static MeActivityCouponCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityCouponCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_coupon_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityCouponCenterBinding bind(View rootView) {
        int id;
        id = R.id.bgLayout;
        ImageView bgLayout = ViewBindings.findChildViewById(rootView, id);
        if (bgLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mNestedScrollView;
        NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
        if (mNestedScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mShadowLayoutCoupon;
        LinearLayout mShadowLayoutCoupon = ViewBindings.findChildViewById(rootView, id);
        if (mShadowLayoutCoupon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.foldLayout;
        LinearLayout foldLayout = ViewBindings.findChildViewById(rootView, id);
        if (foldLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerViewC;
        RecyclerView mRecyclerViewC = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerViewC == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExpan;
        TextView tvExpan = ViewBindings.findChildViewById(rootView, id);
        if (tvExpan == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivExp;
        ImageView ivExp = ViewBindings.findChildViewById(rootView, id);
        if (ivExp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLabel1;
        TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
        if (tvLabel1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLabel2;
        TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
        if (tvLabel2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView2;
        RecyclerView mRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleBar;
        LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.llTitleBackLayout;
        LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivTitleBack;
        ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
        if (ivTitleBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitleName;
        TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rightLayout;
        LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitleRight;
        TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityCouponCenterBinding((LinearLayout) rootView, bgLayout, mNestedScrollView, mShadowLayoutCoupon, mRecyclerView, foldLayout, mRecyclerViewC, tvExpan, ivExp, tvLabel1, tvLabel2, mRecyclerView2, titleBar, llTitleBackLayout, ivTitleBack, tvTitleName, rightLayout, tvTitleRight);
    }

    public MeActivityCouponCenterBinding(LinearLayout rootView, ImageView bgLayout, NestedScrollView mNestedScrollView, LinearLayout mShadowLayoutCoupon, RecyclerView mRecyclerView, LinearLayout foldLayout, RecyclerView mRecyclerViewC, TextView tvExpan, ImageView ivExp, TextView tvLabel1, TextView tvLabel2, RecyclerView mRecyclerView2, LinearLayout titleBar, LinearLayout llTitleBackLayout, ImageView ivTitleBack, TextView tvTitleName, LinearLayout rightLayout, TextView tvTitleRight) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.mNestedScrollView = mNestedScrollView;
        this.mShadowLayoutCoupon = mShadowLayoutCoupon;
        this.mRecyclerView = mRecyclerView;
        this.foldLayout = foldLayout;
        this.mRecyclerViewC = mRecyclerViewC;
        this.tvExpan = tvExpan;
        this.ivExp = ivExp;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.mRecyclerView2 = mRecyclerView2;
        this.titleBar = titleBar;
        this.llTitleBackLayout = llTitleBackLayout;
        this.ivTitleBack = ivTitleBack;
        this.tvTitleName = tvTitleName;
        this.rightLayout = rightLayout;
        this.tvTitleRight = tvTitleRight;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
