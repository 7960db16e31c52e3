package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;
import com.stx.xhb.androidx.XBanner;

/**
 * View binding of activity_open_black_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityOpenBlackLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitleBackLayout;
    public final XBanner xBanner;
    public final TextView tvCount;
    public final ImageView ivExchange;
    public final CheckBox tvPrivacy;

    public static ActivityOpenBlackLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOpenBlackLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_open_black_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOpenBlackLayoutBinding bind(View rootView) {
        int id;
        id = R.id.llTitleBackLayout;
        LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.xBanner;
        XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
        if (xBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivExchange;
        ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
        if (ivExchange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPrivacy;
        CheckBox tvPrivacy = ViewBindings.findChildViewById(rootView, id);
        if (tvPrivacy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityOpenBlackLayoutBinding((LinearLayout) rootView, llTitleBackLayout, xBanner, tvCount, ivExchange, tvPrivacy);
    }

    public ActivityOpenBlackLayoutBinding(LinearLayout rootView, LinearLayout llTitleBackLayout, XBanner xBanner, TextView tvCount, ImageView ivExchange, CheckBox tvPrivacy) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.xBanner = xBanner;
        this.tvCount = tvCount;
        this.ivExchange = ivExchange;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
