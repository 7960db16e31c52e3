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
 * View binding of activity_select_address.xml: the views its screen reads, by their ids.
 */
public final class ActivitySelectAddressBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvAddress;
    public final LinearLayout selectLayout;
    public final RecyclerView mRecyclerView;

    public static ActivitySelectAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectAddressBinding bind(View rootView) {
        int id;
        id = R.id.tvAddress;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.selectLayout;
        LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
        if (selectLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySelectAddressBinding((LinearLayout) rootView, tvAddress, selectLayout, mRecyclerView);
    }

    public ActivitySelectAddressBinding(LinearLayout rootView, TextView tvAddress, LinearLayout selectLayout, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.selectLayout = selectLayout;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
