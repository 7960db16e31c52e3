/*
 * Holds a root LinearLayout and the HioImageView inside it, both stored as passed; getRoot hands
 * back that same root.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydario.commonlib.tri.loader.HioImageView;

public final class ActivitySelectWelcomeImageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final HioImageView ivImage;

    public ActivitySelectWelcomeImageBinding(@NonNull LinearLayout rootView,
                                              @NonNull HioImageView ivImage) {
        // The rootView argument is stored as rootLayout, the view getRoot returns.
        this.rootLayout = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
