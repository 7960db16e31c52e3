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
 * View binding of activity_download_way_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityDownloadWayLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvItem1;
    public final TextView tvCopy1;
    public final TextView tvItem2;
    public final TextView tvCopy2;
    public final TextView tvItem4;
    public final TextView tvCopy4;

    public static ActivityDownloadWayLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDownloadWayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_download_way_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDownloadWayLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvItem1;
        TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCopy1;
        TextView tvCopy1 = ViewBindings.findChildViewById(rootView, id);
        if (tvCopy1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem2;
        TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCopy2;
        TextView tvCopy2 = ViewBindings.findChildViewById(rootView, id);
        if (tvCopy2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem4;
        TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCopy4;
        TextView tvCopy4 = ViewBindings.findChildViewById(rootView, id);
        if (tvCopy4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityDownloadWayLayoutBinding((LinearLayout) rootView, tvItem1, tvCopy1, tvItem2, tvCopy2, tvItem4, tvCopy4);
    }

    public ActivityDownloadWayLayoutBinding(LinearLayout rootView, TextView tvItem1, TextView tvCopy1, TextView tvItem2, TextView tvCopy2, TextView tvItem4, TextView tvCopy4) {
        this.rootView = rootView;
        this.tvItem1 = tvItem1;
        this.tvCopy1 = tvCopy1;
        this.tvItem2 = tvItem2;
        this.tvCopy2 = tvCopy2;
        this.tvItem4 = tvItem4;
        this.tvCopy4 = tvCopy4;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
