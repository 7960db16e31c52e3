package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the layout's root, its send image and its input row, exactly as handed to the constructor.
 */
public final class ActivitySecretChatMseeageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView sendImage;

    @NonNull
    public final LinearLayout inputLayout;

    /**
     * References are stored as given. The NonNull annotations are not checked at runtime.
     */
    public ActivitySecretChatMseeageBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatImageView sendImage, @NonNull LinearLayout inputLayout) {
        this.rootView = rootView;
        this.sendImage = sendImage;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
