package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of camare_ratio_layout.xml: the views the code reads, by their ids.
 */
public final class CamareRatioLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivRatio1;
    public final ImageView ivRatio2;
    public final ImageView ivRatio3;
    public final ImageView ivRatio4;

    public static CamareRatioLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CamareRatioLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camare_ratio_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CamareRatioLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivRatio1;
        ImageView ivRatio1 = ViewBindings.findChildViewById(rootView, id);
        if (ivRatio1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivRatio2;
        ImageView ivRatio2 = ViewBindings.findChildViewById(rootView, id);
        if (ivRatio2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivRatio3;
        ImageView ivRatio3 = ViewBindings.findChildViewById(rootView, id);
        if (ivRatio3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivRatio4;
        ImageView ivRatio4 = ViewBindings.findChildViewById(rootView, id);
        if (ivRatio4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CamareRatioLayoutBinding((LinearLayout) rootView, ivRatio1, ivRatio2, ivRatio3, ivRatio4);
    }

    public CamareRatioLayoutBinding(LinearLayout rootView, ImageView ivRatio1, ImageView ivRatio2, ImageView ivRatio3, ImageView ivRatio4) {
        this.rootView = rootView;
        this.ivRatio1 = ivRatio1;
        this.ivRatio2 = ivRatio2;
        this.ivRatio3 = ivRatio3;
        this.ivRatio4 = ivRatio4;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
