package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout root and two TextViews: title first, subtitle second.
 */
public final class EmptyFindLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleView;
    public final TextView subtitleView;

    public EmptyFindLayoutBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
