/*
 * Inflates activity_controller_layout and returns a binding that keeps its root ScrollView and the
 * itemController LinearLayout found inside it. It fails at once if that child is absent.
 */
package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.commonlib.R;

/**
 * The root is a ScrollView, which accepts only one direct child, so add content to itemController and
 * not to the root.
 */
public final class ActivityControllerLayoutBinding implements ViewBinding {
    public final LinearLayout itemController;
    public final ScrollView rootView;

    public static ActivityControllerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand below. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_controller_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.itemController;
        LinearLayout itemController = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (itemController != null) {
            // The root is cast to ScrollView, so a layout with another root type throws
            // ClassCastException here.
            return new ActivityControllerLayoutBinding((ScrollView) root, itemController);
        }
        // Reached only when itemController is missing. The message gives the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public ActivityControllerLayoutBinding(ScrollView rootView, LinearLayout itemController) {
        this.rootView = rootView;
        this.itemController = itemController;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
