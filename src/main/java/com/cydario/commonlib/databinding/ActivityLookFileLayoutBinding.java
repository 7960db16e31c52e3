package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;
import com.cydario.commonlib.widget.CircularProgressView;

/**
 * View binding of activity_look_file_layout.xml: the views the code reads, by their ids.
 */
public final class ActivityLookFileLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvFileName;
    public final LinearLayout reviLayout;
    public final CircularProgressView mCircularProgressView;
    public final TextView tvOpen;

    public static ActivityLookFileLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLookFileLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_look_file_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLookFileLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvFileName;
        TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
        if (tvFileName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reviLayout;
        LinearLayout reviLayout = ViewBindings.findChildViewById(rootView, id);
        if (reviLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mCircularProgressView;
        CircularProgressView mCircularProgressView = ViewBindings.findChildViewById(rootView, id);
        if (mCircularProgressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOpen;
        TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
        if (tvOpen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityLookFileLayoutBinding((LinearLayout) rootView, tvFileName, reviLayout, mCircularProgressView, tvOpen);
    }

    public ActivityLookFileLayoutBinding(LinearLayout rootView, TextView tvFileName, LinearLayout reviLayout, CircularProgressView mCircularProgressView, TextView tvOpen) {
        this.rootView = rootView;
        this.tvFileName = tvFileName;
        this.reviLayout = reviLayout;
        this.mCircularProgressView = mCircularProgressView;
        this.tvOpen = tvOpen;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
