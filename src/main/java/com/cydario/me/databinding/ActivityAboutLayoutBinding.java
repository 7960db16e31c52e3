package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_about_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityAboutLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvVersion;
    public final TextView tvItem1;
    public final TextView tvItem2;
    public final TextView tvItem6;
    public final TextView tvItemUser;
    public final TextView tvItemAuth;
    public final TextView tvUpdate;
    public final TextView tvItem3;
    public final TextView tvItem4;
    public final TextView tvItem5;
    public final TextView tvAppInfo1;

    public static ActivityAboutLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvVersion;
        TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem1;
        TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem2;
        TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem6;
        TextView tvItem6 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItemUser;
        TextView tvItemUser = ViewBindings.findChildViewById(rootView, id);
        if (tvItemUser == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItemAuth;
        TextView tvItemAuth = ViewBindings.findChildViewById(rootView, id);
        if (tvItemAuth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvUpdate;
        TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
        if (tvUpdate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem3;
        TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem4;
        TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem5;
        TextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAppInfo1;
        TextView tvAppInfo1 = ViewBindings.findChildViewById(rootView, id);
        if (tvAppInfo1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityAboutLayoutBinding((LinearLayout) rootView, tvVersion, tvItem1, tvItem2, tvItem6, tvItemUser, tvItemAuth, tvUpdate, tvItem3, tvItem4, tvItem5, tvAppInfo1);
    }

    public ActivityAboutLayoutBinding(LinearLayout rootView, TextView tvVersion, TextView tvItem1, TextView tvItem2, TextView tvItem6, TextView tvItemUser, TextView tvItemAuth, TextView tvUpdate, TextView tvItem3, TextView tvItem4, TextView tvItem5, TextView tvAppInfo1) {
        this.rootView = rootView;
        this.tvVersion = tvVersion;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem6 = tvItem6;
        this.tvItemUser = tvItemUser;
        this.tvItemAuth = tvItemAuth;
        this.tvUpdate = tvUpdate;
        this.tvItem3 = tvItem3;
        this.tvItem4 = tvItem4;
        this.tvItem5 = tvItem5;
        this.tvAppInfo1 = tvAppInfo1;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
