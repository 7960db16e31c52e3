/*
 * Inflates or wraps the language-setting layout and exposes its root and two text views. inflate
 * inflates without attaching, adds the root to the parent if asked, and passes it to bind. bind
 * requires both children by id and throws on the first one it cannot find.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_lang_set_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityLangSetLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public static ActivityLangSetLayoutBinding inflate(LayoutInflater inflater) {
        // Builds a standalone view tree with no parent.
        return inflate(inflater, null, false);
    }

    public static ActivityLangSetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView so the layout root, not the parent, reaches bind. A
        // null parent with attachToParent set to true throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_lang_set_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLangSetLayoutBinding bind(View rootView) {
        int id;
        id = R.id.firstTextView;
        TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
        // firstTextView is checked before secondTextView, so the exception names the first missing
        // id in that order.
        if (firstTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.secondTextView;
        TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
        if (secondTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout; any other root type throws a ClassCastException.
        return new ActivityLangSetLayoutBinding((LinearLayout) rootView, firstTextView, secondTextView);
    }

    public ActivityLangSetLayoutBinding(LinearLayout rootView, TextView firstTextView, TextView secondTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
