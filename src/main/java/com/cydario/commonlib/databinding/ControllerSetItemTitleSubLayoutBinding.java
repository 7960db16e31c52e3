package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of controller_set_item_title_sub_layout.xml: the views the code reads, by their ids.
 */
public final class ControllerSetItemTitleSubLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final TextView tvTitle;
    public final TextView tvTitleSub;
    public final TextView tvRight;

    public static ControllerSetItemTitleSubLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControllerSetItemTitleSubLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.controller_set_item_title_sub_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControllerSetItemTitleSubLayoutBinding bind(View rootView) {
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
        id = R.id.tvRight;
        TextView tvRight = ViewBindings.findChildViewById(rootView, id);
        if (tvRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ControllerSetItemTitleSubLayoutBinding((ConstraintLayout) rootView, tvTitle, tvTitleSub, tvRight);
    }

    public ControllerSetItemTitleSubLayoutBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvTitleSub, TextView tvRight) {
        this.rootView = rootView;
        this.clRoot = rootView;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
        this.tvRight = tvRight;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
