package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of fragment_exp_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class FragmentExpDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SmartRefreshLayout mSmartRefreshLayout;
    public final RecyclerView mRecyclerView;
    public final NestedScrollView mNestedScrollView;
    public final TextView tvToDay;
    public final TextView tvExp;
    public final TextView tvCoin;

    public static FragmentExpDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentExpDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_exp_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExpDetailLayoutBinding bind(View rootView) {
        int id;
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
        id = R.id.mNestedScrollView;
        NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
        if (mNestedScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvToDay;
        TextView tvToDay = ViewBindings.findChildViewById(rootView, id);
        if (tvToDay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExp;
        TextView tvExp = ViewBindings.findChildViewById(rootView, id);
        if (tvExp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCoin;
        TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
        if (tvCoin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentExpDetailLayoutBinding((LinearLayout) rootView, mSmartRefreshLayout, mRecyclerView, mNestedScrollView, tvToDay, tvExp, tvCoin);
    }

    public FragmentExpDetailLayoutBinding(LinearLayout rootView, SmartRefreshLayout mSmartRefreshLayout, RecyclerView mRecyclerView, NestedScrollView mNestedScrollView, TextView tvToDay, TextView tvExp, TextView tvCoin) {
        this.rootView = rootView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.mRecyclerView = mRecyclerView;
        this.mNestedScrollView = mNestedScrollView;
        this.tvToDay = tvToDay;
        this.tvExp = tvExp;
        this.tvCoin = tvCoin;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
