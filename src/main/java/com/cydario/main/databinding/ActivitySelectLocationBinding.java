/*
 * Base for the location-picking screen binding. It holds the search box, map view, result list,
 * screenshot views and tip text, plus the SelectMapViewModel that a subclass binds to the
 * screenshot click.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.cydario.commonlib.application.SelectMapViewModel;
import com.cydario.commonlib.widget.ClearEditText;

public abstract class ActivitySelectLocationBinding extends ViewDataBinding {
    public SelectMapViewModel mViewModel;
    public final ClearEditText etSearch;
    public final ImageView screenShot;
    public final MapView mapView;
    public final RecyclerView recyclerView;
    public final FrameLayout screenShotLayout;
    public final TextView tipView;

    public ActivitySelectLocationBinding(Object _bindingComponent, View _root, ClearEditText etSearch,
        ImageView screenShot, MapView mapView, RecyclerView recyclerView, FrameLayout screenShotLayout, TextView tipView) {
        // Zero observable slots, matching the subclass, whose onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.etSearch = etSearch;
        this.screenShot = screenShot;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.screenShotLayout = screenShotLayout;
        this.tipView = tipView;
    }

    public abstract void setViewModel(SelectMapViewModel viewModel);
}
