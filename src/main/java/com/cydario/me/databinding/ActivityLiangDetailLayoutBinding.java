package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.me.R;

/**
 * View binding of activity_liang_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityLiangDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HeadImageView ivAvatar;
    public final NameStyleTextView tvName;
    public final TextView tvAccount;
    public final TextView tvState;
    public final TextView tvState2;
    public final TextView tvChange;
    public final TextView tvBuy;

    public static ActivityLiangDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLiangDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_liang_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLiangDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivAvatar;
        HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        NameStyleTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAccount;
        TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
        if (tvAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvState;
        TextView tvState = ViewBindings.findChildViewById(rootView, id);
        if (tvState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvState2;
        TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
        if (tvState2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvChange;
        TextView tvChange = ViewBindings.findChildViewById(rootView, id);
        if (tvChange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBuy;
        TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
        if (tvBuy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityLiangDetailLayoutBinding((LinearLayout) rootView, ivAvatar, tvName, tvAccount, tvState, tvState2, tvChange, tvBuy);
    }

    public ActivityLiangDetailLayoutBinding(LinearLayout rootView, HeadImageView ivAvatar, NameStyleTextView tvName, TextView tvAccount, TextView tvState, TextView tvState2, TextView tvChange, TextView tvBuy) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvAccount = tvAccount;
        this.tvState = tvState;
        this.tvState2 = tvState2;
        this.tvChange = tvChange;
        this.tvBuy = tvBuy;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
