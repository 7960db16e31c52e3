/*
 * Inflates fragment_leader_borad_layout with no parent and binds its LinearLayout root, the
 * contentLayout row and the mRecyclerView list. It throws if either child is missing.
 */
package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.commonlib.R;

/**
 * There is no separate rootView field; getRoot returns rootLayout, and contentLayout (the row of
 * the user's own ranking) and mRecyclerView are stored exactly as passed.
 */
public final class FragmentLeaderBoradLayoutBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final RecyclerView mRecyclerView;
    public final LinearLayout rootLayout;

    public static FragmentLeaderBoradLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent the root comes back detached, so the caller attaches getRoot itself.
        View root = inflater.inflate(R.layout.fragment_leader_borad_layout, null, false);
        int id = R.id.contentLayout;
        // The generic lookup infers LinearLayout from the assignment. A view of another type under
        // this id therefore throws ClassCastException instead of returning null.
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
        if (contentLayout != null) {
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(root, id);
            if (mRecyclerView != null) {
                return new FragmentLeaderBoradLayoutBinding((LinearLayout) root, contentLayout, mRecyclerView);
            }
        }
        // Lookup runs contentLayout then mRecyclerView, and id keeps the one that failed, so the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The second parameter is named headerLayout, but it fills the contentLayout field.
     */
    public FragmentLeaderBoradLayoutBinding(LinearLayout rootLayout, LinearLayout headerLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = headerLayout;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
