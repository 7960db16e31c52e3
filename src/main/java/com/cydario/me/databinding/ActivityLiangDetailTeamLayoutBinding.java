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
 * View binding of activity_liang_detail_team_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityLiangDetailTeamLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final RecyclerView mRecyclerView;
    public final TextView tvChange;
    public final TextView tvBuy;

    public static ActivityLiangDetailTeamLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLiangDetailTeamLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_liang_detail_team_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLiangDetailTeamLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvChange;
        TextView tvChange = ViewBindings.findChildViewById(rootView, id);
        if (tvChange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBuy;
        TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
        if (tvBuy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityLiangDetailTeamLayoutBinding((LinearLayout) rootView, tvTitle, mRecyclerView, tvChange, tvBuy);
    }

    public ActivityLiangDetailTeamLayoutBinding(LinearLayout rootView, TextView tvTitle, RecyclerView mRecyclerView, TextView tvChange, TextView tvBuy) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.mRecyclerView = mRecyclerView;
        this.tvChange = tvChange;
        this.tvBuy = tvBuy;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
