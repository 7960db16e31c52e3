/*
 * Inflates or wraps a LinearLayout-rooted layout and binds its RecyclerView and TabLayout by id.
 * bind throws on the first missing view and builds the binding only when both are present.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of me_vip_grade_layout.xml: the views its screen reads, by their ids.
 */
public final class MeVipGradeLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView mRecyclerView;
    public final TabLayout mTabLayout;

    public static MeVipGradeLayoutBinding inflate(LayoutInflater inflater) {
        // The root comes back detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static MeVipGradeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false here even when the caller wants attaching, because addView below does
        // it; the parent still supplies layout params during inflation.
        View root = inflater.inflate(R.layout.me_vip_grade_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeVipGradeLayoutBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        // mRecyclerView is checked before mTabLayout, so with both absent the message names
        // mRecyclerView.
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            // The id's resource name is looked up for the message so that the failing view can be
            // identified by name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mTabLayout;
        TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new MeVipGradeLayoutBinding((LinearLayout) rootView, mRecyclerView, mTabLayout);
    }

    public MeVipGradeLayoutBinding(LinearLayout rootView, RecyclerView mRecyclerView, TabLayout mTabLayout) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mTabLayout = mTabLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
