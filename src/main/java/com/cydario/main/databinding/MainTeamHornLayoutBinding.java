/*
 * Inflates the horn layout and binds its two text views. Both inflate overloads lead into bind,
 * which looks up hornText and tvRelease inside the root and stops at the first one that is absent.
 * The resulting binding holds the root LinearLayout and both text views.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of main_team_horn_layout.xml: the views its screen reads, by their ids.
 */
public final class MainTeamHornLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView hornText;
    public final TextView tvRelease;

    /**
     * Uses a null parent and no attachment, so the layout is inflated on its own.
     */
    public static MainTeamHornLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainTeamHornLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand when attachToParent is true, and in that
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.main_team_horn_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainTeamHornLayoutBinding bind(View rootView) {
        int id;
        id = R.id.hornText;
        TextView hornText = ViewBindings.findChildViewById(rootView, id);
        if (hornText == null) {
            // Thrown before any binding object exists, and the message carries the resource name
            // of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRelease;
        TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
        if (tvRelease == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast to LinearLayout, so a root of another type fails here with
        // ClassCastException.
        return new MainTeamHornLayoutBinding((LinearLayout) rootView, hornText, tvRelease);
    }

    public MainTeamHornLayoutBinding(LinearLayout rootView, TextView hornText, TextView tvRelease) {
        this.rootView = rootView;
        this.hornText = hornText;
        this.tvRelease = tvRelease;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
