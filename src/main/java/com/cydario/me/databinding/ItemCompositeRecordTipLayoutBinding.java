/*
 * Inflates item_composite_record_tip_layout, whose root is a single TextView, and wraps that view;
 * there are no child lookups.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.cydario.me.R;

/**
 * View binding of item_composite_record_tip_layout.xml: the views its screen reads, by their ids.
 */
public final class ItemCompositeRecordTipLayoutBinding implements ViewBinding {
    public final TextView rootView;

    public static ItemCompositeRecordTipLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCompositeRecordTipLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the TextView itself; it joins parent only when attachToParent
        // is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_composite_record_tip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCompositeRecordTipLayoutBinding bind(View rootView) {
        // bind only casts, so any root that is not a TextView throws ClassCastException and
        // nothing is checked by id.
        return new ItemCompositeRecordTipLayoutBinding((TextView) rootView);
    }

    public ItemCompositeRecordTipLayoutBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
