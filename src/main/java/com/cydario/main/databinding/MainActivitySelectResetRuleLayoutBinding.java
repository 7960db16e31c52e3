package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of main_activity_select_reset_rule_layout.xml: the views its screen reads, by their ids.
 */
public final class MainActivitySelectResetRuleLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvDay;
    public final TextView tvWeek;
    public final TextView tvMonth;
    public final LinearLayout weekLayout;
    public final RecyclerView mRecyclerView;
    public final TextView tvHint;
    /** the same view as mRecyclerView, under the short name its callers read */
    public final RecyclerView c;
    /** the same view as weekLayout, under the short name its callers read */
    public final LinearLayout d;
    /** the same view as tvDay, under the short name its callers read */
    public final TextView e;
    /** the same view as tvWeek, under the short name its callers read */
    public final TextView f;
    /** the same view as tvMonth, under the short name its callers read */
    public final TextView g;
    /** the same view as tvHint, under the short name its callers read */
    public final TextView h;

    public static MainActivitySelectResetRuleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivitySelectResetRuleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_select_reset_rule_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivitySelectResetRuleLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvDay;
        TextView tvDay = ViewBindings.findChildViewById(rootView, id);
        if (tvDay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvWeek;
        TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
        if (tvWeek == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMonth;
        TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
        if (tvMonth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.weekLayout;
        LinearLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
        if (weekLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvHint;
        TextView tvHint = ViewBindings.findChildViewById(rootView, id);
        if (tvHint == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivitySelectResetRuleLayoutBinding((LinearLayout) rootView, tvDay, tvWeek, tvMonth, weekLayout, mRecyclerView, tvHint);
    }

    public MainActivitySelectResetRuleLayoutBinding(LinearLayout rootView, TextView tvDay, TextView tvWeek, TextView tvMonth, LinearLayout weekLayout, RecyclerView mRecyclerView, TextView tvHint) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvWeek = tvWeek;
        this.tvMonth = tvMonth;
        this.weekLayout = weekLayout;
        this.mRecyclerView = mRecyclerView;
        this.tvHint = tvHint;
        this.c = mRecyclerView;
        this.d = weekLayout;
        this.e = tvDay;
        this.f = tvWeek;
        this.g = tvMonth;
        this.h = tvHint;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
