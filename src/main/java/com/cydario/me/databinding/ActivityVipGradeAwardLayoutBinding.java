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

/**
 * View binding of activity_vip_grade_award_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityVipGradeAwardLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitleBackLayout;
    public final LinearLayout rightLayout;
    public final ImageView ivBg;
    public final ImageView ivVipGrade;
    public final ImageView ivVipType;
    public final TextView tvVipLabel;
    public final TextView tvTip;
    public final TabLayout mTabLayout;
    public final ViewPager2 mViewPager;

    public static ActivityVipGradeAwardLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVipGradeAwardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_grade_award_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVipGradeAwardLayoutBinding bind(View rootView) {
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
        id = R.id.ivBg;
        ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
        if (ivBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivVipGrade;
        ImageView ivVipGrade = ViewBindings.findChildViewById(rootView, id);
        if (ivVipGrade == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivVipType;
        ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
        if (ivVipType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvVipLabel;
        TextView tvVipLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvVipLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mTabLayout;
        TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mViewPager;
        ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityVipGradeAwardLayoutBinding((LinearLayout) rootView, llTitleBackLayout, rightLayout, ivBg, ivVipGrade, ivVipType, tvVipLabel, tvTip, mTabLayout, mViewPager);
    }

    public ActivityVipGradeAwardLayoutBinding(LinearLayout rootView, LinearLayout llTitleBackLayout, LinearLayout rightLayout, ImageView ivBg, ImageView ivVipGrade, ImageView ivVipType, TextView tvVipLabel, TextView tvTip, TabLayout mTabLayout, ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.rightLayout = rightLayout;
        this.ivBg = ivBg;
        this.ivVipGrade = ivVipGrade;
        this.ivVipType = ivVipType;
        this.tvVipLabel = tvVipLabel;
        this.tvTip = tvTip;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
