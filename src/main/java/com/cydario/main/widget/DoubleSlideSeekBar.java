/*
 * Draws a horizontal track with two thumb bitmaps that mark a range, and maps thumb pixel
 * positions to values between smallValue and bigValue. The constructor reads styled attributes and
 * prepares the thumb bitmap; onMeasure then derives the track geometry from the width and thumb
 * size and rescales the thumb positions to it. onDraw computes lineY, which onTouchEvent uses for
 * hit tests, so touches depend on an earlier draw. Each touch that moves a thumb calls
 * dispatchRangeChange, which passes the converted values to one of two dialog helpers.
 */
package com.cydario.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cydario.main.R;
import com.cydario.main.ui.view.FindFitDialog;
import com.cydario.main.ui.view.NearFitDialog;
import com.cydario.main.ui.view.ViewTextListener;

/**
 * 双滑块控件(可自定义高度，宽度随父布局（非精准值）)
 */
public class DoubleSlideSeekBar extends View {

    // 左侧滑块x坐标
    public int leftThumbX;
    // 右侧滑块x坐标
    public int rightThumbX;
    /**
     * Vertical centre of the track, recomputed on every draw; it stays 0 until the first onDraw,
     * so earlier touch tests compare against 0.
     */
    public int lineY;
    // 滑顿图片
    public Bitmap thumbBitmap;
    // 画笔
    public Paint linePaint;
    public Paint bitmapPaint;
    // 是否拖动左侧滑块
    public boolean leftDragging;
    // 是否拖动右侧滑块
    public boolean rightDragging;
    //两个滑块之间线段的颜色
    public int inColor = 0xff0000ff;
    //两侧线段的颜色
    public int outColor = 0xff0000ff;
    //线的宽度
    public int lineHeight;
    // 图片高度
    public int thumbHeight;
    // 图片宽度
    public int thumbWidth;
    //边距
    public final int paddingStart = 2;
    public final int paddingEnd = 2;
    /**
     * These margins feed only the height bounds in onMeasure; bottomMargin also sets how far above
     * the bottom edge the track is drawn.
     */
    public final int topMargin = 50;
    public final int bottomMargin = 10;
    // 最小有效值的x坐标
    public int trackStart = 2;
    // 最大有效值x坐标
    public int trackEnd = 402;
    /**
     * Before the first measure these defaults keep trackEnd equal to trackStart + trackLength, and
     * dispatchRangeChange divides by trackLength.
     */
    public int trackLength = 400;
    //最大值
    public int bigValue = 100;
    //最小值
    public int smallValue = 0;
    //自定义状态图片的高度
    public int imageHeight;
    //自定义图片的宽度
    public int imageWidth;

