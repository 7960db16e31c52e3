package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single FrameLayout, which getRoot returns; no child views are exposed.
 */
public final class MainActivityFindSecondLayoutBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public MainActivityFindSecondLayoutBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
