/*
 * Inflates or wraps the input-content layout and exposes its root, input field and counter label.
 * inflate never lets the inflater attach the view; it adds the root to the parent itself when
 * asked, then passes the view to bind, which looks up each required child by id.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_input_content_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityInputContentLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etInput;
    public final TextView tvCount;

    public static ActivityInputContentLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout is inflated unattached, so the root's layout_ attributes are
        // not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static ActivityInputContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView afterwards because inflate with true would return the
        // parent rather than the layout root. A null parent combined with attachToParent set to
        // true throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_input_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInputContentLayoutBinding bind(View rootView) {
        int id;
        id = R.id.etInput;
        EditText etInput = ViewBindings.findChildViewById(rootView, id);
        // A missing child stops binding at once with a NullPointerException whose message carries
        // the resource name from getResourceName.
        if (etInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the root to be a LinearLayout; any other root type throws a
        // ClassCastException.
        return new ActivityInputContentLayoutBinding((LinearLayout) rootView, etInput, tvCount);
    }

    public ActivityInputContentLayoutBinding(LinearLayout rootView, EditText etInput, TextView tvCount) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvCount = tvCount;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
