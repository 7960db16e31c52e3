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
 * View binding of activity_auto_black_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityAutoBlackLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout tipLayout;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final Switch switchSign;
    public final Switch switchContent;
    public final TextView tvTip;
    /** the same view as tipLayout, under the short name its callers read */
    public final LinearLayout c;
    /** the same view as switchSign, under the short name its callers read */
    public final Switch d;
    /** the same view as switchContent, under the short name its callers read */
    public final Switch e;
    /** the same view as tvTitle, under the short name its callers read */
    public final TextView f;
    /** the same view as tvSubTitle, under the short name its callers read */
    public final TextView g;
    /** the same view as tvTip, under the short name its callers read */
    public final TextView h;

    public static ActivityAutoBlackLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAutoBlackLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_auto_black_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAutoBlackLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tipLayout;
        LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
        if (tipLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSubTitle;
        TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.switchSign;
        Switch switchSign = ViewBindings.findChildViewById(rootView, id);
        if (switchSign == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.switchContent;
        Switch switchContent = ViewBindings.findChildViewById(rootView, id);
        if (switchContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityAutoBlackLayoutBinding((LinearLayout) rootView, tipLayout, tvSubTitle, tvTitle, switchSign, switchContent, tvTip);
    }

    public ActivityAutoBlackLayoutBinding(LinearLayout rootView, LinearLayout tipLayout, TextView tvSubTitle, TextView tvTitle, Switch switchSign, Switch switchContent, TextView tvTip) {
        this.rootView = rootView;
        this.tipLayout = tipLayout;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.switchSign = switchSign;
        this.switchContent = switchContent;
        this.tvTip = tvTip;
        this.c = tipLayout;
        this.d = switchSign;
        this.e = switchContent;
        this.f = tvTitle;
        this.g = tvSubTitle;
        this.h = tvTip;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
