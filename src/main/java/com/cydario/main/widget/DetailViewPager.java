/*
 * A ViewPager that treats IllegalArgumentException from its own touch handling as an unhandled
 * event and returns false. It records the last disallow-intercept request so that
 * dispatchTouchEvent can lift the block for events with two or more pointers.
 */
package com.cydario.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DetailViewPager extends ViewPager {
    /**
     * Holds the last value passed to requestDisallowInterceptTouchEvent; dispatchTouchEvent reads
     * it to pick the multi-pointer path.
     */
    public boolean disallowIntercept = false;


    public DetailViewPager(Context context) {
        super(context);
    }

    public DetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent ev) {
        // With two or more pointers while interception is blocked, the block is lifted for this
        // one dispatch so the pager's own intercept check can run, then set again; each call also
        // passes the flag up to the parents.
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            final boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
