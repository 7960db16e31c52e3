/*
 * Inflates or wraps a RelativeLayout-rooted layout and binds a CheckBox, tvAll, and a TextView,
 * tvDelete, by id. bind throws on the first view that is absent.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of stealth_list_bottom_layout.xml: the views its screen reads, by their ids.
 */
public final class StealthListBottomLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * tvAll is typed as a CheckBox, so the lookup for R.id.tvAll must find a CheckBox or a
     * subclass of it.
     */
    public final CheckBox tvAll;
    public final TextView tvDelete;

    public static StealthListBottomLayoutBinding inflate(LayoutInflater inflater) {
        // Returns a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static StealthListBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the optional addView below does that, with the parent
        // providing layout params either way.
        View root = inflater.inflate(R.layout.stealth_list_bottom_layout, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    public static StealthListBottomLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvAll;
        // Looked up first, so if both views are missing, the error names tvAll.
        CheckBox tvAll = ViewBindings.findChildViewById(rootView, id);
        if (tvAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDelete;
        TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
        if (tvDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a RelativeLayout.
        return new StealthListBottomLayoutBinding((RelativeLayout) rootView, tvAll, tvDelete);
    }

    public StealthListBottomLayoutBinding(RelativeLayout rootView, CheckBox tvAll, TextView tvDelete) {
        this.rootView = rootView;
        this.tvAll = tvAll;
        this.tvDelete = tvDelete;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
