package com.cydario.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;

/**
 * Keeps the LinearLayout root, an ImageView, and a MapView from the maps2d package. getRoot
 * returns the root.
 */
public final class ActivityWatchLocationBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final MapView mapView;

    public ActivityWatchLocationBinding(LinearLayout linearLayout, ImageView imageView, MapView mapView) {
        this.root = linearLayout;
        this.imageView = imageView;
        this.mapView = mapView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
