/*
 * Inflates dismantling_exp_list_bottom and binds its LinearLayout root and one required TextView.
 * Both inflate overloads end in bind, which throws at once if the TextView is absent.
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
 * View binding of dismantling_exp_list_bottom.xml: the views its screen reads, by their ids.
 */
public final class DismantlingExpListBottomBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvDismantling;

    public static DismantlingExpListBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DismantlingExpListBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which bind needs for its cast.
        View root = inflater.inflate(R.layout.dismantling_exp_list_bottom, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DismantlingExpListBottomBinding bind(View rootView) {
        int id;
        id = R.id.tvDismantling;
        // A null result means the layout lacks this id, and binding stops with an exception that
        // names it through getResourceName.
        TextView tvDismantling = ViewBindings.findChildViewById(rootView, id);
        if (tvDismantling == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast comes after the lookup, so a missing child is reported before a wrong root
        // type.
        return new DismantlingExpListBottomBinding((LinearLayout) rootView, tvDismantling);
    }

    public DismantlingExpListBottomBinding(LinearLayout rootView, TextView tvDismantling) {
        this.rootView = rootView;
        this.tvDismantling = tvDismantling;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
