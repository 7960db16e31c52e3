package com.cydario.main.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * A tab button of the emoticon panel: a normal and a checked picture (a resource, or an image url
 * that Glide loads into ButtonImageTarget) over the normal background; setChecked shows the one
 * that fits.
 */
public class CheckedImageButton extends AppCompatImageButton {
    public Drawable normalDrawable;
    public Drawable checkedDrawable;
    private boolean checked;

    public CheckedImageButton(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        showImage();
    }

    public void setNormalBkResId(int resId) {
        setBackgroundResource(resId);
    }

    public void setNormalImageId(int resId) {
        normalDrawable = ContextCompat.getDrawable(getContext(), resId);
        showImage();
    }

    public void setCheckedImageId(int resId) {
        checkedDrawable = ContextCompat.getDrawable(getContext(), resId);
        showImage();
    }

    public void setNormalImage(String url) {
        Glide.with(this).asBitmap().load(url).into(new ButtonImageTarget(this, 0));
    }

    public void setCheckedImage(String url) {
        Glide.with(this).asBitmap().load(url).into(new ButtonImageTarget(this, 1));
    }

    private void showImage() {
        setImageDrawable(checked && checkedDrawable != null ? checkedDrawable : normalDrawable);
    }
}
