package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of main_activity_nearby_layout.xml: the views its screen reads, by their ids.
 */
public final class MainActivityNearbyLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.ImageView ivUpload;
    public final android.widget.LinearLayout llTitleBackLayout;
    public final android.widget.ImageView ivMe;
    public final android.widget.ImageView ivFitter;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    public static MainActivityNearbyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityNearbyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_nearby_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityNearbyLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivUpload;
        android.widget.ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
        if (ivUpload == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.llTitleBackLayout;
        android.widget.LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivMe;
        android.widget.ImageView ivMe = ViewBindings.findChildViewById(rootView, id);
        if (ivMe == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivFitter;
        android.widget.ImageView ivFitter = ViewBindings.findChildViewById(rootView, id);
        if (ivFitter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivityNearbyLayoutBinding((android.widget.LinearLayout) rootView, ivUpload, llTitleBackLayout, ivMe, ivFitter, mRecyclerView);
    }

    public MainActivityNearbyLayoutBinding(android.widget.LinearLayout rootView, android.widget.ImageView ivUpload, android.widget.LinearLayout llTitleBackLayout, android.widget.ImageView ivMe, android.widget.ImageView ivFitter, androidx.recyclerview.widget.RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.ivUpload = ivUpload;
        this.llTitleBackLayout = llTitleBackLayout;
        this.ivMe = ivMe;
        this.ivFitter = ivFitter;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
