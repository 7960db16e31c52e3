package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_dwonload_update_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityDwonloadUpdateLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvVersion;
    public final TextView tvDownload;
    public final ImageView ivCopy;
    public final ImageView ivQr;
    public final TextView tvInstall;

    public static ActivityDwonloadUpdateLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDwonloadUpdateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dwonload_update_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDwonloadUpdateLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvVersion;
        TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDownload;
        TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
        if (tvDownload == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivCopy;
        ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
        if (ivCopy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivQr;
        ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
        if (ivQr == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInstall;
        TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
        if (tvInstall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityDwonloadUpdateLayoutBinding((LinearLayout) rootView, tvVersion, tvDownload, ivCopy, ivQr, tvInstall);
    }

    public ActivityDwonloadUpdateLayoutBinding(LinearLayout rootView, TextView tvVersion, TextView tvDownload, ImageView ivCopy, ImageView ivQr, TextView tvInstall) {
        this.rootView = rootView;
        this.tvVersion = tvVersion;
        this.tvDownload = tvDownload;
        this.ivCopy = ivCopy;
        this.ivQr = ivQr;
        this.tvInstall = tvInstall;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
