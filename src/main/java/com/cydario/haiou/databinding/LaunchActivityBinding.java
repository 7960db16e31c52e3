package com.cydario.haiou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.haiou.R;

/**
 * View binding of launch_activity.xml: the views the code reads, by their ids.
 */
public final class LaunchActivityBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout contentLayout;
    public final LinearLayout openVipLayout;
    public final TextView tvInit;
    public final TextView tvOpenVip;

    public static LaunchActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LaunchActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.launch_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LaunchActivityBinding bind(View rootView) {
        int id;
        id = R.id.contentLayout;
        FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.openVipLayout;
        LinearLayout openVipLayout = ViewBindings.findChildViewById(rootView, id);
        if (openVipLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInit;
        TextView tvInit = ViewBindings.findChildViewById(rootView, id);
        if (tvInit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOpenVip;
        TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
        if (tvOpenVip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LaunchActivityBinding((FrameLayout) rootView, contentLayout, openVipLayout, tvInit, tvOpenVip);
    }

    public LaunchActivityBinding(FrameLayout rootView, FrameLayout contentLayout, LinearLayout openVipLayout, TextView tvInit, TextView tvOpenVip) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.openVipLayout = openVipLayout;
        this.tvInit = tvInit;
        this.tvOpenVip = tvOpenVip;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
