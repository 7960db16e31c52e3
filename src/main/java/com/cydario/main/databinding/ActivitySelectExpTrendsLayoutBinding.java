package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root LinearLayout. getRoot returns that same instance.
 */
public final class ActivitySelectExpTrendsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivitySelectExpTrendsLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
