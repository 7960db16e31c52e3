package com.cydario.main.widget;

import android.graphics.drawable.Drawable;

import com.cydario.commonlib.uikit.model.CusEmojiModel;

/**
 * Glide target that records a GIF emoji's intrinsic size on its model before showing it.
 */
public final class GifEmojiTarget extends s0.c_2 {
    public final CusEmojiModel model;
    public final GifImageView view;
    public GifEmojiTarget(CusEmojiModel cusEmojiModel, GifImageView imageView) {
        this.model = cusEmojiModel;
        this.view = imageView;
    }

    /**
     * Does nothing, so the view keeps the last drawable when the load is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, t0.c_2 transition) {
        Drawable drawable = (Drawable) resource;
        this.model.setWidth(drawable.getIntrinsicWidth());
        this.model.setHeight(drawable.getIntrinsicHeight());
        this.view.setImageDrawable(drawable);
    }
}
