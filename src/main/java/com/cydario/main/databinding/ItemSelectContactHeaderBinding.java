/*
 * Binds the LinearLayout root of item_select_contact_header to an ImageView ivIcon and two
 * TextViews, tvItemName and tvItemValue. Callers either use inflate, which inflates the layout and
 * forwards the root to bind, or call bind on a view they already inflated. bind resolves each id
 * beneath the root and returns a holder whose fields never change.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of item_select_contact_header.xml: the views its screen reads, by their ids.
 */
public final class ItemSelectContactHeaderBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvItemName;
    public final android.widget.TextView tvItemValue;

    public static ItemSelectContactHeaderBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent leaves the root's XML layout parameters unresolved.
        return inflate(inflater, null, false);
    }

    public static ItemSelectContactHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied through addView after inflation, so a null parent with true
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_select_contact_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectContactHeaderBinding bind(View rootView) {
        // Ids are checked in the order ivIcon, tvItemName, tvItemValue; the first absent one stops
        // the bind, and its resource name goes into the exception message.
        int id;
        id = R.id.ivIcon;
        android.widget.ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItemName;
        android.widget.TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
        if (tvItemName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItemValue;
        android.widget.TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
        if (tvItemValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the root to be a LinearLayout.
        return new ItemSelectContactHeaderBinding((android.widget.LinearLayout) rootView, ivIcon, tvItemName, tvItemValue);
    }

    public ItemSelectContactHeaderBinding(android.widget.LinearLayout rootView, android.widget.ImageView ivIcon, android.widget.TextView tvItemName, android.widget.TextView tvItemValue) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvItemName = tvItemName;
        this.tvItemValue = tvItemValue;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
