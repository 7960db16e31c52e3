package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;

/**
 * View binding with no observers. It only holds three views taken from the layout.
 */
public final class ActivityMassSetLayoutBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final Switch aSwitch;
    public final LinearLayout contentLayout;

    public ActivityMassSetLayoutBinding(LinearLayout rootLayout, Switch aSwitch, LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.aSwitch = aSwitch;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        // The constructor's first argument is what callers get as the root, so it must be the
        // layout's top view.
        return rootLayout;
    }
}
