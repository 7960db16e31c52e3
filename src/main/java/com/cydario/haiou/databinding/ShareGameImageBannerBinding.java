package com.cydario.haiou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.haiou.R;

/**
 * View binding of share_game_image_banner.xml: the views the code reads, by their ids.
 */
public final class ShareGameImageBannerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBanner;
    public final TextView wechat;
    public final TextView friend;
    public final TextView qq;
    public final TextView qqzone;

    public static ShareGameImageBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareGameImageBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_game_image_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareGameImageBannerBinding bind(View rootView) {
        int id;
        id = R.id.ivBanner;
        ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
        if (ivBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.wechat;
        TextView wechat = ViewBindings.findChildViewById(rootView, id);
        if (wechat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.friend;
        TextView friend = ViewBindings.findChildViewById(rootView, id);
        if (friend == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.qq;
        TextView qq = ViewBindings.findChildViewById(rootView, id);
        if (qq == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.qqzone;
        TextView qqzone = ViewBindings.findChildViewById(rootView, id);
        if (qqzone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ShareGameImageBannerBinding((LinearLayout) rootView, ivBanner, wechat, friend, qq, qqzone);
    }

    public ShareGameImageBannerBinding(LinearLayout rootView, ImageView ivBanner, TextView wechat, TextView friend, TextView qq, TextView qqzone) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.wechat = wechat;
        this.friend = friend;
        this.qq = qq;
        this.qqzone = qqzone;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
