package com.cydario.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the header's root layout and title text; getRoot returns the same LinearLayout that was
 * passed to the constructor.
 */
public final class ItemSelectContactHeaderBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final TextView titleView;

    public ItemSelectContactHeaderBinding(LinearLayout rootLayout, ImageView iconView, TextView nameView, TextView titleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
