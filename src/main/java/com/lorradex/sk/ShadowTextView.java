/*
 * A TextView with white text drawn over a filled, pill-shaped background. onMeasure widens the
 * view and sizes the background rectangle; onDraw paints the background and then shifts the canvas
 * so the text is centred across it.
 */
package com.lorradex.sk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorradex.si.ClassInfo;

@ClassInfo(values = {0, 1, 151, 1707})
public class ShadowTextView extends TextView {

    public Paint naviPaint;
    public RectF naviRect;
    public int minTextWidth = 0;

    public ShadowTextView(Context context) {
        this(context, null);
    }

    public ShadowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // super.setTextColor is called directly, so the text colour is set to white even if
        // setTextColor is overridden.
        super.setTextColor(Color.WHITE);
        naviPaint = new Paint();
        naviPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        naviPaint.setColor(Color.parseColor("#99333333"));
        naviPaint.setAntiAlias(true);
        naviPaint.setStrokeWidth(0);
        naviRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A radius of half the height on both axes gives semicircular ends.
        canvas.drawRoundRect(naviRect, naviRect.bottom / 2, naviRect.bottom / 2, naviPaint);
        float measuredWidth = getPaint().measureText(getText().toString());
        // Shifts by half the leftover width. For example, a rectangle 100 wide with text 40 wide
        // is shifted by 30.
        canvas.translate(naviRect.right / 2 - measuredWidth / 2, 0);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width > 0 && height > 0) {
            // Recomputed on each measure, so the minimum follows the paint's current text size.
            minTextWidth = (int) getPaint().measureText("00");
            width = width < minTextWidth ? minTextWidth : width;
            // Adds one height's worth of padding, rounded down to even. For example, width 50 and
            // height 25 give 50 + 24 = 74.
            int targetWidth = width + height / 2 * 2;
            setMeasuredDimension(targetWidth, height);
            naviRect.set(0, 0, targetWidth, height);
        } else {
            // A zero-sized measure leaves an empty rectangle, so no background is drawn.
            naviRect.set(0, 0, 0, 0);
        }
    }
}
