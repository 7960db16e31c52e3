/*
 * Holds the three views of the login home layout, with rootLayout as the view that getRoot
 * returns. It only keeps references and has no binding logic.
 */
package com.cydario.login.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginHomeLayoutBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public ActivityLoginHomeLayoutBinding(LinearLayout rootLayout, TextView subtitleText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Returns the same LinearLayout stored as rootLayout.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
