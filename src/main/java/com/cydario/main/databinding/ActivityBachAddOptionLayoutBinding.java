/*
 * Gives typed access to an inflated option-entry layout: inflate builds the view tree, and bind
 * looks up the one required EditText, failing at once if it is absent. The root view must be a
 * LinearLayout, or the cast in bind throws.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_bach_add_option_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityBachAddOptionLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText optionInput;
    public final EditText etContent;

    public static ActivityBachAddOptionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the root itself afterwards; when attachToParent
     * is true, parent must be non-null.
     */
    public static ActivityBachAddOptionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bach_add_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBachAddOptionLayoutBinding bind(View rootView) {
        int id;
        id = R.id.etContent;
        EditText etContent = ViewBindings.findChildViewById(rootView, id);
        if (etContent == null) {
            // A missing view throws NullPointerException naming the resource, so a layout that
            // loses etContent fails at bind time rather than later.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // optionInput is the same input as etContent: the screen reads the options from it
        return new ActivityBachAddOptionLayoutBinding((LinearLayout) rootView, etContent, etContent);
    }

    public ActivityBachAddOptionLayoutBinding(LinearLayout rootView, EditText optionInput, EditText etContent) {
        this.rootView = rootView;
        this.optionInput = optionInput;
        this.etContent = etContent;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
