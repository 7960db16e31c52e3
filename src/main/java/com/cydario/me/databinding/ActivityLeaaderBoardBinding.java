package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydario.me.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of activity_leaader_board.xml: the views its screen reads, by their ids.
 */
public final class ActivityLeaaderBoardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout tipLayout;
    public final TextView tvTip;
    public final ImageView ivCloseTip;
    public final TabLayout mTabLayout;
    public final SmartRefreshLayout mSmartRefreshLayout;
    public final ViewPager2 mViewPager;
    public final LinearLayout vipLayout;
    public final TextView tvOpenVip;

    public static ActivityLeaaderBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLeaaderBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_leaader_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLeaaderBoardBinding bind(View rootView) {
        int id;
        id = R.id.tipLayout;
        LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
        if (tipLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivCloseTip;
        ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
        if (ivCloseTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mTabLayout;
        TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSmartRefreshLayout;
        SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (mSmartRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mViewPager;
        ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vipLayout;
        LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
        if (vipLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOpenVip;
        TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
        if (tvOpenVip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityLeaaderBoardBinding((LinearLayout) rootView, tipLayout, tvTip, ivCloseTip, mTabLayout, mSmartRefreshLayout, mViewPager, vipLayout, tvOpenVip);
    }

    public ActivityLeaaderBoardBinding(LinearLayout rootView, LinearLayout tipLayout, TextView tvTip, ImageView ivCloseTip, TabLayout mTabLayout, SmartRefreshLayout mSmartRefreshLayout, ViewPager2 mViewPager, LinearLayout vipLayout, TextView tvOpenVip) {
        this.rootView = rootView;
        this.tipLayout = tipLayout;
        this.tvTip = tvTip;
        this.ivCloseTip = ivCloseTip;
        this.mTabLayout = mTabLayout;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.mViewPager = mViewPager;
        this.vipLayout = vipLayout;
        this.tvOpenVip = tvOpenVip;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
