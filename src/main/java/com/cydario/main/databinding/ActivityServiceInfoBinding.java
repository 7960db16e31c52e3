package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_service_info.xml: the views its screen reads, by their ids.
 */
public final class ActivityServiceInfoBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView tvTimeLabel;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvInfoName;
    public final android.widget.TextView tvInfo;
    public final com.cydario.commonlib.uikit.view.HeadImageView ivAvatar;
    public final android.widget.TextView tvItem3;

    public static ActivityServiceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityServiceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_service_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityServiceInfoBinding bind(View rootView) {
        int id;
        id = R.id.tvTimeLabel;
        android.widget.TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInfoName;
        android.widget.TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
        if (tvInfoName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInfo;
        android.widget.TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAvatar;
        com.cydario.commonlib.uikit.view.HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem3;
        android.widget.TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityServiceInfoBinding((android.widget.LinearLayout) rootView, tvTimeLabel, tvTime, tvInfoName, tvInfo, ivAvatar, tvItem3);
    }

    public ActivityServiceInfoBinding(android.widget.LinearLayout rootView, android.widget.TextView tvTimeLabel, android.widget.TextView tvTime, android.widget.TextView tvInfoName, android.widget.TextView tvInfo, com.cydario.commonlib.uikit.view.HeadImageView ivAvatar, android.widget.TextView tvItem3) {
        this.rootView = rootView;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTime = tvTime;
        this.tvInfoName = tvInfoName;
        this.tvInfo = tvInfo;
        this.ivAvatar = ivAvatar;
        this.tvItem3 = tvItem3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
