package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.main.R;

/**
 * View binding of main_activity_blessing_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class MainActivityBlessingDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivTopBg;
    public final TextView tvLookPwd;
    public final TextView tvValue;
    public final TextView tvInfo;
    public final LinearLayout expLayout;
    public final TextView tvName;
    public final HeadImageView ivHeader;
    public final TextView tvContent;
    public final TextView tvCount;
    public final TextView tvSendType;
    public final TextView tvGiveType;
    public final ZMSmartRefreshLayout mZMSmartRefreshLayout;
    public final RecyclerView mRecyclerView;
    public final LinearLayout emtyLayout;
    public final LinearLayout llTitleBackLayout;
    public final LinearLayout rightLayout;
    public final TextView tvClaimLimit;
    public final TextView tvCouponType;
    public final TextView tvSenderName;
    public final TextView tvMark;
    public final TextView tvReceiveInfo;
    public final TextView tvState;

    public static MainActivityBlessingDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBlessingDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_blessing_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityBlessingDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivTopBg;
        ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
        if (ivTopBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLookPwd;
        TextView tvLookPwd = ViewBindings.findChildViewById(rootView, id);
        if (tvLookPwd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvValue;
        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
        if (tvValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInfo;
        TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.expLayout;
        LinearLayout expLayout = ViewBindings.findChildViewById(rootView, id);
        if (expLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivHeader;
        HeadImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
        if (ivHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvContent;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSendType;
        TextView tvSendType = ViewBindings.findChildViewById(rootView, id);
        if (tvSendType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvGiveType;
        TextView tvGiveType = ViewBindings.findChildViewById(rootView, id);
        if (tvGiveType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mZMSmartRefreshLayout;
        ZMSmartRefreshLayout mZMSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (mZMSmartRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emtyLayout;
        LinearLayout emtyLayout = ViewBindings.findChildViewById(rootView, id);
        if (emtyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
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
        id = R.id.tvClaimLimit;
        TextView tvClaimLimit = ViewBindings.findChildViewById(rootView, id);
        if (tvClaimLimit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCouponType;
        TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSenderName;
        TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
        if (tvSenderName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMark;
        TextView tvMark = ViewBindings.findChildViewById(rootView, id);
        if (tvMark == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvReceiveInfo;
        TextView tvReceiveInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvReceiveInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvState;
        TextView tvState = ViewBindings.findChildViewById(rootView, id);
        if (tvState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivityBlessingDetailLayoutBinding((LinearLayout) rootView, ivTopBg, tvLookPwd, tvValue, tvInfo, expLayout, tvName, ivHeader, tvContent, tvCount, tvSendType, tvGiveType, mZMSmartRefreshLayout, mRecyclerView, emtyLayout, llTitleBackLayout, rightLayout, tvClaimLimit, tvCouponType, tvSenderName, tvMark, tvReceiveInfo, tvState);
    }

    public MainActivityBlessingDetailLayoutBinding(LinearLayout rootView, ImageView ivTopBg, TextView tvLookPwd, TextView tvValue, TextView tvInfo, LinearLayout expLayout, TextView tvName, HeadImageView ivHeader, TextView tvContent, TextView tvCount, TextView tvSendType, TextView tvGiveType, ZMSmartRefreshLayout mZMSmartRefreshLayout, RecyclerView mRecyclerView, LinearLayout emtyLayout, LinearLayout llTitleBackLayout, LinearLayout rightLayout, TextView tvClaimLimit, TextView tvCouponType, TextView tvSenderName, TextView tvMark, TextView tvReceiveInfo, TextView tvState) {
        this.rootView = rootView;
        this.ivTopBg = ivTopBg;
        this.tvLookPwd = tvLookPwd;
        this.tvValue = tvValue;
        this.tvInfo = tvInfo;
        this.expLayout = expLayout;
        this.tvName = tvName;
        this.ivHeader = ivHeader;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvSendType = tvSendType;
        this.tvGiveType = tvGiveType;
        this.mZMSmartRefreshLayout = mZMSmartRefreshLayout;
        this.mRecyclerView = mRecyclerView;
        this.emtyLayout = emtyLayout;
        this.llTitleBackLayout = llTitleBackLayout;
        this.rightLayout = rightLayout;
        this.tvClaimLimit = tvClaimLimit;
        this.tvCouponType = tvCouponType;
        this.tvSenderName = tvSenderName;
        this.tvMark = tvMark;
        this.tvReceiveInfo = tvReceiveInfo;
        this.tvState = tvState;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
