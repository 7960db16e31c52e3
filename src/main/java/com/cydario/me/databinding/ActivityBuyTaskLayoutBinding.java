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
 * View binding of activity_buy_task_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityBuyTaskLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvLeft;
    public final TextView tvRight;
    public final TextView tvTime;
    public final RecyclerView mRecyclerView;
    public final RecyclerView mRecyclerViewPR;
    public final TextView tvExchange;
    public final TextView tvBuy;

    public static ActivityBuyTaskLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBuyTaskLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_buy_task_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBuyTaskLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvLeft;
        TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
        if (tvLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRight;
        TextView tvRight = ViewBindings.findChildViewById(rootView, id);
        if (tvRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerViewPR;
        RecyclerView mRecyclerViewPR = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerViewPR == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExchange;
        TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
        if (tvExchange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBuy;
        TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
        if (tvBuy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityBuyTaskLayoutBinding((LinearLayout) rootView, tvLeft, tvRight, tvTime, mRecyclerView, mRecyclerViewPR, tvExchange, tvBuy);
    }

    public ActivityBuyTaskLayoutBinding(LinearLayout rootView, TextView tvLeft, TextView tvRight, TextView tvTime, RecyclerView mRecyclerView, RecyclerView mRecyclerViewPR, TextView tvExchange, TextView tvBuy) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTime = tvTime;
        this.mRecyclerView = mRecyclerView;
        this.mRecyclerViewPR = mRecyclerViewPR;
        this.tvExchange = tvExchange;
        this.tvBuy = tvBuy;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
