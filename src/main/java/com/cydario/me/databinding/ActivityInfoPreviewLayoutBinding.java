package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.label.LabelsView;
import com.cydario.me.R;

/**
 * View binding of activity_info_preview_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityInfoPreviewLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final HeadImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvAccount;
    public final TextView tvSex;
    public final TextView tvBrith;
    public final TextView tvAddress;
    public final TextView tvSign;
    public final TextView tvPhone;
    public final LabelsView mLabelsView;
    public final TextView tvItem1;
    public final TextView tvItem2;
    public final TextView tvItem3;
    public final TextView tvItem4;

    public static ActivityInfoPreviewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInfoPreviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_info_preview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInfoPreviewLayoutBinding bind(View rootView) {
        int id;
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAvatar;
        HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvNickname;
        TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
        if (tvNickname == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAccount;
        TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
        if (tvAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSex;
        TextView tvSex = ViewBindings.findChildViewById(rootView, id);
        if (tvSex == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBrith;
        TextView tvBrith = ViewBindings.findChildViewById(rootView, id);
        if (tvBrith == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddress;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSign;
        TextView tvSign = ViewBindings.findChildViewById(rootView, id);
        if (tvSign == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPhone;
        TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
        if (tvPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mLabelsView;
        LabelsView mLabelsView = ViewBindings.findChildViewById(rootView, id);
        if (mLabelsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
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
        id = R.id.tvItem4;
        TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityInfoPreviewLayoutBinding((LinearLayout) rootView, contentLayout, ivAvatar, tvNickname, tvAccount, tvSex, tvBrith, tvAddress, tvSign, tvPhone, mLabelsView, tvItem1, tvItem2, tvItem3, tvItem4);
    }

    public ActivityInfoPreviewLayoutBinding(LinearLayout rootView, LinearLayout contentLayout, HeadImageView ivAvatar, TextView tvNickname, TextView tvAccount, TextView tvSex, TextView tvBrith, TextView tvAddress, TextView tvSign, TextView tvPhone, LabelsView mLabelsView, TextView tvItem1, TextView tvItem2, TextView tvItem3, TextView tvItem4) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvAccount = tvAccount;
        this.tvSex = tvSex;
        this.tvBrith = tvBrith;
        this.tvAddress = tvAddress;
        this.tvSign = tvSign;
        this.tvPhone = tvPhone;
        this.mLabelsView = mLabelsView;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvItem4 = tvItem4;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
