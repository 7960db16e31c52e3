package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of controller_set_item_normal_layout.xml: the views the code reads, by their ids.
 */
public final class ControllerSetItemNormalLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvRight;

    public static ControllerSetItemNormalLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControllerSetItemNormalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.controller_set_item_normal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControllerSetItemNormalLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivIcon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRight;
        TextView tvRight = ViewBindings.findChildViewById(rootView, id);
        if (tvRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ControllerSetItemNormalLayoutBinding((ConstraintLayout) rootView, ivIcon, tvTitle, tvRight);
    }

    public ControllerSetItemNormalLayoutBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvTitle, TextView tvRight) {
        this.rootView = rootView;
        this.clRoot = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvRight = tvRight;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
