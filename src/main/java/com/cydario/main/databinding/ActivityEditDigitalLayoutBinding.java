package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_edit_digital_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityEditDigitalLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final Switch mSwitch;
    public final LinearLayout timeLayout;
    public final TextView tvTime;
    public final TextView tvNumber;
    public final LinearLayout wayLayout;
    public final TextView tvWay;

    public static ActivityEditDigitalLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditDigitalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_digital_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditDigitalLayoutBinding bind(View rootView) {
        int id;
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitch;
        Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
        if (mSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.timeLayout;
        LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
        if (timeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvNumber;
        TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.wayLayout;
        LinearLayout wayLayout = ViewBindings.findChildViewById(rootView, id);
        if (wayLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvWay;
        TextView tvWay = ViewBindings.findChildViewById(rootView, id);
        if (tvWay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityEditDigitalLayoutBinding((LinearLayout) rootView, contentLayout, mSwitch, timeLayout, tvTime, tvNumber, wayLayout, tvWay);
    }

    public ActivityEditDigitalLayoutBinding(LinearLayout rootView, LinearLayout contentLayout, Switch mSwitch, LinearLayout timeLayout, TextView tvTime, TextView tvNumber, LinearLayout wayLayout, TextView tvWay) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.mSwitch = mSwitch;
        this.timeLayout = timeLayout;
        this.tvTime = tvTime;
        this.tvNumber = tvNumber;
        this.wayLayout = wayLayout;
        this.tvWay = tvWay;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
