/*
 * Glide target that shows a loaded emoticon drawable in a GifImageView, after first copying the
 * drawable's intrinsic width and height into the CusEmojiModel. Clearing the load does nothing, so
 * the view keeps its last drawable.
 */
package com.cydario.main.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydario.commonlib.uikit.model.CusEmojiModel;

public final class GifEmojiTarget extends CustomTarget<Drawable> {
    public final CusEmojiModel model;
    public final GifImageView view;
    public GifEmojiTarget(CusEmojiModel cusEmojiModel, GifImageView imageView) {
        this.model = cusEmojiModel;
        this.view = imageView;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        this.model.setWidth(resource.getIntrinsicWidth());
        this.model.setHeight(resource.getIntrinsicHeight());
        this.view.setImageDrawable(resource);
    }
}
