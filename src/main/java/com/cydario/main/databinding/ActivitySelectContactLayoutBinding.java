package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_select_contact_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivitySelectContactLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout etLayout;
    public final android.widget.TextView tvSearchLabel;
    public final android.widget.EditText etSearch;

    public static ActivitySelectContactLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectContactLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_contact_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectContactLayoutBinding bind(View rootView) {
        int id;
        id = R.id.headerLayout;
        android.widget.LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etLayout;
        android.widget.LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
        if (etLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSearchLabel;
        android.widget.TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etSearch;
        android.widget.EditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySelectContactLayoutBinding((android.widget.LinearLayout) rootView, headerLayout, etLayout, tvSearchLabel, etSearch);
    }

    public ActivitySelectContactLayoutBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout headerLayout, android.widget.LinearLayout etLayout, android.widget.TextView tvSearchLabel, android.widget.EditText etSearch) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.etLayout = etLayout;
        this.tvSearchLabel = tvSearchLabel;
        this.etSearch = etSearch;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
