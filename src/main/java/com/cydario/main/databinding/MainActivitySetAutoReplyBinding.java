package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of main_activity_set_auto_reply.xml: the views its screen reads, by their ids.
 */
public final class MainActivitySetAutoReplyBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewTime;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView tvAddReply;
    public final android.widget.TextView tvStartTime;
    public final android.widget.TextView tvEndTime;
    public final android.widget.Switch mSwitch;
    public final android.widget.LinearLayout contentLayout;

    public static MainActivitySetAutoReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivitySetAutoReplyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_set_auto_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivitySetAutoReplyBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerViewTime;
        androidx.recyclerview.widget.RecyclerView mRecyclerViewTime = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerViewTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddReply;
        android.widget.TextView tvAddReply = ViewBindings.findChildViewById(rootView, id);
        if (tvAddReply == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvStartTime;
        android.widget.TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
        if (tvStartTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvEndTime;
        android.widget.TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
        if (tvEndTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitch;
        android.widget.Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
        if (mSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contentLayout;
        android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivitySetAutoReplyBinding((android.widget.LinearLayout) rootView, mRecyclerViewTime, mRecyclerView, tvAddReply, tvStartTime, tvEndTime, mSwitch, contentLayout);
    }

    public MainActivitySetAutoReplyBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView mRecyclerViewTime, androidx.recyclerview.widget.RecyclerView mRecyclerView, android.widget.TextView tvAddReply, android.widget.TextView tvStartTime, android.widget.TextView tvEndTime, android.widget.Switch mSwitch, android.widget.LinearLayout contentLayout) {
        this.rootView = rootView;
        this.mRecyclerViewTime = mRecyclerViewTime;
        this.mRecyclerView = mRecyclerView;
        this.tvAddReply = tvAddReply;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.mSwitch = mSwitch;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
