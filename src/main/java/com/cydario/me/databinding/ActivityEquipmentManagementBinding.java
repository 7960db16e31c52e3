package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_equipment_management.xml: the views its screen reads, by their ids.
 */
public final class ActivityEquipmentManagementBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView mRecyclerViewLogin;
    public final LinearLayout logOutLayout;
    public final RecyclerView mRecyclerView;
    public final LinearLayout deleteLayout;

    public static ActivityEquipmentManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEquipmentManagementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_equipment_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEquipmentManagementBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerViewLogin;
        RecyclerView mRecyclerViewLogin = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerViewLogin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.logOutLayout;
        LinearLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
        if (logOutLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.deleteLayout;
        LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
        if (deleteLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityEquipmentManagementBinding((LinearLayout) rootView, mRecyclerViewLogin, logOutLayout, mRecyclerView, deleteLayout);
    }

    public ActivityEquipmentManagementBinding(LinearLayout rootView, RecyclerView mRecyclerViewLogin, LinearLayout logOutLayout, RecyclerView mRecyclerView, LinearLayout deleteLayout) {
        this.rootView = rootView;
        this.mRecyclerViewLogin = mRecyclerViewLogin;
        this.logOutLayout = logOutLayout;
        this.mRecyclerView = mRecyclerView;
        this.deleteLayout = deleteLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
