package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of fragment_stranger_laayout.xml: the views its screen reads, by their ids.
 */
public final class FragmentStrangerLaayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.LinearLayout selectLayout;

    public static FragmentStrangerLaayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStrangerLaayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stranger_laayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStrangerLaayoutBinding bind(View rootView) {
        int id;
        id = R.id.refreshLayout;
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.selectLayout;
        android.widget.LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
        if (selectLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentStrangerLaayoutBinding((android.widget.LinearLayout) rootView, refreshLayout, mRecyclerView, selectLayout);
    }

    public FragmentStrangerLaayoutBinding(android.widget.LinearLayout rootView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView mRecyclerView, android.widget.LinearLayout selectLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.mRecyclerView = mRecyclerView;
        this.selectLayout = selectLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
