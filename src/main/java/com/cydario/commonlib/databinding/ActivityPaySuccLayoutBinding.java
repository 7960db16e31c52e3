/*
 * Inflates or binds activity_pay_succ_layout and keeps the root LinearLayout and four TextViews,
 * two of them with ids tvMineCenter and tvVipCenter. Both inflate overloads go through bind, which
 * does every lookup and check, so a binding is created only once all four views are found.
 */
package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of activity_pay_succ_layout.xml: the views the code reads, by their ids.
 */
public final class ActivityPaySuccLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView tvMineCenter;
    public final TextView tvVipCenter;

    public static ActivityPaySuccLayoutBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and the caller must
        // attach getRoot itself.
        return inflate(inflater, null, false);
    }

    public static ActivityPaySuccLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_pay_succ_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPaySuccLayoutBinding bind(View rootView) {
        // Reused for each lookup so that the exception message names the id that failed.
        int id;
        id = R.id.titleText;
        // Lookups run titleText, amountText, tvMineCenter, tvVipCenter, and the first missing view
        // throws. With amountText and tvVipCenter both absent, the message names only amountText.
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.amountText;
        TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMineCenter;
        TextView tvMineCenter = ViewBindings.findChildViewById(rootView, id);
        if (tvMineCenter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvVipCenter;
        TextView tvVipCenter = ViewBindings.findChildViewById(rootView, id);
        if (tvVipCenter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityPaySuccLayoutBinding((LinearLayout) rootView, titleText, amountText, tvMineCenter, tvVipCenter);
    }

    public ActivityPaySuccLayoutBinding(LinearLayout rootView, TextView titleText, TextView amountText, TextView tvMineCenter, TextView tvVipCenter) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.amountText = amountText;
        this.tvMineCenter = tvMineCenter;
        this.tvVipCenter = tvVipCenter;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
