/*
 * Receives a bitmap loaded by Glide and installs it on a CheckedImageButton as one of its two
 * state images. The kind given at construction picks the slot. Kind 0 fills the normal image and
 * shows it at once. Any other kind only stores the checked image, leaving the displayed image
 * unchanged. Each target is bound to one button and one slot.
 */
package com.cydario.main.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ButtonImageTarget extends SimpleTarget<Bitmap> {
    public final int kind;
    public final CheckedImageButton button;
    public ButtonImageTarget(final CheckedImageButton button, int kind) {
        super();
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        CheckedImageButton button = this.button;
        int kind = this.kind;
        // Both outer branches run the same inner switch, so the outcome depends only on whether
        // kind is 0. For example, kind 1 falls to the inner default and sets checkedDrawable
        // without touching what is displayed.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        // The drawable is built with the button's resources so the bitmap is
                        // scaled for that button's display density.
                        BitmapDrawable drawable = new BitmapDrawable(button.getResources(), resource);
                        button.normalDrawable = drawable;
                        button.setImageDrawable(drawable);
                        return;
                    default:
                        button.checkedDrawable = new BitmapDrawable(button.getResources(), resource);
                        return;
                }
            default:
                switch (kind) {
                    case 0:
                        BitmapDrawable drawable= new BitmapDrawable(button.getResources(), resource);
                        button.normalDrawable = drawable;
                        button.setImageDrawable(drawable);
                        return;
                    default:
                        button.checkedDrawable = new BitmapDrawable(button.getResources(), resource);
                        return;
                }
        }
    }
}
