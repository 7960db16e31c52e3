package com.cydario.main.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * A tab button of the emoticon picker: it shows its normal picture, or its checked one while it
 * is checked. The pictures are given as resources or as urls (loaded through ButtonImageTarget).
 */
public class CheckedImageButton extends AppCompatImageButton {
    public Drawable normalDrawable;
    public Drawable checkedDrawable;
    private boolean checked;

    public CheckedImageButton(Context context) {
        super(context);
    }

    public CheckedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        Drawable drawable = checked ? checkedDrawable : normalDrawable;
        if (drawable != null) {
            setImageDrawable(drawable);
        }
    }

    public void setNormalBkResId(int resId) {
        setBackgroundResource(resId);
    }

    public void setNormalImageId(int resId) {
        normalDrawable = ContextCompat.getDrawable(getContext(), resId);
        if (!checked) {
            setImageDrawable(normalDrawable);
        }
    }

    public void setCheckedImageId(int resId) {
        checkedDrawable = ContextCompat.getDrawable(getContext(), resId);
        if (checked) {
            setImageDrawable(checkedDrawable);
        }
    }

    public void setNormalImage(String url) {
        Glide.with(getContext()).asBitmap().load(url).into(new ButtonImageTarget(this, 0));
    }

    public void setCheckedImage(String url) {
        Glide.with(getContext()).asBitmap().load(url).into(new ButtonImageTarget(this, 1));
    }
}
