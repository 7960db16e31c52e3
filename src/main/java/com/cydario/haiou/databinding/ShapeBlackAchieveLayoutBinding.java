package com.cydario.haiou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.haiou.R;

/**
 * View binding of shape_black_achieve_layout.xml: the views the code reads, by their ids.
 */
public final class ShapeBlackAchieveLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout shareLayout;
    public final TextView tvRank;
    public final TextView tvOpenRank;
    public final TextView tvCreateTime;
    public final TextView tvDayCount;
    public final RecyclerView mRecyclerView;

    public static ShapeBlackAchieveLayoutBinding bind(View rootView) {
        int id;
        id = R.id.shareLayout;
        LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
        if (shareLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRank;
        TextView tvRank = ViewBindings.findChildViewById(rootView, id);
        if (tvRank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOpenRank;
        TextView tvOpenRank = ViewBindings.findChildViewById(rootView, id);
        if (tvOpenRank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCreateTime;
        TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
        if (tvCreateTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDayCount;
        TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
        if (tvDayCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ShapeBlackAchieveLayoutBinding((LinearLayout) rootView, shareLayout, tvRank, tvOpenRank, tvCreateTime, tvDayCount, mRecyclerView);
    }

    public ShapeBlackAchieveLayoutBinding(LinearLayout rootView, LinearLayout shareLayout, TextView tvRank, TextView tvOpenRank, TextView tvCreateTime, TextView tvDayCount, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.shareLayout = shareLayout;
        this.tvRank = tvRank;
        this.tvOpenRank = tvOpenRank;
        this.tvCreateTime = tvCreateTime;
        this.tvDayCount = tvDayCount;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
