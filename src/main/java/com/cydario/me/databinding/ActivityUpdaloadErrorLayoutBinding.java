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
 * View binding of activity_updaload_error_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityUpdaloadErrorLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvServiceAccount;
    public final TextView tvTime;
    public final TextView tvUpload;

    public static ActivityUpdaloadErrorLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpdaloadErrorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_updaload_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUpdaloadErrorLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvServiceAccount;
        TextView tvServiceAccount = ViewBindings.findChildViewById(rootView, id);
        if (tvServiceAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvUpload;
        TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
        if (tvUpload == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityUpdaloadErrorLayoutBinding((LinearLayout) rootView, tvServiceAccount, tvTime, tvUpload);
    }

    public ActivityUpdaloadErrorLayoutBinding(LinearLayout rootView, TextView tvServiceAccount, TextView tvTime, TextView tvUpload) {
        this.rootView = rootView;
        this.tvServiceAccount = tvServiceAccount;
        this.tvTime = tvTime;
        this.tvUpload = tvUpload;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
