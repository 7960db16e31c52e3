/*
 * An EditText that forwards its window, layout, measure, size and focus callbacks to an optional
 * EditLayoutListener, which can also replace the measure specs. Each override checks for a null
 * listener, so without one it behaves as a plain EditText.
 */
package com.lorradex.sji;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EditText;

import com.lorradex.rxp.EditLayoutListener;
import com.lorradex.si.ClassInfo;

/**
 * 功能:UG专属输入框
 */
@ClassInfo(values = {0, 1, 471, 2049})
public class UGEditText extends EditText {

    public EditLayoutListener layoutListener;

    public UGEditText(Context context) {
        super(context);
    }

    public void setLayoutListener(EditLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is told only after the superclass has finished attaching.
        if (layoutListener != null) {
            layoutListener.onAttached();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (layoutListener != null) {
            layoutListener.onDetached();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The listener sees the new bounds before the superclass lays out the text.
        if (layoutListener != null) {
            layoutListener.onLayout(l, t, r, b);
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (layoutListener != null) {
            // The listener's array must hold at least two entries: index 0 is the width spec and
            // index 1 the height spec. A shorter array throws ArrayIndexOutOfBoundsException.
            int[] ms = layoutListener.onMeasure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(ms[0], ms[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutListener != null) {
            // Called after the superclass has handled the change, so the view already has its new
            // size.
            layoutListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (layoutListener != null) {
            layoutListener.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
