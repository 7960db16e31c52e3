/*
 * Inflates activity_change_app_logo and looks up its RecyclerView and the tvUse TextView by id,
 * storing them with the root LinearLayout. Each inflate path finishes in bind, which throws as
 * soon as a required view is not found.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_change_app_logo.xml: the views its screen reads, by their ids.
 */
public final class ActivityChangeAppLogoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView mRecyclerView;
    public final TextView tvUse;

    public static ActivityChangeAppLogoBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated view is returned detached.
        return inflate(inflater, null, false);
    }

    public static ActivityChangeAppLogoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and addView is called separately, so a null parent is only
        // acceptable when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_change_app_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChangeAppLogoBinding bind(View rootView) {
        int id;
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        // A null lookup result fails the bind immediately, and the message carries the id's
        // resource name.
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvUse;
        TextView tvUse = ViewBindings.findChildViewById(rootView, id);
        if (tvUse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
        // otherwise.
        return new ActivityChangeAppLogoBinding((LinearLayout) rootView, mRecyclerView, tvUse);
    }

    public ActivityChangeAppLogoBinding(LinearLayout rootView, RecyclerView mRecyclerView, TextView tvUse) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.tvUse = tvUse;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
