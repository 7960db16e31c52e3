/*
 * A web view placed inside a ScrollView. During each drag it decides whether the ScrollView may
 * intercept touches, based on the drag direction, the ScrollView's scroll offset, and whether the
 * page itself sits at its top. onOverScrolled keeps the at-top flag up to date, and onTouchEvent
 * records Y on down and compares it on each move. The intercepting flag latches the first request
 * of a gesture, and up or cancel clears it for the next one.
 */
package com.lorradex.sk;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.lorradex.gb.SSWebView;
import com.lorradex.si.ClassInfo;

@ClassInfo(values = {0,1,151,1457})
public class SSWebViewVideoPage extends SSWebView {

    // Found lazily on the first touch; updateIntercept casts it to ScrollView, so it must be one.
    public ViewParent scrollParent;//scrollview
    public boolean atTop = true;
    public float lastTouchY = -1;
    public boolean intercepting = false;

    public SSWebViewVideoPage(Context context) {
        super(context);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Only an over-scroll clamped at vertical offset 0 counts as the top; any other
        // over-scroll clears the flag.
        if (scrollY == 0 && clampedY) {
            atTop = true;
        }else {
            atTop = false;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollParent == null) {
            scrollParent = i((View) this);
        }
        //边界事件分发
        //在边界的时候 下滑  让父事件分发
        //在边界的时候 上滑  自己处理
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
        }else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - lastTouchY;
            // Screen Y grows downward, so a positive dy is the finger moving down the screen,
            // passed as up=true. A dy of 0 changes nothing.
            if (dy>0) {
                updateIntercept(true);
            }else if (dy!=0 && dy<0){
                updateIntercept(false);
            }
            // Updated on every move, so dy is the step since the last event. For example, down at
            // 100 and a move to 110 gives dy 10.
            lastTouchY = event.getY();
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Because of the latch, this request is only sent if no decision was made earlier in
            // the gesture; the flag is then cleared.
            disallowIntercept();
            intercepting = false;
        }else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            disallowIntercept();
            intercepting = false;
        }
        return super.onTouchEvent(event);
    }

    public void updateIntercept(boolean up) {
        // When the ScrollView is at offset 0, up blocks its interception and down allows it. When
        // it is scrolled and the page is at its top, up allows and down blocks. In every other
        // case interception is blocked.
        if (((ScrollView) scrollParent).getScrollY() == 0) {
            if (up) {
                disallowIntercept();
            }else {
                allowIntercept();
            }
        }else {
            if (atTop) {
                if (up) {
                    allowIntercept();
                }else {
                    disallowIntercept();
                }
            }else {
                disallowIntercept();
            }
        }
    }

    public void allowIntercept() {
        // Once a request has been sent in this gesture, later calls to either method do nothing
        // until up or cancel.
        if (intercepting) {
            return;
        }
        scrollParent.requestDisallowInterceptTouchEvent(false);
        intercepting = true;
    }

    public void disallowIntercept() {
        if (intercepting) {
            return;
        }
        scrollParent.requestDisallowInterceptTouchEvent(true);
        intercepting = true;
    }
}
