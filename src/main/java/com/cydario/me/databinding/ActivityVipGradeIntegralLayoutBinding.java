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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of activity_vip_grade_integral_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityVipGradeIntegralLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvIntegral;
    public final TextView tvIntegral2;
    public final TextView tvIntegral3;
    public final TextView integralInfo;
    public final SmartRefreshLayout mSmartRefreshLayout;
    public final RecyclerView mRecyclerView;

    public static ActivityVipGradeIntegralLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVipGradeIntegralLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_grade_integral_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVipGradeIntegralLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvIntegral;
        TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
        if (tvIntegral == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvIntegral2;
        TextView tvIntegral2 = ViewBindings.findChildViewById(rootView, id);
        if (tvIntegral2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvIntegral3;
        TextView tvIntegral3 = ViewBindings.findChildViewById(rootView, id);
        if (tvIntegral3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.integralInfo;
        TextView integralInfo = ViewBindings.findChildViewById(rootView, id);
        if (integralInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSmartRefreshLayout;
        SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (mSmartRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityVipGradeIntegralLayoutBinding((LinearLayout) rootView, tvIntegral, tvIntegral2, tvIntegral3, integralInfo, mSmartRefreshLayout, mRecyclerView);
    }

    public ActivityVipGradeIntegralLayoutBinding(LinearLayout rootView, TextView tvIntegral, TextView tvIntegral2, TextView tvIntegral3, TextView integralInfo, SmartRefreshLayout mSmartRefreshLayout, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.tvIntegral = tvIntegral;
        this.tvIntegral2 = tvIntegral2;
        this.tvIntegral3 = tvIntegral3;
        this.integralInfo = integralInfo;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
