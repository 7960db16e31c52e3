package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_cancel_password.xml: the views its screen reads, by their ids.
 */
public final class ActivityCancelPasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Switch mSwitch;
    public final LinearLayout changeLayout;
    public final TextView tvInfo;

    public static ActivityCancelPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCancelPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cancel_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCancelPasswordBinding bind(View rootView) {
        int id;
        id = R.id.mSwitch;
        Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
        if (mSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.changeLayout;
        LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
        if (changeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInfo;
        TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCancelPasswordBinding((LinearLayout) rootView, mSwitch, changeLayout, tvInfo);
    }

    public ActivityCancelPasswordBinding(LinearLayout rootView, Switch mSwitch, LinearLayout changeLayout, TextView tvInfo) {
        this.rootView = rootView;
        this.mSwitch = mSwitch;
        this.changeLayout = changeLayout;
        this.tvInfo = tvInfo;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
