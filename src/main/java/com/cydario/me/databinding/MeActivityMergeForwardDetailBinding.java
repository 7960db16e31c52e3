/*
 * Inflates or wraps a layout whose root is a LinearLayout and looks up its tvSoure TextView and
 * RecyclerView by id. bind throws as soon as either view is absent, and only then builds the
 * binding.
 */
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
 * View binding of me_activity_merge_forward_detail.xml: the views its screen reads, by their ids.
 */
public final class MeActivityMergeForwardDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvSoure;
    public final RecyclerView mRecyclerView;

    public static MeActivityMergeForwardDetailBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach means the root is returned detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static MeActivityMergeForwardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent's layout params on
        // the root while letting the caller choose whether to attach.
        View root = inflater.inflate(R.layout.me_activity_merge_forward_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView fails.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityMergeForwardDetailBinding bind(View rootView) {
        int id;
        id = R.id.tvSoure;
        // tvSoure is looked up first, so if both views are missing, the exception names tvSoure.
        TextView tvSoure = ViewBindings.findChildViewById(rootView, id);
        if (tvSoure == null) {
            // The resource name in the message is resolved from the root's resources, so an id
            // that was renamed in the XML shows up by name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the inflated root is a LinearLayout; any other root type fails here.
        return new MeActivityMergeForwardDetailBinding((LinearLayout) rootView, tvSoure, mRecyclerView);
    }

    public MeActivityMergeForwardDetailBinding(LinearLayout rootView, TextView tvSoure, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.tvSoure = tvSoure;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
