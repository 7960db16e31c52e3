package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of controller_set_item_title_switch_layout.xml: the views the code reads, by their ids.
 */
public final class ControllerSetItemTitleSwitchLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final TextView tvTitle;
    public final TextView tvTitleSub;
    public final SwitchCompat mSwitch;

    public static ControllerSetItemTitleSwitchLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControllerSetItemTitleSwitchLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.controller_set_item_title_switch_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControllerSetItemTitleSwitchLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitleSub;
        TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleSub == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitch;
        SwitchCompat mSwitch = ViewBindings.findChildViewById(rootView, id);
        if (mSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ControllerSetItemTitleSwitchLayoutBinding((ConstraintLayout) rootView, tvTitle, tvTitleSub, mSwitch);
    }

    public ControllerSetItemTitleSwitchLayoutBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvTitleSub, SwitchCompat mSwitch) {
        this.rootView = rootView;
        this.clRoot = rootView;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
        this.mSwitch = mSwitch;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
