package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_team_black_list.xml: the views its screen reads, by their ids.
 */
public final class ActivityTeamBlackListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etSearch;
    public final CheckBox cbAll;
    public final RecyclerView mRecyclerView;
    public final TextView tvDelete;
    public final LinearLayout bottomLayout;
    public final TextView tvSearchLabel;
    public final LinearLayout etLayout;

    public static ActivityTeamBlackListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTeamBlackListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_team_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTeamBlackListBinding bind(View rootView) {
        int id;
        id = R.id.etSearch;
        EditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbAll;
        CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
        if (cbAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDelete;
        TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
        if (tvDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottomLayout;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSearchLabel;
        TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etLayout;
        LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
        if (etLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityTeamBlackListBinding((LinearLayout) rootView, etSearch, cbAll, mRecyclerView, tvDelete, bottomLayout, tvSearchLabel, etLayout);
    }

    public ActivityTeamBlackListBinding(LinearLayout rootView, EditText etSearch, CheckBox cbAll, RecyclerView mRecyclerView, TextView tvDelete, LinearLayout bottomLayout, TextView tvSearchLabel, LinearLayout etLayout) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.cbAll = cbAll;
        this.mRecyclerView = mRecyclerView;
        this.tvDelete = tvDelete;
        this.bottomLayout = bottomLayout;
        this.tvSearchLabel = tvSearchLabel;
        this.etLayout = etLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