    /**
     * Any listener set here must also be a ViewTextListener, because dispatchRangeChange casts it
     * to that type.
     */
    public EmoticonAction rangeListener;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSlideSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleSlideSeekBar, defStyleAttr, 0);
        // Only the attributes present in the XML or style are visited, so fields for absent
        // attributes keep their initial values.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.DoubleSlideSeekBar_inColor) {
                inColor = typedArray.getColor(attr, 0xff000000);
            } else if (attr == R.styleable.DoubleSlideSeekBar_lineHeight) {
                DisplayMetrics dm = getContext().getResources()
                        .getDisplayMetrics();
                // Dimensions come back in pixels; the fallback is 10dp rounded, e.g. at density
                // 3.0 it is (int)(30 + 0.5) = 30 px.
                int defaultHeight = (int) (10 * dm.density + 0.5f);
                lineHeight = (int) typedArray.getDimension(attr, defaultHeight);
            } else if (attr == R.styleable.DoubleSlideSeekBar_outColor) {
                outColor = typedArray.getColor(attr, 0xffffff00);
            } else if (attr == R.styleable.DoubleSlideSeekBar_textColor) {
                typedArray.getColor(attr, 0xff0000ff);
            } else if (attr == R.styleable.DoubleSlideSeekBar_textSize) {
                typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));

            } else if (attr == R.styleable.DoubleSlideSeekBar_imageLow) {
                //设置自定义的状态图片
                thumbBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(attr, 0));

            } else if (attr == R.styleable.DoubleSlideSeekBar_imageheight) {
                DisplayMetrics dm = getContext().getResources()
                        .getDisplayMetrics();
                int defaultHeight = (int) (20 * dm.density + 0.5f);
                imageHeight = (int) typedArray.getDimension(attr, defaultHeight);
            } else if (attr == R.styleable.DoubleSlideSeekBar_imagewidth) {
                DisplayMetrics dm = getContext().getResources()
                        .getDisplayMetrics();
                int defaultHeight = (int) (20 * dm.density + 0.5f);
                imageWidth = (int) typedArray.getDimension(attr, defaultHeight);
            } else if (attr == R.styleable.DoubleSlideSeekBar_unit) {
                typedArray.getString(attr);
            } else if (attr == R.styleable.DoubleSlideSeekBar_equal) {
                typedArray.getInt(attr, 10);
            } else if (attr == R.styleable.DoubleSlideSeekBar_bigValue) {
                bigValue = typedArray.getInteger(attr, 100);
            } else if (attr == R.styleable.DoubleSlideSeekBar_smallValue) {
                smallValue = typedArray.getInteger(attr, 100);
            }
        }
        typedArray.recycle();
        //如果没有设置状态图片则使用默认图片
        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.imgv_slide);
        }
        //设置图片的高度 宽度
        thumbHeight = thumbBitmap.getHeight();
        thumbWidth = thumbBitmap.getWidth();
        // When both image sizes are set, the thumb image is rescaled to imageWidth by imageHeight.
        // Its size is read again afterwards so that layout, drawing and hit tests use the scaled bitmap.
        if (imageWidth > 0 && imageHeight > 0) {
            // Example: a 40x40 bitmap with imageWidth 60 and imageHeight 30 scales by 1.5 and 0.75
            // to become 60x30.
            float scaleWidth = (float) imageWidth / thumbWidth;//获取宽度的缩放比例，
            float scaleHeight = (float) imageHeight / thumbHeight;//获取高度的缩放比例
            Matrix matrix = new Matrix();//构建矩阵
            matrix.postScale(scaleWidth, scaleHeight);//缩放矩阵
            thumbBitmap = Bitmap.createBitmap(thumbBitmap, 0, 0, thumbWidth, thumbHeight, matrix, true);//缩放图片
            thumbHeight = thumbBitmap.getHeight();
            thumbWidth = thumbBitmap.getWidth();
        }

        // rightThumbX has not been set yet at this point, so both thumbs start at the ends of the
        // default track; onMeasure later moves them onto the measured track.
        if (rightThumbX == 0) {
            leftThumbX = trackStart;
            rightThumbX = trackEnd;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track sits half a thumb plus bottomMargin above the bottom edge, e.g. height 100
        // with a thumb height of 40 gives 100 - 10 - 20 = 70.
        lineY = getHeight() - bottomMargin - thumbHeight / 2;
        if (linePaint == null) {
            linePaint = new Paint();
        }
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineHeight);
        linePaint.setColor(inColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // The inner segment is drawn first and the outer segments after it; the thumbs are drawn
        // last, so they cover the rounded joins.
        canvas.drawLine(leftThumbX, lineY, rightThumbX, lineY, linePaint);
        linePaint.setColor(outColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(trackStart, lineY, leftThumbX, lineY, linePaint);
        canvas.drawLine(rightThumbX, lineY, trackEnd, lineY, linePaint);

        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
        }
        // Each bitmap is offset by half its size so the thumb is centred on its x and on lineY.
        canvas.drawBitmap(thumbBitmap, leftThumbX - thumbWidth / 2, lineY - thumbHeight / 2, bitmapPaint);
        canvas.drawBitmap(thumbBitmap, rightThumbX - thumbWidth / 2, lineY - thumbHeight / 2, bitmapPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 此乃粗略测量，适当修改使两个滑顿可以一直获得焦点
        if (widthMode == MeasureSpec.EXACTLY) {
            // An EXACTLY width is raised to at least two thumbs plus padding; in other modes the
            // width is capped at that amount, so it never exceeds it.
            widthSize = Math.max(widthSize, paddingStart + paddingEnd + 2 * thumbWidth);
        } else {
            widthSize = Math.min(widthSize, paddingStart + paddingEnd + 2 * thumbWidth);
        }
        int oldStart = trackStart;
        int oldLength = trackLength;
        // Half a thumb is kept at each side so that a thumb at either end stays inside the view:
        // width 300 and thumb width 40 give trackLength 256, trackStart 22 and trackEnd 278.
        trackLength = widthSize - paddingStart - paddingEnd - thumbWidth;
        trackStart = paddingStart + thumbWidth / 2;
        trackEnd = trackStart + trackLength;
        // Every measure pass keeps each thumb at the same fraction of the track as before.
        if (oldLength != 0) {
            // Example: old start 2 and old length 400 put a thumb at 202 halfway along; with the
            // new start 22 and length 256 it lands at 22 + 128 = 150.
            leftThumbX = trackStart + Math.round((float) (leftThumbX - oldStart) * trackLength / oldLength);
            rightThumbX = trackStart + Math.round((float) (rightThumbX - oldStart) * trackLength / oldLength);
        } else {
            // A zero old length leaves no fraction to keep, so the thumbs reset to the track ends.
            leftThumbX = trackStart;
            rightThumbX = trackEnd;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            // The height rule mirrors the width rule, with room for the margins, one thumb height
            // and 10 more pixels.
            heightSize = Math.max(heightSize, topMargin + bottomMargin + thumbHeight + 10);
        } else {
            heightSize = Math.min(heightSize, topMargin + bottomMargin + thumbHeight + 10);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The base handler's result is ignored, and every event is reported as consumed so that
        // the moves and the up that follow keep arriving.
        super.onTouchEvent(event);
        float downX = event.getX();
        float downY = event.getY();
        boolean yInRange = false;
        boolean leftDown = false;
        boolean rightDown = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hit boxes reach half a thumb, in integer pixels, each way from a thumb centre;
                // when a down falls in both boxes, the left thumb wins.
                if (Math.abs(downY - lineY) < thumbHeight / 2) {
                    yInRange = true;
                }
                if (Math.abs(downX - leftThumbX) < thumbWidth / 2) {
                    leftDown = true;
                }
                if (Math.abs(downX - rightThumbX) < thumbWidth / 2) {
                    rightDown = true;
                }
                // 分析按下情况
                if (yInRange && leftDown) {
                    leftDragging = true;
                } else if (yInRange && rightDown) {
                    rightDragging = true;
                } else {
                    // A down on the track outside a thumb's hit box moves that thumb there: left
                    // of the left thumb as far as trackStart, or right of the right thumb up to
                    // trackEnd. A down between the thumbs moves nothing.
                    if (downX >= trackStart && downX <= leftThumbX - thumbWidth / 2 && yInRange) {
                        leftThumbX = (int) downX;
                        dispatchRangeChange();
                        postInvalidate();
                    } else if (downX <= trackEnd) {
                        if (downX >= rightThumbX + thumbWidth / 2 && yInRange) {
                            rightThumbX = (int) downX;
                            dispatchRangeChange();
                            postInvalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (leftDragging) {
                    // The left thumb stays at least one thumb width from the right one, and moves
                    // beyond that are ignored; positions up to half a thumb before trackStart are
                    // accepted, then clamped to trackStart.
                    if (downX <= rightThumbX - thumbWidth && downX >= trackStart - thumbWidth / 2) {
                        leftThumbX = (int) downX;
                        if (leftThumbX < trackStart) {
                            leftThumbX = trackStart;
                        }
                        dispatchRangeChange();
                        postInvalidate();
                    }
                } else if (rightDragging) {
                    // This mirrors the left thumb: a full thumb width from the left one, and up to
                    // half a thumb past trackEnd, clamped to trackEnd.
                    if (downX >= leftThumbX + thumbWidth && downX <= trackEnd + thumbWidth / 2) {
                        rightThumbX = (int) downX;
                        if (rightThumbX > trackEnd) {
                            rightThumbX = trackEnd;
                        }
                        dispatchRangeChange();
                        postInvalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing both flags means later moves do nothing until a new down lands on a
                // thumb.
                leftDragging = false;
                rightDragging = false;
                break;
        }
        return true;
    }

    public void setOnRangeListener(EmoticonAction rangeListener) {
        this.rangeListener = rangeListener;
    }

    // 将滑块位置换算为数值，并交给对应的弹窗显示
    public final void dispatchRangeChange() {
        // Pixels map linearly to values: with trackStart 22, trackLength 256, smallValue 0 and
        // bigValue 100, a thumb at 150 gives 128 * 100 / 256 = 50.
        float left = (float) (leftThumbX - trackStart) * (bigValue - smallValue) / trackLength + smallValue;
        float right = (float) (rightThumbX - trackStart) * (bigValue - smallValue) / trackLength + smallValue;
        if (rangeListener != null) {
            ViewTextListener listener = (ViewTextListener) rangeListener;
            TextView textView = listener.textView;
            // Type 0 goes to FindFitDialog and any other type to NearFitDialog; both receive the
            // listener's TextView and the two values.
            switch (listener.type) {
                case 0:
                    FindFitDialog.setAgeRange(textView, left, right);
                    break;
                default:
                    NearFitDialog.setAgeRange(textView, left, right);
                    break;
            }
        }
    }

    //设置滑块位置
    public void setSlideLocation(float leftValue, float rightValue) {
        // The left value is raised to at least 18 and the right value lowered to at most 40 before
        // conversion; the left has no upper bound and the right no lower bound.
        if (leftValue < 18) {
            leftValue = 18;
        }
        if (rightValue > 40) {
            rightValue = 40;
        }
        if (leftValue == 18) {
            leftThumbX = trackStart;
        } else {
            // The scale is trackLength / (bigValue - 18) pixels per unit, computed in float and
            // offset by trackStart. bigValue must not be 18.
            leftThumbX = (int) ((float) trackLength / (bigValue - 18) * (leftValue - 18) + trackStart);
        }
        // Example: trackLength 256, bigValue 50 and rightValue 40 give 256 / 32 * 22 = 176 past
        // trackStart, truncated to an int; no listener is notified here.
        rightThumbX = (int) ((float) trackLength / (bigValue - 18) * (rightValue - 18) + trackStart);
        this.postInvalidate();
    }

}
