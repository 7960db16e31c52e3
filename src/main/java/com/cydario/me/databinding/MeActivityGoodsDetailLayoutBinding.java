package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of me_activity_goods_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class MeActivityGoodsDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCoupon;

    public static MeActivityGoodsDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityGoodsDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_goods_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityGoodsDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivCoupon;
        ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
        if (ivCoupon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityGoodsDetailLayoutBinding((LinearLayout) rootView, ivCoupon);
    }

    public MeActivityGoodsDetailLayoutBinding(LinearLayout rootView, ImageView ivCoupon) {
        this.rootView = rootView;
        this.ivCoupon = ivCoupon;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
