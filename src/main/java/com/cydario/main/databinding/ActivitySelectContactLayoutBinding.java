package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_select_contact_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivitySelectContactLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout etLayout;
    public final android.widget.TextView tvSearchLabel;
    public final android.widget.EditText etSearch;
    public final android.widget.LinearLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.TextView tvContent;
    public final android.widget.FrameLayout sidBarLayout;
    public final com.cydario.commonlib.widget.sortlist.SideBar sideBar;
    public final android.widget.TextView textDialog;

    public static ActivitySelectContactLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectContactLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_contact_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectContactLayoutBinding bind(View rootView) {
        int id;
        id = R.id.etLayout;
        android.widget.LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
        if (etLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSearchLabel;
        android.widget.TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etSearch;
        android.widget.EditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.headerLayout;
        android.widget.LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerView;
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emptyLayout;
        android.widget.LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvContent;
        android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sidBarLayout;
        android.widget.FrameLayout sidBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (sidBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sideBar;
        com.cydario.commonlib.widget.sortlist.SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
        if (sideBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textDialog;
        android.widget.TextView textDialog = ViewBindings.findChildViewById(rootView, id);
        if (textDialog == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySelectContactLayoutBinding((android.widget.LinearLayout) rootView, etLayout, tvSearchLabel, etSearch, headerLayout, recyclerView, emptyLayout, tvContent, sidBarLayout, sideBar, textDialog);
    }

    public ActivitySelectContactLayoutBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout etLayout, android.widget.TextView tvSearchLabel, android.widget.EditText etSearch, android.widget.LinearLayout headerLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout emptyLayout, android.widget.TextView tvContent, android.widget.FrameLayout sidBarLayout, com.cydario.commonlib.widget.sortlist.SideBar sideBar, android.widget.TextView textDialog) {
        this.rootView = rootView;
        this.etLayout = etLayout;
        this.tvSearchLabel = tvSearchLabel;
        this.etSearch = etSearch;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.tvContent = tvContent;
        this.sidBarLayout = sidBarLayout;
        this.sideBar = sideBar;
        this.textDialog = textDialog;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
