package com.cydario.commonlib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayout holding the title and amount text views; getRoot returns it to be
 * shown as content.
 */
public final class ActivityPaySuccLayoutBinding implements ViewBinding {
    public final TextView amountText;
    public final LinearLayout rootView;
    public final TextView titleText;

    public ActivityPaySuccLayoutBinding(LinearLayout rootView, TextView amountText, TextView titleText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
