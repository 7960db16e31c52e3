/*
 * Clips a message image container to a rounded outline with one sharper corner. onSizeChanged
 * rebuilds the outline Path for each new size. The top-left corner uses smallRadius when
 * receivedMessage is true and the top-right otherwise, and the other three corners use
 * largeRadius. drawChild clips every child to that path, and onDraw fills the view with a paint
 * whose BitmapShader holds the same shape drawn in white.
 */
package com.cydario.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cydario.commonlib.helper.DensityExtKt;

public class MsgImageLinearLayout extends LinearLayout{

    /**
     * initPaint replaces these defaults with dip2px(4) and dip2px(20), so the large radius ends up
     * based on 20, not 18.
     */
    public float smallRadius = 4;
    public float largeRadius = 18;
    public Path path;
    public Paint paint;
    public BitmapShader shader;
    public boolean receivedMessage = true;

    public MsgImageLinearLayout(Context context) {
        super(context);
        initPaint();
    }

    public MsgImageLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        smallRadius = DensityExtKt.dip2px(4);
        largeRadius = DensityExtKt.dip2px(20);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // 按圆角路径裁剪子view
        if (path != null){
            try {
                canvas.clipPath(path);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shader != null){
            canvas.drawRect(0,0,getWidth(),getHeight(),paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            // If w or h is 0, createBitmap throws and the catch logs it. path, shader and paint
            // then keep their previous values, because path is replaced only after the bitmap
            // exists.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap);
            path = new Path();
            float mWidth = canvas2.getWidth();
            float mHeight = canvas2.getHeight();
            if (receivedMessage){
                // Each quadTo uses the corner point as its control point, so each corner curves
                // over the chosen radius. For example, with a 60px large radius on a 300x200 view,
                // the top edge runs to x = 240 and then curves down to (300, 60).
                path.moveTo(smallRadius, 0);
                path.lineTo(mWidth-largeRadius, 0);
                path.quadTo(mWidth, 0, mWidth, largeRadius);
                path.lineTo(mWidth, mHeight-largeRadius);
                path.quadTo(mWidth, mHeight, mWidth-largeRadius, mHeight);
                path.lineTo(largeRadius, mHeight);
                path.quadTo(0, mHeight, 0, mHeight-largeRadius);
                path.lineTo(0, smallRadius);
                path.quadTo(0, 0, smallRadius, 0);
            }else{
                path.moveTo(largeRadius, 0);
                path.lineTo(mWidth-smallRadius, 0);
                path.quadTo(mWidth, 0, mWidth, smallRadius);
                path.lineTo(mWidth, mHeight-largeRadius);
                path.quadTo(mWidth, mHeight, mWidth-largeRadius, mHeight);
                path.lineTo(largeRadius, mHeight);
                path.quadTo(0, mHeight, 0, mHeight-largeRadius);
                path.lineTo(0, largeRadius);
                path.quadTo(0, 0, largeRadius, 0);
            }
            path.close();
            canvas2.drawPath(path, paint);
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The flag is read only when onSizeChanged rebuilds the path; invalidate redraws with the path
     * already built.
     */
    public void setReceivedMessage(boolean received) {
        this.receivedMessage = received;
        invalidate();
    }
}
