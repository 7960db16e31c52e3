/*
 * Shows an ongoing voice call as a draggable overlay bubble that is drawn entirely in onDraw.
 * addToWindow attaches it at the top-right or docked to an edge. onTouchEvent drags it, docks it
 * on release and, on a tap within 200 ms, reopens the group or one-to-one call screen and detaches
 * it. While the call is connected, VoiceFloatingViewTicker invalidates the bubble every second so
 * the timer text advances. The direction field is shared by touch handling and drawing and decides
 * which half of the background gets square corners.
 */
package com.cydario.commonlib.uikit.txrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.velretia.socket.utils.TimeFormatUtils;
import com.cydario.commonlib.R;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.ResourceUtilsKt;

public class TXVoiceFloatingView extends View {
    public final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    public int lastRawX, lastRawY;
    public Direction direction = Direction.right;
    /**
     * Main-looper handler that runs VoiceFloatingViewTicker, which reads this field to schedule
     * its next run.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Paint paint;
    public int measuredWidth;
    public int measuredHeight;
    public final int defaultWidth;
    public final int defaultHeight;
    public int orientation;
    public int screenWidth;
    /**
     * Icon read once in the constructor and centred in every draw.
     */
    public final Bitmap bitmap;
    public final PorterDuffXfermode xfermode;
    public long touchDownTime = 0;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * Set by addToWindow and cleared by the tap path and by the ticker after hang-up, so each of
     * them removes the view only while it is attached.
     */
    public boolean added;

