package com.cydario.commonlib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a ScrollView, which accepts only one direct child, so add content to llContainer and
 * not to the root.
 */
public final class ActivityControllerLayoutBinding implements ViewBinding {
    public final LinearLayout llContainer;
    public final ScrollView rootView;

    public ActivityControllerLayoutBinding(ScrollView rootView, LinearLayout llContainer) {
        this.rootView = rootView;
        this.llContainer = llContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
