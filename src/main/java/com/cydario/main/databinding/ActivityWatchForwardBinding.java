package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout root and its FrameLayout container. getRoot returns the LinearLayout.
 */
public final class ActivityWatchForwardBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout container;

    public ActivityWatchForwardBinding(LinearLayout rootView, FrameLayout container) {
        this.root = rootView;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
