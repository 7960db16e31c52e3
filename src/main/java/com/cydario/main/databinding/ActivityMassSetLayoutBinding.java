/*
 * View binding for the mass-set layout: inflate creates the layout, bind looks up the four
 * required child views, and the instance holds them together with the root LinearLayout that
 * getRoot returns.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;

public final class ActivityMassSetLayoutBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    /**
     * aSwitch and mSwitch are two separate Switch views, each with its own ID.
     */
    public final Switch aSwitch;
    public final LinearLayout contentLayout;
    public final android.widget.Switch mSwitch;
    public final android.widget.LinearLayout noSendLayout;

    /**
     * Inflates with no parent and without attaching.
     */
    public static ActivityMassSetLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMassSetLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added afterwards, so attachToParent set to
        // true needs a non-null parent; the layout params come from parent when one is given.
        View root = inflater.inflate(com.cydario.main.R.layout.activity_mass_set_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMassSetLayoutBinding bind(View rootView) {
        // Each required view is looked up by ID under rootView; a missing one throws a
        // NullPointerException whose message names the resource.
        Switch aSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.aSwitch);
        if (aSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.aSwitch)));
        }
        LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.contentLayout)));
        }
        android.widget.Switch mSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.mSwitch);
        if (mSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.mSwitch)));
        }
        android.widget.LinearLayout noSendLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.cydario.main.R.id.noSendLayout);
        if (noSendLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.cydario.main.R.id.noSendLayout)));
        }
        // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException.
        return new ActivityMassSetLayoutBinding((LinearLayout) rootView, aSwitch, contentLayout, mSwitch, noSendLayout);
    }


    /**
     * All five views are stored as passed; when called from bind, each one has already been
     * checked for null.
     */
    public ActivityMassSetLayoutBinding(LinearLayout rootLayout, Switch aSwitch, LinearLayout contentLayout, android.widget.Switch mSwitch, android.widget.LinearLayout noSendLayout) {
        this.mSwitch = mSwitch;
        this.noSendLayout = noSendLayout;
        this.rootLayout = rootLayout;
        this.aSwitch = aSwitch;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
