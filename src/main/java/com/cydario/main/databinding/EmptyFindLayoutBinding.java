/*
 * Inflates or wraps an empty-state layout, and checks that its title, subtitle and tvSetting views
 * exist before building the binding. Both inflate overloads end in bind, the one place the child
 * views are looked up and checked.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout rootView and two TextViews: title first, subtitle second.
 */
public final class EmptyFindLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * A third TextView, required by bind just like the title and subtitle.
     */
    public final android.widget.TextView tvSetting;

    public static EmptyFindLayoutBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to any view group.
        return inflate(inflater, null, false);
    }

    public static EmptyFindLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root itself, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(com.cydario.main.R.layout.empty_find_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyFindLayoutBinding bind(View rootView) {
        // Views are checked in order: title, subtitle, tvSetting. The first missing one throws
        // NullPointerException naming its resource id, and the views after it are not searched.
        TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.titleView)));
        }
        TextView subtitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.subtitleView);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.subtitleView)));
        }
        android.widget.TextView tvSetting = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.tvSetting);
        if (tvSetting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.tvSetting)));
        }
        // A root that is not a LinearLayout throws ClassCastException here, after all the child
        // checks have passed.
        return new EmptyFindLayoutBinding((LinearLayout) rootView, titleView, subtitleView, tvSetting);
    }


    public EmptyFindLayoutBinding(LinearLayout linearLayout, TextView textView, TextView textView2, android.widget.TextView tvSetting) {
        this.tvSetting = tvSetting;
        this.rootView = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
