package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_help_center_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityHelpCenterLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout etLayout;
    public final EditText etSearch;
    public final TextView tvSearchLabel;
    public final RecyclerView gridLayout;
    public final RecyclerView mRecyclerView;

    public static ActivityHelpCenterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHelpCenterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help_center_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHelpCenterLayoutBinding bind(View rootView) {
        int id;
        id = R.id.etLayout;
        LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
        if (etLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etSearch;
        EditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSearchLabel;
        TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.gridLayout;
        RecyclerView gridLayout = ViewBindings.findChildViewById(rootView, id);
        if (gridLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityHelpCenterLayoutBinding((LinearLayout) rootView, etLayout, etSearch, tvSearchLabel, gridLayout, mRecyclerView);
    }

    public ActivityHelpCenterLayoutBinding(LinearLayout rootView, LinearLayout etLayout, EditText etSearch, TextView tvSearchLabel, RecyclerView gridLayout, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.etLayout = etLayout;
        this.etSearch = etSearch;
        this.tvSearchLabel = tvSearchLabel;
        this.gridLayout = gridLayout;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
