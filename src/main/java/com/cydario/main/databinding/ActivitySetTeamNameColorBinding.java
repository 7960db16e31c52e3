/*
 * Holds typed references to four views of the team name-colour layout and to its LinearLayout
 * root. inflate creates the layout, and bind looks up each view by id, throwing at once if one is
 * absent. An instance built through bind therefore has every field non-null.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.main.R;

/**
 * View binding of activity_set_team_name_color.xml: the views its screen reads, by their ids.
 */
public final class ActivitySetTeamNameColorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final NameStyleTextView nameView;
    public final NameStyleTextView tvName;
    public final RecyclerView mRecyclerView;

    public static ActivitySetTeamNameColorBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivitySetTeamNameColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view itself, so bind always receives the
        // layout's own root rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_set_team_name_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in field order, and the first missing id stops binding with a
     * NullPointerException naming that id's resource. The root must be a LinearLayout, or the
     * final cast fails.
     */
    public static ActivitySetTeamNameColorBinding bind(View rootView) {
        int id;
        // id is reused so that each throw reports the id that was being looked up.
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nameView;
        NameStyleTextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        NameStyleTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySetTeamNameColorBinding((LinearLayout) rootView, recyclerView, nameView, tvName, mRecyclerView);
    }

    public ActivitySetTeamNameColorBinding(LinearLayout rootView, RecyclerView recyclerView, NameStyleTextView nameView, NameStyleTextView tvName, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.nameView = nameView;
        this.tvName = tvName;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
