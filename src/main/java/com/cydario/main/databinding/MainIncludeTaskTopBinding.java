package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of main_include_task_top.xml: the views its screen reads, by their ids.
 */
public final class MainIncludeTaskTopBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvTaskTip;
    public final android.widget.TextView tvOpen;

    public static MainIncludeTaskTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainIncludeTaskTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_include_task_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainIncludeTaskTopBinding bind(View rootView) {
        int id;
        id = R.id.ivClose;
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTaskTip;
        android.widget.TextView tvTaskTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTaskTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOpen;
        android.widget.TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
        if (tvOpen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainIncludeTaskTopBinding((android.widget.LinearLayout) rootView, ivClose, tvTaskTip, tvOpen);
    }

    public MainIncludeTaskTopBinding(android.widget.LinearLayout rootView, android.widget.ImageView ivClose, android.widget.TextView tvTaskTip, android.widget.TextView tvOpen) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTaskTip = tvTaskTip;
        this.tvOpen = tvOpen;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
