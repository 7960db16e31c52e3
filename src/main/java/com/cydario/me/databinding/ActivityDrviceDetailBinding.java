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
 * View binding of activity_drvice_detail.xml: the views its screen reads, by their ids.
 */
public final class ActivityDrviceDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvItem1;
    public final TextView tvItem2;
    public final TextView tvItem3;

    public static ActivityDrviceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDrviceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_drvice_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDrviceDetailBinding bind(View rootView) {
        int id;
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
        id = R.id.tvItem3;
        TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityDrviceDetailBinding((LinearLayout) rootView, tvItem1, tvItem2, tvItem3);
    }

    public ActivityDrviceDetailBinding(LinearLayout rootView, TextView tvItem1, TextView tvItem2, TextView tvItem3) {
        this.rootView = rootView;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
