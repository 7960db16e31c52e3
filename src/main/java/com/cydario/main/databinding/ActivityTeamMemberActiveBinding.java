/*
 * Wraps the member-activity layout, a LinearLayout root holding one RecyclerView. inflate always
 * inflates without attaching, then adds the root to the parent itself when asked, and both inflate
 * and bind end in the same id lookup and check.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_team_member_active.xml: the views its screen reads, by their ids.
 */
public final class ActivityTeamMemberActiveBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    public static ActivityTeamMemberActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTeamMemberActiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root rather than the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_team_member_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTeamMemberActiveBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        // A layout lacking this id stops here, with the resource name in the message, instead of
        // yielding a binding with a null list.
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a LinearLayout.
        return new ActivityTeamMemberActiveBinding((android.widget.LinearLayout) rootView, mRecyclerView);
    }

    public ActivityTeamMemberActiveBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
