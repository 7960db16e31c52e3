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
 * View binding of main_activity_screen_brushing_layout.xml: the views its screen reads, by their ids.
 */
public final class MainActivityScreenBrushingLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Switch cbScreen;
    public final LinearLayout freqLayout;
    public final TextView tvFreq;
    public final LinearLayout wayLayout;
    public final TextView tvWay;
    public final LinearLayout timeLayout;
    public final TextView tvTime;
    /** the same view as freqLayout, under the short name its callers read */
    public final LinearLayout c;
    /** the same view as wayLayout, under the short name its callers read */
    public final LinearLayout d;
    /** the same view as timeLayout, under the short name its callers read */
    public final LinearLayout e;
    /** the same view as cbScreen, under the short name its callers read */
    public final Switch f;
    /** the same view as tvFreq, under the short name its callers read */
    public final TextView g;
    /** the same view as tvWay, under the short name its callers read */
    public final TextView h;
    /** the same view as tvTime, under the short name its callers read */
    public final TextView i;

    public static MainActivityScreenBrushingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityScreenBrushingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_screen_brushing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityScreenBrushingLayoutBinding bind(View rootView) {
        int id;
        id = R.id.cbScreen;
        Switch cbScreen = ViewBindings.findChildViewById(rootView, id);
        if (cbScreen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.freqLayout;
        LinearLayout freqLayout = ViewBindings.findChildViewById(rootView, id);
        if (freqLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvFreq;
        TextView tvFreq = ViewBindings.findChildViewById(rootView, id);
        if (tvFreq == null) {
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
        return new MainActivityScreenBrushingLayoutBinding((LinearLayout) rootView, cbScreen, freqLayout, tvFreq, wayLayout, tvWay, timeLayout, tvTime);
    }

    public MainActivityScreenBrushingLayoutBinding(LinearLayout rootView, Switch cbScreen, LinearLayout freqLayout, TextView tvFreq, LinearLayout wayLayout, TextView tvWay, LinearLayout timeLayout, TextView tvTime) {
        this.rootView = rootView;
        this.cbScreen = cbScreen;
        this.freqLayout = freqLayout;
        this.tvFreq = tvFreq;
        this.wayLayout = wayLayout;
        this.tvWay = tvWay;
        this.timeLayout = timeLayout;
        this.tvTime = tvTime;
        this.c = freqLayout;
        this.d = wayLayout;
        this.e = timeLayout;
        this.f = cbScreen;
        this.g = tvFreq;
        this.h = tvWay;
        this.i = tvTime;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
