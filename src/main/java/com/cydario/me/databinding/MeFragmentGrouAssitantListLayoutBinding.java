/*
 * Inflates or wraps a layout whose root is a ZMSmartRefreshLayout, then finds a second
 * ZMSmartRefreshLayout, refreshLayout, and a RecyclerView by id. bind stops at the first missing
 * view and throws with that view's resource name.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.me.R;

/**
 * View binding of me_fragment_grou_assitant_list_layout.xml: the views its screen reads, by their ids.
 */
public final class MeFragmentGrouAssitantListLayoutBinding implements ViewBinding {
    /**
     * The root and refreshLayout have the same type but are filled separately, rootView from the
     * cast and refreshLayout from the id lookup.
     */
    public final ZMSmartRefreshLayout rootView;
    public final ZMSmartRefreshLayout refreshLayout;
    public final RecyclerView mRecyclerView;

    public static MeFragmentGrouAssitantListLayoutBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static MeFragmentGrouAssitantListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is passed as false even when attaching, and addView below does the attach, so the
        // parent only lends layout params during inflation.
        View root = inflater.inflate(R.layout.me_fragment_grou_assitant_list_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeFragmentGrouAssitantListLayoutBinding bind(View rootView) {
        int id;
        id = R.id.refreshLayout;
        // Checked before mRecyclerView, so when both are absent the error names refreshLayout.
        ZMSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root itself to be a ZMSmartRefreshLayout.
        return new MeFragmentGrouAssitantListLayoutBinding((ZMSmartRefreshLayout) rootView, refreshLayout, mRecyclerView);
    }

    public MeFragmentGrouAssitantListLayoutBinding(ZMSmartRefreshLayout rootView, ZMSmartRefreshLayout refreshLayout, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
