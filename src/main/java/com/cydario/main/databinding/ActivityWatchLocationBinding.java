/*
 * Keeps the LinearLayout root, two ImageViews and a MapView, all found once by id when the binding
 * is built. The inflate methods build the view tree and bind wraps an existing root.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_watch_location.xml: the views its callers read, by their ids.
 */
public final class ActivityWatchLocationBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView ivLocation;
    public final com.amap.api.maps2d.MapView mMapView;
    public final com.amap.api.maps2d.MapView mapView;

    private ActivityWatchLocationBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.imageView = rootView.findViewById(R.id.imageView);
        this.ivLocation = rootView.findViewById(R.id.ivLocation);
        // mMapView and mapView use the same id, so they are the same MapView. A lookup that finds
        // nothing leaves its field null without any error.
        this.mMapView = rootView.findViewById(R.id.mMapView);
        this.mapView = rootView.findViewById(R.id.mMapView);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWatchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWatchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added to parent by hand, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_watch_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWatchLocationBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws.
        return new ActivityWatchLocationBinding((android.widget.LinearLayout) rootView);
    }
}
