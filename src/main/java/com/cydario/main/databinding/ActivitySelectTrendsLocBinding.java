package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_select_trends_loc.xml: the views its screen reads, by their ids.
 */
public final class ActivitySelectTrendsLocBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout etLayout;
    public final android.widget.TextView tvSearchLabel;
    public final android.widget.EditText etSearch;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    public static ActivitySelectTrendsLocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectTrendsLocBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_trends_loc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectTrendsLocBinding bind(View rootView) {
        int id;
        id = R.id.etLayout;
        android.widget.LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
        if (etLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSearchLabel;
        android.widget.TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etSearch;
        android.widget.EditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySelectTrendsLocBinding((android.widget.LinearLayout) rootView, etLayout, tvSearchLabel, etSearch, mRecyclerView);
    }

    public ActivitySelectTrendsLocBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout etLayout, android.widget.TextView tvSearchLabel, android.widget.EditText etSearch, androidx.recyclerview.widget.RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.etLayout = etLayout;
        this.tvSearchLabel = tvSearchLabel;
        this.etSearch = etSearch;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
