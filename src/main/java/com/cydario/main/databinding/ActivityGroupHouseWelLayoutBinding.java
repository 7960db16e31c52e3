package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_group_house_wel_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityGroupHouseWelLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvState;
    public final TextView tvTime;
    public final TextView tvHz;
    public final Switch mSwitchInfo;
    public final LinearLayout welMsgLayout;
    public final TextView tvWelMsg;
    public final Switch mSwitchOther;
    public final LinearLayout contentLayout;
    public final CheckBox checkEnable;

    public static ActivityGroupHouseWelLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGroupHouseWelLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_house_wel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGroupHouseWelLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvState;
        TextView tvState = ViewBindings.findChildViewById(rootView, id);
        if (tvState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvHz;
        TextView tvHz = ViewBindings.findChildViewById(rootView, id);
        if (tvHz == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchInfo;
        Switch mSwitchInfo = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.welMsgLayout;
        LinearLayout welMsgLayout = ViewBindings.findChildViewById(rootView, id);
        if (welMsgLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvWelMsg;
        TextView tvWelMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvWelMsg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchOther;
        Switch mSwitchOther = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchOther == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.checkEnable;
        CheckBox checkEnable = ViewBindings.findChildViewById(rootView, id);
        if (checkEnable == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityGroupHouseWelLayoutBinding((LinearLayout) rootView, tvState, tvTime, tvHz, mSwitchInfo, welMsgLayout, tvWelMsg, mSwitchOther, contentLayout, checkEnable);
    }

    public ActivityGroupHouseWelLayoutBinding(LinearLayout rootView, TextView tvState, TextView tvTime, TextView tvHz, Switch mSwitchInfo, LinearLayout welMsgLayout, TextView tvWelMsg, Switch mSwitchOther, LinearLayout contentLayout, CheckBox checkEnable) {
        this.rootView = rootView;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvHz = tvHz;
        this.mSwitchInfo = mSwitchInfo;
        this.welMsgLayout = welMsgLayout;
        this.tvWelMsg = tvWelMsg;
        this.mSwitchOther = mSwitchOther;
        this.contentLayout = contentLayout;
        this.checkEnable = checkEnable;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
