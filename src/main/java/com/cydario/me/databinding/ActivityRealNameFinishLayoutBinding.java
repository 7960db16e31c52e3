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
 * View binding of activity_real_name_finish_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityRealNameFinishLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvIdCard;
    public final TextView tvUnBind;

    public static ActivityRealNameFinishLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRealNameFinishLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_real_name_finish_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRealNameFinishLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvIdCard;
        TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
        if (tvIdCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvUnBind;
        TextView tvUnBind = ViewBindings.findChildViewById(rootView, id);
        if (tvUnBind == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityRealNameFinishLayoutBinding((LinearLayout) rootView, tvName, tvIdCard, tvUnBind);
    }

    public ActivityRealNameFinishLayoutBinding(LinearLayout rootView, TextView tvName, TextView tvIdCard, TextView tvUnBind) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvIdCard = tvIdCard;
        this.tvUnBind = tvUnBind;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
