package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_edit_team_name_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityEditTeamNameLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCover;
    public final TextView tvGroupName;
    public final EditText etName;
    public final TextView tvUseName;
    public final TextView tvSave;
    /** the same view as etName, under the short name its callers read */
    public final EditText c;
    /** the same view as ivCover, under the short name its callers read */
    public final ImageView d;
    /** the same view as tvUseName, under the short name its callers read */
    public final TextView e;
    /** the same view as tvSave, under the short name its callers read */
    public final TextView f;
    /** the same view as tvGroupName, under the short name its callers read */
    public final TextView g;

    public static ActivityEditTeamNameLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditTeamNameLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_team_name_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditTeamNameLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivCover;
        ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
        if (ivCover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvGroupName;
        TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
        if (tvGroupName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etName;
        EditText etName = ViewBindings.findChildViewById(rootView, id);
        if (etName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvUseName;
        TextView tvUseName = ViewBindings.findChildViewById(rootView, id);
        if (tvUseName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSave;
        TextView tvSave = ViewBindings.findChildViewById(rootView, id);
        if (tvSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityEditTeamNameLayoutBinding((LinearLayout) rootView, ivCover, tvGroupName, etName, tvUseName, tvSave);
    }

    public ActivityEditTeamNameLayoutBinding(LinearLayout rootView, ImageView ivCover, TextView tvGroupName, EditText etName, TextView tvUseName, TextView tvSave) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvGroupName = tvGroupName;
        this.etName = etName;
        this.tvUseName = tvUseName;
        this.tvSave = tvSave;
        this.c = etName;
        this.d = ivCover;
        this.e = tvUseName;
        this.f = tvSave;
        this.g = tvGroupName;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
