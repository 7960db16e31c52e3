package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_ban_user_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityBanUserLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView findTip;
    public final android.widget.TextView mMarqueeTextView;
    public final com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout mZMSmartRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    public static ActivityBanUserLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBanUserLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ban_user_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBanUserLayoutBinding bind(View rootView) {
        int id;
        id = R.id.findTip;
        android.widget.TextView findTip = ViewBindings.findChildViewById(rootView, id);
        if (findTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mMarqueeTextView;
        android.widget.TextView mMarqueeTextView = ViewBindings.findChildViewById(rootView, id);
        if (mMarqueeTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mZMSmartRefreshLayout;
        com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout mZMSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (mZMSmartRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityBanUserLayoutBinding((android.widget.LinearLayout) rootView, findTip, mMarqueeTextView, mZMSmartRefreshLayout, mRecyclerView);
    }

    public ActivityBanUserLayoutBinding(android.widget.LinearLayout rootView, android.widget.TextView findTip, android.widget.TextView mMarqueeTextView, com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout mZMSmartRefreshLayout, androidx.recyclerview.widget.RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.findTip = findTip;
        this.mMarqueeTextView = mMarqueeTextView;
        this.mZMSmartRefreshLayout = mZMSmartRefreshLayout;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
