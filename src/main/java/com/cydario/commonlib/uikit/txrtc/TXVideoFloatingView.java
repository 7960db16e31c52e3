/*
 * Shows the small video of an ongoing call in a draggable overlay window. The constructor anchors
 * the window at the top-left and caches the screen width. onTouchEvent moves the window with the
 * finger and snaps it to the left or right edge on release. A release within 200 ms of the press
 * counts as a tap, which reopens CallTXActivity and takes the overlay off the screen. The fields
 * carry the drag state from one touch event to the next.
 */
package com.cydario.commonlib.uikit.txrtc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cydario.commonlib.R;
import com.cydario.commonlib.helper.ResourceUtilsKt;

public class TXVideoFloatingView extends FrameLayout {
    /**
     * Taken in the field initializer from the context given to super, and used for every position
     * update and for removal.
     */
    public final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    /**
     * Raw screen coordinates of the previous touch event, so each move applies only the change
     * since then.
     */
    public int lastRawX, lastRawY;
    public Direction dockDirection = Direction.right;
    /**
     * Press time in milliseconds, compared on release against the 200 ms tap window.
     */
    public long touchDownTime = 0;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public final int smallWidth;
    public final int smallHeight;
    public int measuredWidth;
    public int screenWidth;
    public int orientation;
    /**
     * The tap path calls removeView only while this is true and clears it afterwards, so the view
     * is never removed twice from there.
     */
    public boolean added;

    public TXVideoFloatingView(Context context) {
        super(context);
        // An application overlay needs the draw-over-other-apps permission. NOT_FOCUSABLE and
        // NOT_TOUCH_MODAL let keys, and touches outside the window, reach the app underneath,
        // while KEEP_SCREEN_ON keeps the screen awake.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes x and y plain offsets from the screen corner, which the clamping
        // and snapping rely on.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        PorterDuffXfermode mMode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);


        smallWidth = (int) ResourceUtilsKt.getKtxDimension(R.dimen.video_call_small_width);
        smallHeight = (int) ResourceUtilsKt.getKtxDimension(R.dimen.video_call_small_height);

        orientation = getResources().getConfiguration().orientation;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

    }

    /**
     * Docks by the half of the screen that x lies in. On a 1080 px screen, x 700 is past 540 and
     * moves the window to 1080 minus its measured width, while x 300 moves it to 0.
     */
    public final void snapToEdge(int rawX) {
        if (rawX > screenWidth / 2) {
            dockDirection = Direction.right;
            layoutParams.x = screenWidth - getMeasuredWidth();
        } else {
            dockDirection = Direction.left;
            layoutParams.x = 0;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mHeightSize;
        int mHeightMode;
        int mWidthSize;
        int mWidthMode;
        int mHeight;

        // Width starts at smallWidth and is bounded by the height spec. For example, AT_MOST 1920
        // keeps a 300 px default, while EXACTLY 400 gives 400. Height is bounded by the width spec
        // in the same way.
        int mWidth = smallWidth;
        mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (mHeightMode == MeasureSpec.EXACTLY) {
            mWidth = mHeightSize;
        } else if (mHeightMode == MeasureSpec.AT_MOST) {
            mWidth = Math.min(mWidth, mHeightSize);
        }
        measuredWidth = mWidth;

        mHeight = smallHeight;
        mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (mWidthMode == MeasureSpec.EXACTLY) {
            mHeight = mWidthSize;
        } else if (mWidthMode == MeasureSpec.AT_MOST) {
            mHeight = Math.min(mHeight, mWidthSize);
        }

        this.setMeasuredDimension(measuredWidth, mHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (windowManager != null) {
            // Re-reading the width after a rotation keeps right-edge snapping on the current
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
                    // Moving by the delta keeps the finger's offset inside the window fixed, so a
                    // move from 500 to 530 shifts the window 30 px right.
                    int dx = rawX - lastRawX;
                    int dy = rawY - lastRawY;
                    lastRawX = rawX;
                    lastRawY = rawY;
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    // Clamping at 0 stops the window from passing the top or left edge.
                    if (layoutParams.x < 0) {
                        layoutParams.x = 0;
                    }
                    if (layoutParams.y < 0) {
                        layoutParams.y = 0;
                    }

                    if (dockDirection != Direction.move) {
                        dockDirection = Direction.move;
                        invalidate();
                    }
                    windowManager.updateViewLayout(this, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    int rawX1 = (int) event.getRawX();

                    snapToEdge(rawX1);

                    invalidate();

                    windowManager.updateViewLayout(this, layoutParams);

                    // Only elapsed time decides a tap, so a release within 200 ms opens the call
                    // screen even after a short drag.
                    if (System.currentTimeMillis() - touchDownTime < 200) {
                        CallTXActivity.Companion.start(getContext(), TRTCManager.Companion.getInstance().getMessage());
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
