package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_edit_member_active_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityEditMemberActiveLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Switch mSwitch;
    public final LinearLayout layoutSelectType;
    public final TextView tvSelectType;

    public static ActivityEditMemberActiveLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditMemberActiveLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_member_active_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditMemberActiveLayoutBinding bind(View rootView) {
        int id;
        id = R.id.mSwitch;
        Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
        if (mSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutSelectType;
        LinearLayout layoutSelectType = ViewBindings.findChildViewById(rootView, id);
        if (layoutSelectType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSelectType;
        TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityEditMemberActiveLayoutBinding((LinearLayout) rootView, mSwitch, layoutSelectType, tvSelectType);
    }

    public ActivityEditMemberActiveLayoutBinding(LinearLayout rootView, Switch mSwitch, LinearLayout layoutSelectType, TextView tvSelectType) {
        this.rootView = rootView;
        this.mSwitch = mSwitch;
        this.layoutSelectType = layoutSelectType;
        this.tvSelectType = tvSelectType;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
