/*
 * Holds direct references to the views of the activity_user_info_menu_layout layout: a
 * NestedScrollView root, the tvTime text view and the mRecyclerView list. inflate builds the tree
 * from the layout resource and passes it to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the resource if one is absent. The constructor only stores
 * the three views.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_user_info_menu_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityUserInfoMenuLayoutBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView tvTime;
    public final RecyclerView mRecyclerView;

    public static ActivityUserInfoMenuLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. parent must be non-null whenever
     * attachToParent is true.
     */
    public static ActivityUserInfoMenuLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_info_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The final cast means rootView must be a NestedScrollView; any other type throws
     * ClassCastException, even when both lookups succeed.
     */
    public static ActivityUserInfoMenuLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityUserInfoMenuLayoutBinding((NestedScrollView) rootView, tvTime, mRecyclerView);
    }

    public ActivityUserInfoMenuLayoutBinding(NestedScrollView rootView, TextView tvTime, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Returns the scroll view, for use as the screen's content.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
