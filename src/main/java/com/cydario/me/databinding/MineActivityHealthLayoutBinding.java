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
 * View binding of mine_activity_health_layout.xml: the views its screen reads, by their ids.
 */
public final class MineActivityHealthLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvStatus;
    public final TextView tvOpen;
    public final TextView tvTime;
    public final RecyclerView mRecyclerView;

    public static MineActivityHealthLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineActivityHealthLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_activity_health_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineActivityHealthLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvStatus;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOpen;
        TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
        if (tvOpen == null) {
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
        return new MineActivityHealthLayoutBinding((LinearLayout) rootView, tvStatus, tvOpen, tvTime, mRecyclerView);
    }

    public MineActivityHealthLayoutBinding(LinearLayout rootView, TextView tvStatus, TextView tvOpen, TextView tvTime, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.tvStatus = tvStatus;
        this.tvOpen = tvOpen;
        this.tvTime = tvTime;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
