/*
 * Binds the LinearLayout root of item_ralay_layout to its EditText etName and TextView tvIndex,
 * and stops with an exception when either is absent. Both inflate overloads inflate the layout and
 * pass the root to bind, which looks up each id and builds a holder whose fields never change;
 * getRoot hands back that same root.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of item_ralay_layout.xml: the views its screen reads, by their ids.
 */
public final class ItemRalayLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etName;
    public final TextView tvIndex;

    public static ItemRalayLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static ItemRalayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout parameters are built for it; attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_ralay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRalayLayoutBinding bind(View rootView) {
        int id;
        id = R.id.etName;
        EditText etName = ViewBindings.findChildViewById(rootView, id);
        if (etName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvIndex;
        TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
        if (tvIndex == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new ItemRalayLayoutBinding((LinearLayout) rootView, etName, tvIndex);
    }

    public ItemRalayLayoutBinding(LinearLayout rootView, EditText etName, TextView tvIndex) {
        this.rootView = rootView;
        this.etName = etName;
        this.tvIndex = tvIndex;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
