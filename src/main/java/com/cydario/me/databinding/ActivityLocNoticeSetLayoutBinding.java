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
 * View binding of activity_loc_notice_set_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityLocNoticeSetLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvNotice;
    public final LinearLayout autoStartLayout;
    public final TextView tvSetting;

    public static ActivityLocNoticeSetLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLocNoticeSetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_loc_notice_set_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLocNoticeSetLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvNotice;
        TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
        if (tvNotice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.autoStartLayout;
        LinearLayout autoStartLayout = ViewBindings.findChildViewById(rootView, id);
        if (autoStartLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSetting;
        TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
        if (tvSetting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityLocNoticeSetLayoutBinding((LinearLayout) rootView, tvTitle, tvNotice, autoStartLayout, tvSetting);
    }

    public ActivityLocNoticeSetLayoutBinding(LinearLayout rootView, TextView tvTitle, TextView tvNotice, LinearLayout autoStartLayout, TextView tvSetting) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvNotice = tvNotice;
        this.autoStartLayout = autoStartLayout;
        this.tvSetting = tvSetting;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
