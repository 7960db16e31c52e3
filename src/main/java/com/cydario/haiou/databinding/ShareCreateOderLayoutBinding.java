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
 * View binding of share_create_oder_layout.xml: the views the code reads, by their ids.
 */
public final class ShareCreateOderLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout layoutShareView;
    public final TextView tvName;
    public final TextView tvMoney;
    public final ImageView ivQr;
    public final TextView wechat;
    public final TextView friend;
    public final TextView qq;
    public final TextView qqzone;

    public static ShareCreateOderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareCreateOderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_create_oder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareCreateOderLayoutBinding bind(View rootView) {
        int id;
        id = R.id.layoutShareView;
        LinearLayout layoutShareView = ViewBindings.findChildViewById(rootView, id);
        if (layoutShareView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvMoney;
        TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
        if (tvMoney == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivQr;
        ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
        if (ivQr == null) {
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
        return new ShareCreateOderLayoutBinding((LinearLayout) rootView, layoutShareView, tvName, tvMoney, ivQr, wechat, friend, qq, qqzone);
    }

    public ShareCreateOderLayoutBinding(LinearLayout rootView, LinearLayout layoutShareView, TextView tvName, TextView tvMoney, ImageView ivQr, TextView wechat, TextView friend, TextView qq, TextView qqzone) {
        this.rootView = rootView;
        this.layoutShareView = layoutShareView;
        this.tvName = tvName;
        this.tvMoney = tvMoney;
        this.ivQr = ivQr;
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
