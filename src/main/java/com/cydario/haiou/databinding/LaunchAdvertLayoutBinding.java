package com.cydario.haiou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.tri.loader.HioImageView;
import com.cydario.haiou.R;

/**
 * View binding of launch_advert_layout.xml, a <merge> layout inflated into its parent: the views the code reads,
 * by their ids.
 */
public final class LaunchAdvertLayoutBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final HioImageView ivImage;
    public final TextView tvTime;

    public static LaunchAdvertLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.launch_advert_layout, parent);
        return bind(parent);
    }

    public static LaunchAdvertLayoutBinding bind(View rootView) {
        int id;
        id = R.id.ivImage;
        HioImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LaunchAdvertLayoutBinding((ViewGroup) rootView, ivImage, tvTime);
    }

    public LaunchAdvertLayoutBinding(ViewGroup rootView, HioImageView ivImage, TextView tvTime) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTime = tvTime;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
