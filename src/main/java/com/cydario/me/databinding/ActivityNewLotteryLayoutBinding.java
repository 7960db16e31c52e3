package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_new_lottery_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityNewLotteryLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitleBackLayout;
    public final LinearLayout rightLayout;
    public final TextView tvCoin;
    public final TextView tvEndTime;
    public final CheckBox radio1;
    public final CheckBox radio2;
    public final CheckBox radio3;
    public final LinearLayout layoutFrame;
    public final RecyclerView mRecyclerView;
    public final TextView tvRule;
    public final RecyclerView recordRv;

    public static ActivityNewLotteryLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNewLotteryLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_lottery_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNewLotteryLayoutBinding bind(View rootView) {
        int id;
        id = R.id.llTitleBackLayout;
        LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rightLayout;
        LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCoin;
        TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
        if (tvCoin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvEndTime;
        TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
        if (tvEndTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.radio1;
        CheckBox radio1 = ViewBindings.findChildViewById(rootView, id);
        if (radio1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.radio2;
        CheckBox radio2 = ViewBindings.findChildViewById(rootView, id);
        if (radio2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.radio3;
        CheckBox radio3 = ViewBindings.findChildViewById(rootView, id);
        if (radio3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutFrame;
        LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
        if (layoutFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRule;
        TextView tvRule = ViewBindings.findChildViewById(rootView, id);
        if (tvRule == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recordRv;
        RecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
        if (recordRv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityNewLotteryLayoutBinding((LinearLayout) rootView, llTitleBackLayout, rightLayout, tvCoin, tvEndTime, radio1, radio2, radio3, layoutFrame, mRecyclerView, tvRule, recordRv);
    }

    public ActivityNewLotteryLayoutBinding(LinearLayout rootView, LinearLayout llTitleBackLayout, LinearLayout rightLayout, TextView tvCoin, TextView tvEndTime, CheckBox radio1, CheckBox radio2, CheckBox radio3, LinearLayout layoutFrame, RecyclerView mRecyclerView, TextView tvRule, RecyclerView recordRv) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.rightLayout = rightLayout;
        this.tvCoin = tvCoin;
        this.tvEndTime = tvEndTime;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.layoutFrame = layoutFrame;
        this.mRecyclerView = mRecyclerView;
        this.tvRule = tvRule;
        this.recordRv = recordRv;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
