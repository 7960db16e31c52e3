/*
 * Resolves the one required child of this layout, a FrameLayout content container, and pairs it
 * with the LinearLayout root. inflate delegates to bind, so both entry points get the same check.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_select_exp_trends_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivitySelectExpTrendsLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.FrameLayout contentLayout;

    public static ActivitySelectExpTrendsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectExpTrendsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to the parent when asked. With attachToParent true, a
        // null parent throws.
        View root = inflater.inflate(R.layout.activity_select_exp_trends_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectExpTrendsLayoutBinding bind(View rootView) {
        // The id is kept in one variable, so the lookup and the error message always name the same
        // view.
        int id;
        id = R.id.contentLayout;
        android.widget.FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySelectExpTrendsLayoutBinding((android.widget.LinearLayout) rootView, contentLayout);
    }

    /**
     * Stores its arguments as given, without the null check that bind performs.
     */
    public ActivitySelectExpTrendsLayoutBinding(android.widget.LinearLayout rootView, android.widget.FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
