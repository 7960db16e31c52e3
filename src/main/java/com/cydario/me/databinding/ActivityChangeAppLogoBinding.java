package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a LinearLayout root with a RecyclerView and a title TextView. Nothing here
 * inflates or looks up views.
 */
public final class ActivityChangeAppLogoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView logoList;

    @NonNull
    public final TextView titleText;

    public ActivityChangeAppLogoBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView logoList,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.logoList = logoList;
        this.titleText = titleText;
    }

    /**
     * Returns the LinearLayout passed as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
