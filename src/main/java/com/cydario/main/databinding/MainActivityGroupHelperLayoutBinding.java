package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of main_activity_group_helper_layout.xml: the views its screen reads, by their ids.
 */
public final class MainActivityGroupHelperLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout fragment_container;
    public final LinearLayout bottomLayout;
    public final CheckBox cbAll;
    public final TextView tvRead;
    public final TextView tvDelete;
    /** the same view as bottomLayout, under the short name its callers read */
    public final LinearLayout c;
    /** the same view as cbAll, under the short name its callers read */
    public final CheckBox d;
    /** the same view as tvRead, under the short name its callers read */
    public final TextView e;
    /** the same view as tvDelete, under the short name its callers read */
    public final TextView f;

    public static MainActivityGroupHelperLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityGroupHelperLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_group_helper_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityGroupHelperLayoutBinding bind(View rootView) {
        int id;
        id = R.id.fragment_container;
        FrameLayout fragment_container = ViewBindings.findChildViewById(rootView, id);
        if (fragment_container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottomLayout;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbAll;
        CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
        if (cbAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvRead;
        TextView tvRead = ViewBindings.findChildViewById(rootView, id);
        if (tvRead == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDelete;
        TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
        if (tvDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivityGroupHelperLayoutBinding((LinearLayout) rootView, fragment_container, bottomLayout, cbAll, tvRead, tvDelete);
    }

    public MainActivityGroupHelperLayoutBinding(LinearLayout rootView, FrameLayout fragment_container, LinearLayout bottomLayout, CheckBox cbAll, TextView tvRead, TextView tvDelete) {
        this.rootView = rootView;
        this.fragment_container = fragment_container;
        this.bottomLayout = bottomLayout;
        this.cbAll = cbAll;
        this.tvRead = tvRead;
        this.tvDelete = tvDelete;
        this.c = bottomLayout;
        this.d = cbAll;
        this.e = tvRead;
        this.f = tvDelete;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
