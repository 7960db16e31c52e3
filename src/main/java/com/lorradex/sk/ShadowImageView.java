/*
 * An ImageView that draws a filled rounded rectangle in a fixed colour behind its image. The
 * rectangle is resized in onMeasure to match the measured bounds.
 */
package com.lorradex.sk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.lorradex.si.ClassInfo;

@ClassInfo(values = {0, 1, 151, 2207})
@SuppressLint("AppCompatCustomView")
public class ShadowImageView extends ImageView {

    public Paint naviPaint;
    public RectF naviRect;

    public ShadowImageView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        naviPaint = new Paint();
        naviPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        naviPaint.setColor(Color.parseColor("#99333333"));
        naviPaint.setAntiAlias(true);
        naviPaint.setStrokeWidth(0);
        naviRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Corner radii of half the width and half the height give fully rounded ends, so a square
        // view gets a circle. The shape is drawn before super so the image sits on top of it.
        canvas.drawRoundRect(naviRect, naviRect.right / 2, naviRect.bottom / 2, naviPaint);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The rectangle is reset only when the measured size has changed since the last pass.
        if (naviRect.right != getMeasuredWidth() || naviRect.bottom != getMeasuredHeight()) {
            naviRect.set(0, 0, (int) (getMeasuredWidth()), (int) (getMeasuredHeight()));
        }
    }
}
