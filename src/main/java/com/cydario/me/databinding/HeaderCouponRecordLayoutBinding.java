/*
 * Inflates header_coupon_record_layout and binds its LinearLayout root with two required
 * TextViews, time and fit. Both inflate overloads end in bind, which checks tvTime and then tvFit
 * and throws on the first one absent.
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
 * View binding of header_coupon_record_layout.xml: the views its screen reads, by their ids.
 */
public final class HeaderCouponRecordLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTime;
    public final TextView tvFit;

    public static HeaderCouponRecordLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderCouponRecordLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root itself; attaching happens afterwards only on
        // request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.header_coupon_record_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderCouponRecordLayoutBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so if tvTime exists but tvFit does not, the message
        // names tvFit.
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvFit;
        TextView tvFit = ViewBindings.findChildViewById(rootView, id);
        if (tvFit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast runs only after both lookups pass, so a wrong root type surfaces as
        // ClassCastException here.
        return new HeaderCouponRecordLayoutBinding((LinearLayout) rootView, tvTime, tvFit);
    }

    public HeaderCouponRecordLayoutBinding(LinearLayout rootView, TextView tvTime, TextView tvFit) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.tvFit = tvFit;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
