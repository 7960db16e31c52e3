/*
 * Inflates or wraps the empty-group layout, and requires its title, subtitle, tvAdd and tvContent
 * views before building the binding. Both inflate overloads delegate to bind, where every child
 * lookup and null check happens.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout rootView and two TextViews: title first, subtitle second.
 */
public final class EmptyGroupLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * tvAdd and tvContent are two more required TextViews besides the title and subtitle.
     */
    public final android.widget.TextView tvAdd;
    public final android.widget.TextView tvContent;

    public static EmptyGroupLayoutBinding inflate(android.view.LayoutInflater inflater) {
        // Builds a detached view tree with no parent.
        return inflate(inflater, null, false);
    }

    public static EmptyGroupLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root when asked, so parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(com.cydario.main.R.layout.empty_group_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyGroupLayoutBinding bind(View rootView) {
        // Checks run in order: title, subtitle, tvAdd, tvContent. The first absent view throws
        // NullPointerException with its resource name. For example, a layout lacking only tvAdd
        // fails on the third check, after title and subtitle are found.
        TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.titleView)));
        }
        TextView subtitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.subtitleView);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.subtitleView)));
        }
        android.widget.TextView tvAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.tvAdd);
        if (tvAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.tvAdd)));
        }
        android.widget.TextView tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.tvContent)));
        }
        // Casts the root only after all four children are found; a root that is not a LinearLayout
        // throws ClassCastException.
        return new EmptyGroupLayoutBinding((LinearLayout) rootView, titleView, subtitleView, tvAdd, tvContent);
    }


    /**
     * Takes the views in the order bind passes them; no argument is checked for null.
     */
    public EmptyGroupLayoutBinding(LinearLayout linearLayout, TextView textView, TextView textView2, android.widget.TextView tvAdd, android.widget.TextView tvContent) {
        this.tvAdd = tvAdd;
        this.tvContent = tvContent;
        this.rootView = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
