package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.helper.webview.BaseWebView;
import com.cydario.me.R;

/**
 * View binding of activity_vip_grade_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityVipGradeLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitleBackLayout;
    public final TextView tvTitleRight;
    public final ImageView ivBg;
    public final ImageView ivVipGrade;
    public final ImageView ivVipType;
    public final ImageView ivGuoqi;
    public final LinearLayout timeLayout;
    public final TextView tvTime;
    public final LinearLayout integralLayout;
    public final TextView tvIntegral;
    public final ImageView ivHelp;
    public final ProgressBar mProgressBar;
    public final LinearLayout vipActivation;
    public final TextView tvActivation;
    public final BaseWebView webView;

    public static ActivityVipGradeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVipGradeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_grade_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVipGradeLayoutBinding bind(View rootView) {
        int id;
        id = R.id.llTitleBackLayout;
        LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitleRight;
        TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleRight == null) {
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
        id = R.id.ivGuoqi;
        ImageView ivGuoqi = ViewBindings.findChildViewById(rootView, id);
        if (ivGuoqi == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.timeLayout;
        LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
        if (timeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.integralLayout;
        LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
        if (integralLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvIntegral;
        TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
        if (tvIntegral == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivHelp;
        ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
        if (ivHelp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mProgressBar;
        ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (mProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vipActivation;
        LinearLayout vipActivation = ViewBindings.findChildViewById(rootView, id);
        if (vipActivation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvActivation;
        TextView tvActivation = ViewBindings.findChildViewById(rootView, id);
        if (tvActivation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.webView;
        BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityVipGradeLayoutBinding((LinearLayout) rootView, llTitleBackLayout, tvTitleRight, ivBg, ivVipGrade, ivVipType, ivGuoqi, timeLayout, tvTime, integralLayout, tvIntegral, ivHelp, mProgressBar, vipActivation, tvActivation, webView);
    }

    public ActivityVipGradeLayoutBinding(LinearLayout rootView, LinearLayout llTitleBackLayout, TextView tvTitleRight, ImageView ivBg, ImageView ivVipGrade, ImageView ivVipType, ImageView ivGuoqi, LinearLayout timeLayout, TextView tvTime, LinearLayout integralLayout, TextView tvIntegral, ImageView ivHelp, ProgressBar mProgressBar, LinearLayout vipActivation, TextView tvActivation, BaseWebView webView) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.tvTitleRight = tvTitleRight;
        this.ivBg = ivBg;
        this.ivVipGrade = ivVipGrade;
        this.ivVipType = ivVipType;
        this.ivGuoqi = ivGuoqi;
        this.timeLayout = timeLayout;
        this.tvTime = tvTime;
        this.integralLayout = integralLayout;
        this.tvIntegral = tvIntegral;
        this.ivHelp = ivHelp;
        this.mProgressBar = mProgressBar;
        this.vipActivation = vipActivation;
        this.tvActivation = tvActivation;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