    public TXVoiceFloatingView(Context context) {
        super(context);
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // NOT_FOCUSABLE and NOT_TOUCH_MODAL let keys, and touches outside the bubble, reach the
        // app beneath, and KEEP_SCREEN_ON keeps the screen awake during the call.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


        paint = new Paint();
        paint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
        bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.folat_voice)).getBitmap();

        // Both defaults are 210 px, so without tighter specs the bubble is a 210 by 210 square.
        defaultHeight = 210;
        defaultWidth = 210;


        orientation = getResources().getConfiguration().orientation;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // The one-second redraw starts only if the call has already begun; before that, onDraw
        // shows the waiting label.
        if (TRTCManager.Companion.getInstance().isStartCall()) {
            handler.postDelayed(new VoiceFloatingViewTicker(this), 1000);
        }
    }

    /**
     * Docks by the screen half x falls in. On a 1080 px screen, 700 docks right at 1080 minus the
     * measured width, and 300 docks left at 0.
     */
    public final void snapToEdge(int rawX) {
        if (rawX > screenWidth / 2) {
            direction = Direction.right;
            layoutParams.x = screenWidth - getMeasuredWidth();
        } else {
            direction = Direction.left;
            layoutParams.x = 0;
        }
    }

    public final void addToWindow() {
        // While the bubble is attached, repeated calls do nothing.
        if (!added) {

            // x and y at 0 with direction right is the state the field initializers leave, so the
            // first attach puts the bubble at the top-right, for example x = 1080 - 210 = 870 on a
            // 1080 px screen.
            if (layoutParams.x == 0 && layoutParams.y == 0 && direction == Direction.right) {
                //停靠边缘
                layoutParams.x = screenWidth - defaultWidth;
                layoutParams.y = 0;
            }

            // A bubble left mid-drag is docked by its current x before showing, so x 600 on a 1080
            // px screen docks right.
            if (direction == Direction.move) {
                snapToEdge(layoutParams.x);
            }
            try {
                // An exception from removing a view that is not attached is swallowed, so any
                // earlier attachment is cleared before addView.
                windowManager.removeView(this);
            } catch (Exception e) {
            }
            windowManager.addView(this, layoutParams);
            added = true;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is cleared first so the RGBA overlay stays transparent outside the drawn
        // shapes.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paint.setColor(Color.parseColor("#D9E1E1E1"));
        // The background card has 30 px radii on all corners.
        canvas.drawRoundRect(0, 0, measuredWidth, measuredHeight, 30, 30, paint);
        switch (direction) {
            case left: {
                //左边显示
                paint.setXfermode(xfermode);
                // With DST_ATOP, the square rectangle keeps the card where it exists and fills the
                // rounded corners on this half, leaving the edge next to the screen square.
                canvas.drawRoundRect(0, 0, measuredWidth / 2, measuredHeight, 0, 0, paint);

                break;
            }
            // While dragging, nothing is squared, so all four corners stay rounded.
            case move:
                break;
            case right:
            default: {
                //右边显示
                paint.setXfermode(xfermode);
                // The same squaring applies to the right half when docked right.
                canvas.drawRoundRect(measuredWidth / 2, 0, measuredWidth, measuredHeight, 0, 0, paint);
                break;
            }
        }
        // Clearing the xfermode lets the inner shape, icon and text draw normally.
        paint.setXfermode(null);
        paint.setColor(Color.WHITE);
        // The inner white shape is inset 20 px with a radius of half its height. At 210 px it is
        // 170 by 170 with radius 85, which is a circle.
        int innerHeight = measuredHeight - 40;
        canvas.drawRoundRect(20, 20, measuredWidth - 20, measuredHeight - 20, innerHeight / 2, innerHeight / 2, paint);
        float left = (measuredWidth - bitmap.getWidth()) / 2f;
        float top = (measuredHeight - bitmap.getHeight()) / 2f;
        // The icon is centred, then raised 8 dp to make room for the text under it.
        canvas.drawBitmap(bitmap, left, top - DensityExtKt.dip2px(8), paint);
        paint.setColor(ResourceUtilsKt.getKtxColor(R.color.color_50de88));
        String text = "";
        if (TRTCManager.Companion.getInstance().isStartCall()) {
            paint.setTextSize(DensityExtKt.dip2px(12));
            // getDuration is multiplied by 1000 before formatting, so 65 is passed on as 65000.
            long duration = TRTCManager.Companion.getInstance().getDuration() * 1000L;
            text = TimeFormatUtils.formatDuration(duration);
        } else {
            paint.setTextSize(DensityExtKt.dip2px(10));
            text = "等待接听";
        }
        float textWidth = paint.measureText(text);
        // The text is centred by its measured width, with its baseline 22 dp above the bottom
        // edge.
        canvas.drawText(text, (measuredWidth - textWidth) / 2, measuredHeight - DensityExtKt.dip2px(22), paint);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mHeightSize;
        int mHeightMode;
        // Width starts at 210 and is bounded by the height spec, and height by the width spec.
        // Under AT_MOST 1080 both stay 210; under EXACTLY 150 they become 150.
        int mHeight = defaultWidth;
        mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (mHeightMode == MeasureSpec.EXACTLY) {
            mHeight = mHeightSize;
        } else if (mHeightMode == MeasureSpec.AT_MOST) {
            mHeight = Math.min(mHeight, mHeightSize);
        }
        measuredWidth = mHeight;

        int mWidth = defaultHeight;
        int mWidthMode;
        int mWidthSize;
        mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (mWidthMode == MeasureSpec.EXACTLY) {
            mWidth = mWidthSize;
        } else if (mWidthMode == MeasureSpec.AT_MOST) {
            mWidth = Math.min(mWidth, mWidthSize);
        }

        measuredHeight = mWidth;

        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (windowManager != null) {
            // Re-reading the width after a rotation keeps right-edge docking on the current
            // screen's edge.
            if (getResources().getConfiguration().orientation != orientation) {
                orientation = getResources().getConfiguration().orientation;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    touchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    // Only the change since the last event is applied, so a finger moving from 500
                    // to 530 shifts the bubble 30 px right.
                    int dx = rawX - lastRawX;
                    int dy = rawY - lastRawY;
                    lastRawX = rawX;
                    lastRawY = rawY;
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    // Clamping at 0 keeps the bubble from passing the top or left edge.
                    if (layoutParams.x < 0) {
                        layoutParams.x = 0;
                    }
                    if (layoutParams.y < 0) {
                        layoutParams.y = 0;
                    }

                    // One repaint on entering move rounds the previously squared corners while
                    // dragging.
                    if (direction != Direction.move) {
                        direction = Direction.move;
                        invalidate();
                    }
                    windowManager.updateViewLayout(this, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    int rawX1 = (int) event.getRawX();

                    // Docking follows the finger's raw x, so a release at 700 on a 1080 px screen
                    // docks right at 1080 - 210 = 870.
                    snapToEdge(rawX1);

                    invalidate();

                    windowManager.updateViewLayout(this, layoutParams);

                    // Only elapsed time decides a tap, so a release within 200 ms reopens the call
                    // even after a short drag.
                    if (System.currentTimeMillis() - touchDownTime < 200) {
                        TRTCManager instance = TRTCManager.Companion.getInstance();
                        // Group calls reopen TXGroupCallActivity with true as the third argument,
                        // and one-to-one calls reopen CallTXActivity.
                        if (TRTCManager.Companion.getInstance().isGroupCall()) {
                            TXGroupCallActivity.start(getContext(), instance.getMessage(), true);
                        } else {
                            CallTXActivity.Companion.start(getContext(), instance.getMessage());
                        }
                        FloatingViewManager.INSTANCE.dismiss();
                        if (added) {
                            windowManager.removeView(this);
                            added = false;
                        }
                    }
                    break;
            }
        }

        return super.onTouchEvent(event);
    }


    public enum Direction {
        left,
        right,
        move
    }


}
