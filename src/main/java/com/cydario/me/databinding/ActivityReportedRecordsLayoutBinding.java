/*
 * View binding for the reported records screen. inflate loads the layout and attaches it only when
 * asked. bind then finds the RecyclerView below the LinearLayout root. A missing RecyclerView ends
 * in a NullPointerException naming its resource; otherwise the binding keeps the root and the
 * list.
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

/**
 * View binding of activity_reported_records_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityReportedRecordsLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView mRecyclerView;

    public static ActivityReportedRecordsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReportedRecordsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; addView below attaches the root only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_reported_records_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReportedRecordsLayoutBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        // findChildViewById searches below the root, so the root's own id does not count as a
        // match.
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            // getResourceName puts the view's resource name in the message instead of the raw
            // integer id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast to LinearLayout, so a layout with another root type fails here with a
        // ClassCastException.
        return new ActivityReportedRecordsLayoutBinding((LinearLayout) rootView, mRecyclerView);
    }

    public ActivityReportedRecordsLayoutBinding(LinearLayout rootView, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
