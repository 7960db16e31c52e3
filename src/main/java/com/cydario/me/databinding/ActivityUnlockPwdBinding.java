package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_unlock_pwd.xml: the views its screen reads, by their ids.
 */
public final class ActivityUnlockPwdBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Switch mSwitch;
    public final TextView tvChangePwd;
    public final TextView tvTitleInfo;
    public final LinearLayout countLayout;
    public final TextView tvPwdErrorCount;

    public static ActivityUnlockPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUnlockPwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_unlock_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUnlockPwdBinding bind(View rootView) {
        int id;
        id = R.id.mSwitch;
        Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
        if (mSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvChangePwd;
        TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
        if (tvChangePwd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitleInfo;
        TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.countLayout;
        LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
        if (countLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPwdErrorCount;
        TextView tvPwdErrorCount = ViewBindings.findChildViewById(rootView, id);
        if (tvPwdErrorCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityUnlockPwdBinding((LinearLayout) rootView, mSwitch, tvChangePwd, tvTitleInfo, countLayout, tvPwdErrorCount);
    }

    public ActivityUnlockPwdBinding(LinearLayout rootView, Switch mSwitch, TextView tvChangePwd, TextView tvTitleInfo, LinearLayout countLayout, TextView tvPwdErrorCount) {
        this.rootView = rootView;
        this.mSwitch = mSwitch;
        this.tvChangePwd = tvChangePwd;
        this.tvTitleInfo = tvTitleInfo;
        this.countLayout = countLayout;
        this.tvPwdErrorCount = tvPwdErrorCount;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
