package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;
import com.cydario.commonlib.uikit.view.HeadImageView;

/**
 * View binding of controller_set_item_avatar_layout.xml: the views the code reads, by their ids.
 */
public final class ControllerSetItemAvatarLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final TextView tvTitle;
    public final HeadImageView ivAvatar;
    public final TextView tvRight;

    public static ControllerSetItemAvatarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControllerSetItemAvatarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.controller_set_item_avatar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControllerSetItemAvatarLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAvatar;
        HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRight;
        TextView tvRight = ViewBindings.findChildViewById(rootView, id);
        if (tvRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ControllerSetItemAvatarLayoutBinding((ConstraintLayout) rootView, tvTitle, ivAvatar, tvRight);
    }

    public ControllerSetItemAvatarLayoutBinding(ConstraintLayout rootView, TextView tvTitle, HeadImageView ivAvatar, TextView tvRight) {
        this.rootView = rootView;
        this.clRoot = rootView;
        this.tvTitle = tvTitle;
        this.ivAvatar = ivAvatar;
        this.tvRight = tvRight;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
