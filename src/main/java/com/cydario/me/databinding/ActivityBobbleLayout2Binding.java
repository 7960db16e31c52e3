package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.me.R;

/**
 * View binding of activity_bobble_layout2.xml: the views its screen reads, by their ids.
 */
public final class ActivityBobbleLayout2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final ZMSmartRefreshLayout mZMSmartRefreshLayout;
    public final LinearLayout layoutContent;
    public final HeadImageView ivHeader;
    public final LinearLayout layoutContent2;
    public final TextView tvText1;
    public final TextView tvText2;
    public final TextView tvTitle;
    public final TextView tvLable;
    public final RecyclerView mRecyclerView;
    public final TextView tvBuy;

    public static ActivityBobbleLayout2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBobbleLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bobble_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBobbleLayout2Binding bind(View rootView) {
        int id;
        id = R.id.mZMSmartRefreshLayout;
        ZMSmartRefreshLayout mZMSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (mZMSmartRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutContent;
        LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivHeader;
        HeadImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
        if (ivHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutContent2;
        LinearLayout layoutContent2 = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvText1;
        TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
        if (tvText1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvText2;
        TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
        if (tvText2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLable;
        TextView tvLable = ViewBindings.findChildViewById(rootView, id);
        if (tvLable == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBuy;
        TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
        if (tvBuy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityBobbleLayout2Binding((LinearLayout) rootView, mZMSmartRefreshLayout, layoutContent, ivHeader, layoutContent2, tvText1, tvText2, tvTitle, tvLable, mRecyclerView, tvBuy);
    }

    public ActivityBobbleLayout2Binding(LinearLayout rootView, ZMSmartRefreshLayout mZMSmartRefreshLayout, LinearLayout layoutContent, HeadImageView ivHeader, LinearLayout layoutContent2, TextView tvText1, TextView tvText2, TextView tvTitle, TextView tvLable, RecyclerView mRecyclerView, TextView tvBuy) {
        this.rootView = rootView;
        this.mZMSmartRefreshLayout = mZMSmartRefreshLayout;
        this.layoutContent = layoutContent;
        this.ivHeader = ivHeader;
        this.layoutContent2 = layoutContent2;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvTitle = tvTitle;
        this.tvLable = tvLable;
        this.mRecyclerView = mRecyclerView;
        this.tvBuy = tvBuy;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
