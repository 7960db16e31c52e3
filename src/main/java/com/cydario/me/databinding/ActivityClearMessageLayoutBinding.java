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
 * View binding of activity_clear_message_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityClearMessageLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvClearFile;
    public final TextView tvClear1;
    public final TextView tvClear2;
    public final TextView tvClear3;
    public final TextView tvClear4;
    public final TextView tvClear5;
    public final TextView tvClear6;
    public final TextView tvClear7;
    public final TextView tvClear8;

    public static ActivityClearMessageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityClearMessageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_clear_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityClearMessageLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvClearFile;
        TextView tvClearFile = ViewBindings.findChildViewById(rootView, id);
        if (tvClearFile == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClear1;
        TextView tvClear1 = ViewBindings.findChildViewById(rootView, id);
        if (tvClear1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClear2;
        TextView tvClear2 = ViewBindings.findChildViewById(rootView, id);
        if (tvClear2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClear3;
        TextView tvClear3 = ViewBindings.findChildViewById(rootView, id);
        if (tvClear3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClear4;
        TextView tvClear4 = ViewBindings.findChildViewById(rootView, id);
        if (tvClear4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClear5;
        TextView tvClear5 = ViewBindings.findChildViewById(rootView, id);
        if (tvClear5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClear6;
        TextView tvClear6 = ViewBindings.findChildViewById(rootView, id);
        if (tvClear6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClear7;
        TextView tvClear7 = ViewBindings.findChildViewById(rootView, id);
        if (tvClear7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClear8;
        TextView tvClear8 = ViewBindings.findChildViewById(rootView, id);
        if (tvClear8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityClearMessageLayoutBinding((LinearLayout) rootView, tvClearFile, tvClear1, tvClear2, tvClear3, tvClear4, tvClear5, tvClear6, tvClear7, tvClear8);
    }

    public ActivityClearMessageLayoutBinding(LinearLayout rootView, TextView tvClearFile, TextView tvClear1, TextView tvClear2, TextView tvClear3, TextView tvClear4, TextView tvClear5, TextView tvClear6, TextView tvClear7, TextView tvClear8) {
        this.rootView = rootView;
        this.tvClearFile = tvClearFile;
        this.tvClear1 = tvClear1;
        this.tvClear2 = tvClear2;
        this.tvClear3 = tvClear3;
        this.tvClear4 = tvClear4;
        this.tvClear5 = tvClear5;
        this.tvClear6 = tvClear6;
        this.tvClear7 = tvClear7;
        this.tvClear8 = tvClear8;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
