package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of fragment_welfare_integral_laayout.xml: the views its screen reads, by their ids.
 */
public final class FragmentWelfareIntegralLaayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView singRecyclerView;
    public final android.widget.ImageView ivLottery;
    public final android.widget.TextView tvSignCount;
    public final android.widget.TextView tvRecord;
    public final android.widget.TextView tvIntegral;
    public final android.widget.TextView tvRule;
    public final android.widget.TextView tvIntegralHelp;
    public final android.widget.Switch signToggle;
    public final android.widget.TextView tvDk;
    public final android.widget.TextView tvCountJoin;
    public final android.widget.TextView tvDakaTime;
    public final android.widget.TextView tvDakaTime1;
    public final android.widget.TextView tvDakaTime2;
    public final android.widget.TextView tvMax;
    public final androidx.recyclerview.widget.RecyclerView dkRecyclerView;

    public static FragmentWelfareIntegralLaayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWelfareIntegralLaayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_welfare_integral_laayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelfareIntegralLaayoutBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.singRecyclerView;
        androidx.recyclerview.widget.RecyclerView singRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (singRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivLottery;
        android.widget.ImageView ivLottery = ViewBindings.findChildViewById(rootView, id);
        if (ivLottery == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSignCount;
        android.widget.TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
        if (tvSignCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRecord;
        android.widget.TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
        if (tvRecord == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvIntegral;
        android.widget.TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
        if (tvIntegral == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRule;
        android.widget.TextView tvRule = ViewBindings.findChildViewById(rootView, id);
        if (tvRule == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvIntegralHelp;
        android.widget.TextView tvIntegralHelp = ViewBindings.findChildViewById(rootView, id);
        if (tvIntegralHelp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.signToggle;
        android.widget.Switch signToggle = ViewBindings.findChildViewById(rootView, id);
        if (signToggle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDk;
        android.widget.TextView tvDk = ViewBindings.findChildViewById(rootView, id);
        if (tvDk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCountJoin;
        android.widget.TextView tvCountJoin = ViewBindings.findChildViewById(rootView, id);
        if (tvCountJoin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDakaTime;
        android.widget.TextView tvDakaTime = ViewBindings.findChildViewById(rootView, id);
        if (tvDakaTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDakaTime1;
        android.widget.TextView tvDakaTime1 = ViewBindings.findChildViewById(rootView, id);
        if (tvDakaTime1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDakaTime2;
        android.widget.TextView tvDakaTime2 = ViewBindings.findChildViewById(rootView, id);
        if (tvDakaTime2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMax;
        android.widget.TextView tvMax = ViewBindings.findChildViewById(rootView, id);
        if (tvMax == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dkRecyclerView;
        androidx.recyclerview.widget.RecyclerView dkRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (dkRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentWelfareIntegralLaayoutBinding((android.widget.LinearLayout) rootView, mRecyclerView, singRecyclerView, ivLottery, tvSignCount, tvRecord, tvIntegral, tvRule, tvIntegralHelp, signToggle, tvDk, tvCountJoin, tvDakaTime, tvDakaTime1, tvDakaTime2, tvMax, dkRecyclerView);
    }

    public FragmentWelfareIntegralLaayoutBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView mRecyclerView, androidx.recyclerview.widget.RecyclerView singRecyclerView, android.widget.ImageView ivLottery, android.widget.TextView tvSignCount, android.widget.TextView tvRecord, android.widget.TextView tvIntegral, android.widget.TextView tvRule, android.widget.TextView tvIntegralHelp, android.widget.Switch signToggle, android.widget.TextView tvDk, android.widget.TextView tvCountJoin, android.widget.TextView tvDakaTime, android.widget.TextView tvDakaTime1, android.widget.TextView tvDakaTime2, android.widget.TextView tvMax, androidx.recyclerview.widget.RecyclerView dkRecyclerView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.singRecyclerView = singRecyclerView;
        this.ivLottery = ivLottery;
        this.tvSignCount = tvSignCount;
        this.tvRecord = tvRecord;
        this.tvIntegral = tvIntegral;
        this.tvRule = tvRule;
        this.tvIntegralHelp = tvIntegralHelp;
        this.signToggle = signToggle;
        this.tvDk = tvDk;
        this.tvCountJoin = tvCountJoin;
        this.tvDakaTime = tvDakaTime;
        this.tvDakaTime1 = tvDakaTime1;
        this.tvDakaTime2 = tvDakaTime2;
        this.tvMax = tvMax;
        this.dkRecyclerView = dkRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
