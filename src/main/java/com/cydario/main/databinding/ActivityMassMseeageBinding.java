package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_mass_mseeage.xml: the views its screen reads, by their ids.
 */
public final class ActivityMassMseeageBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.LinearLayout llTitleBackLayout;
    public final android.widget.TextView tvTitleName;
    public final android.widget.LinearLayout rightLayout;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvUserName;
    public final android.widget.FrameLayout contentLayout;
    public final android.widget.FrameLayout containerSnapshot;
    public final android.widget.ImageView brokenScreen;

    public static ActivityMassMseeageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMassMseeageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mass_mseeage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMassMseeageBinding bind(View rootView) {
        int id;
        id = R.id.titleLayout;
        android.widget.LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.llTitleBackLayout;
        android.widget.LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitleName;
        android.widget.TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rightLayout;
        android.widget.LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvUserName;
        android.widget.TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
        if (tvUserName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contentLayout;
        android.widget.FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.container_snapshot;
        android.widget.FrameLayout containerSnapshot = ViewBindings.findChildViewById(rootView, id);
        if (containerSnapshot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.brokenScreen;
        android.widget.ImageView brokenScreen = ViewBindings.findChildViewById(rootView, id);
        if (brokenScreen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityMassMseeageBinding((android.widget.LinearLayout) rootView, titleLayout, llTitleBackLayout, tvTitleName, rightLayout, tvCount, tvUserName, contentLayout, containerSnapshot, brokenScreen);
    }

    public ActivityMassMseeageBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout titleLayout, android.widget.LinearLayout llTitleBackLayout, android.widget.TextView tvTitleName, android.widget.LinearLayout rightLayout, android.widget.TextView tvCount, android.widget.TextView tvUserName, android.widget.FrameLayout contentLayout, android.widget.FrameLayout containerSnapshot, android.widget.ImageView brokenScreen) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.llTitleBackLayout = llTitleBackLayout;
        this.tvTitleName = tvTitleName;
        this.rightLayout = rightLayout;
        this.tvCount = tvCount;
        this.tvUserName = tvUserName;
        this.contentLayout = contentLayout;
        this.containerSnapshot = containerSnapshot;
        this.brokenScreen = brokenScreen;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
