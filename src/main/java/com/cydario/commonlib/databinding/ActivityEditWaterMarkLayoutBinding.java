package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of activity_edit_water_mark_layout.xml: the views the code reads, by their ids.
 */
public final class ActivityEditWaterMarkLayoutBinding implements ViewBinding {
    public final ScrollView rootView;
    public final LinearLayout waterMarkLayout;
    public final TextView tvAddress;
    public final TextView tvDate;
    public final TextView tvLat;
    public final SwitchCompat mSwitchLat;
    public final TextView tvAltitudeMeter;
    public final SwitchCompat mSwitchAltitudeMeter;
    public final TextView tvWeatherDesc;
    public final SwitchCompat mSwitchWeatherDesc;
    public final SwitchCompat mSwitchUserId;
    public final TextView tvMark;
    public final SwitchCompat mSwitchMark;
    public final TextView tvColor;

    public static ActivityEditWaterMarkLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditWaterMarkLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_water_mark_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditWaterMarkLayoutBinding bind(View rootView) {
        int id;
        id = R.id.waterMarkLayout;
        LinearLayout waterMarkLayout = ViewBindings.findChildViewById(rootView, id);
        if (waterMarkLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddress;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDate;
        TextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLat;
        TextView tvLat = ViewBindings.findChildViewById(rootView, id);
        if (tvLat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchLat;
        SwitchCompat mSwitchLat = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchLat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAltitudeMeter;
        TextView tvAltitudeMeter = ViewBindings.findChildViewById(rootView, id);
        if (tvAltitudeMeter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchAltitudeMeter;
        SwitchCompat mSwitchAltitudeMeter = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchAltitudeMeter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvWeatherDesc;
        TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvWeatherDesc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchWeatherDesc;
        SwitchCompat mSwitchWeatherDesc = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchWeatherDesc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchUserId;
        SwitchCompat mSwitchUserId = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchUserId == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMark;
        TextView tvMark = ViewBindings.findChildViewById(rootView, id);
        if (tvMark == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchMark;
        SwitchCompat mSwitchMark = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchMark == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvColor;
        TextView tvColor = ViewBindings.findChildViewById(rootView, id);
        if (tvColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityEditWaterMarkLayoutBinding((ScrollView) rootView, waterMarkLayout, tvAddress, tvDate, tvLat, mSwitchLat, tvAltitudeMeter, mSwitchAltitudeMeter, tvWeatherDesc, mSwitchWeatherDesc, mSwitchUserId, tvMark, mSwitchMark, tvColor);
    }

    public ActivityEditWaterMarkLayoutBinding(ScrollView rootView, LinearLayout waterMarkLayout, TextView tvAddress, TextView tvDate, TextView tvLat, SwitchCompat mSwitchLat, TextView tvAltitudeMeter, SwitchCompat mSwitchAltitudeMeter, TextView tvWeatherDesc, SwitchCompat mSwitchWeatherDesc, SwitchCompat mSwitchUserId, TextView tvMark, SwitchCompat mSwitchMark, TextView tvColor) {
        this.rootView = rootView;
        this.waterMarkLayout = waterMarkLayout;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvLat = tvLat;
        this.mSwitchLat = mSwitchLat;
        this.tvAltitudeMeter = tvAltitudeMeter;
        this.mSwitchAltitudeMeter = mSwitchAltitudeMeter;
        this.tvWeatherDesc = tvWeatherDesc;
        this.mSwitchWeatherDesc = mSwitchWeatherDesc;
        this.mSwitchUserId = mSwitchUserId;
        this.tvMark = tvMark;
        this.mSwitchMark = mSwitchMark;
        this.tvColor = tvColor;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
