package com.cydario.commonlib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayout, colorImage and colorRecyclerView are kept as given, and getRoot
 * returns the root, not either child.
 */
public final class WatermarkCameraSelectColorLayoutBinding implements ViewBinding {
    public final ImageView colorImage;
    public final RecyclerView colorRecyclerView;
    public final LinearLayout rootView;

    public WatermarkCameraSelectColorLayoutBinding(LinearLayout rootView, ImageView colorImage, RecyclerView colorRecyclerView) {
        this.rootView = rootView;
        this.colorImage = colorImage;
        this.colorRecyclerView = colorRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
