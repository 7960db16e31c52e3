package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the NestedScrollView root and a content LinearLayout. getRoot returns the scroll view
 * passed as rootView.
 */
public final class ActivitySetSecretSecurityBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    public ActivitySetSecretSecurityBinding(@NonNull NestedScrollView rootView,
                                             @NonNull LinearLayout contentLayout) {
        this.scrollView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return scrollView;
    }

}
