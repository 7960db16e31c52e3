/*
 * Inflates activity_safe_secound_layout, whose root view is itself the list, and binds it without
 * any child lookup, so no missing-view exception can occur.
 */
package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.R;

/**
 * Both fields are RecyclerView; getRoot returns rootView, so list configuration should go through
 * the secondRecyclerView field.
 */
public final class ActivitySafeSecoundLayoutBinding implements ViewBinding {
    public final RecyclerView secondRecyclerView;
    public final RecyclerView rootView;

    public static ActivitySafeSecoundLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_safe_secound_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root that is not a RecyclerView throws ClassCastException here.
        RecyclerView secondRecyclerView = (RecyclerView) root;
        // One instance fills both constructor arguments, so a binding made by inflate has its two
        // fields referencing the same object.
        return new ActivitySafeSecoundLayoutBinding(secondRecyclerView, secondRecyclerView);
    }

    public ActivitySafeSecoundLayoutBinding(RecyclerView rootView, RecyclerView secondRecyclerView) {
        this.rootView = rootView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
