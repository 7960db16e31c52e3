package com.cydario.haiou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.haiou.R;

/**
 * View binding of share_layout.xml: the views the code reads, by their ids.
 */
public final class ShareLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout saveLayout;
    public final HeadImageView avatarImg;
    public final TextView tvUserName;
    public final TextView tvUserNo;
    public final ImageView qrcode;

    public static ShareLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareLayoutBinding bind(View rootView) {
        int id;
        id = R.id.saveLayout;
        LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
        if (saveLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.avatar_img;
        HeadImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
        if (avatarImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvUserName;
        TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
        if (tvUserName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvUserNo;
        TextView tvUserNo = ViewBindings.findChildViewById(rootView, id);
        if (tvUserNo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.qrcode;
        ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
        if (qrcode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ShareLayoutBinding((FrameLayout) rootView, saveLayout, avatarImg, tvUserName, tvUserNo, qrcode);
    }

    public ShareLayoutBinding(FrameLayout rootView, LinearLayout saveLayout, HeadImageView avatarImg, TextView tvUserName, TextView tvUserNo, ImageView qrcode) {
        this.rootView = rootView;
        this.saveLayout = saveLayout;
        this.avatarImg = avatarImg;
        this.tvUserName = tvUserName;
        this.tvUserNo = tvUserNo;
        this.qrcode = qrcode;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
