/*
 * Inflates activity_coupon_record_layout and looks up its tvName and tvInfo TextViews by id,
 * keeping them with the root LinearLayout. Every inflate ends in bind, which stops with an
 * exception at the first missing view.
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
 * View binding of activity_coupon_record_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityCouponRecordLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvInfo;

    public static ActivityCouponRecordLayoutBinding inflate(LayoutInflater inflater) {
        // Detached inflate: no parent is given, so nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityCouponRecordLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_coupon_record_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCouponRecordLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            // Fails before building the binding, naming the absent view through its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInfo;
        TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityCouponRecordLayoutBinding((LinearLayout) rootView, tvName, tvInfo);
    }

    public ActivityCouponRecordLayoutBinding(LinearLayout rootView, TextView tvName, TextView tvInfo) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvInfo = tvInfo;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
