/*
 * Runs a row of child containers as an auto-advancing carousel that shows one child at a time.
 * autoScrollTask calls onScrollTick, which slides the visible child out and a neighbour in, then
 * reposts the task, so the loop keeps itself going once onAttachedToWindow posts the first tick.
 * currentIndex and reverse carry position and direction between ticks. The animator fields keep
 * the latest animations so release can cancel them along with the pending task.
 */
package com.lorradex.dv;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.lorradex.ri.DynamicWidgetConfig;
import com.lorradex.si.ClassInfo;

@ClassInfo(i = {0, 1, 53, 1698})
public class DynamicBaseInternalScrollWidgetImp extends DynamicBaseWidgetImp implements DynamicLifecycle{
    // Index of the child now shown; each animated tick moves it by one.
    public int currentIndex = 0;
    // Despite its name, this animates the outgoing child away from centre.
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;
    // True while stepping toward index 0; set at the last filled child and cleared again at index
    // 0.
    public boolean reverse = false;
    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            onScrollTick(DynamicBaseInternalScrollWidgetImp.this);
        }
    };
    public static void onScrollTick(DynamicBaseInternalScrollWidgetImp widget) {
        widget.animateToNextChild();
    }
    // Slides the current child out and its neighbour in, bouncing back at the last filled child.
    private void animateToNextChild() {
        // "showing" is the child leaving; "hiding" ends up as the child arriving.
        final View showing = ((View)this.getChildAt(this.currentIndex));
        View hiding;
        if(currentIndex == 0) {
            reverse = false;
        }
        // Steps forward only when a next child exists and has content, so an empty trailing
        // container acts as the end; with three filled children the index runs 0,1,2,1,0,1.
        if(!reverse && currentIndex + 1 < getChildCount() && ((ViewGroup)getChildAt(currentIndex + 1)).getChildCount() > 0) {
            hiding = ((View)this.getChildAt(this.currentIndex + 1));
            // The outgoing child shifts by half of spacing plus its width; width 300 and spacing
            // 20 give 160.
            showAnimator = ObjectAnimator.ofFloat(showing, "translationX",0, -(itemSpacing + ((View)this.getChildAt(this.currentIndex)).getWidth())/2);
        } else {
            // With one filled child there is nothing to swap, so it only checks again two seconds
            // later.
            if(currentIndex == 0) {
                this.postDelayed(this.autoScrollTask, 2000L);
                return;
            }
            reverse = true;
            hiding = ((View)this.getChildAt(this.currentIndex -1));
            showAnimator = ObjectAnimator.ofFloat(showing, "translationX",0, (itemSpacing + ((View)this.getChildAt(this.currentIndex)).getWidth())/2);
        }

        showAnimator.setInterpolator(new LinearInterpolator());
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only when its slide ends, so both children are on screen during the 500
                // ms.
                showing.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        if(reverse) {
            // The incoming child starts half an offset on the side opposite the outgoing slide and
            // moves to 0.
            hideAnimator = ObjectAnimator.ofFloat(hiding, "translationX", -(itemSpacing + hiding.getWidth())/2, 0);
        } else {
            hideAnimator = ObjectAnimator.ofFloat(hiding, "translationX", (itemSpacing + hiding.getWidth())/2, 0);
        }
        hideAnimator.setInterpolator(new LinearInterpolator());
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at start because onAttachedToWindow or an earlier tick left it
                // GONE.
                hiding.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) { }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        showAnimator.setDuration(500);
        hideAnimator.setDuration(500);
        showAnimator.start();
        hideAnimator.start();
        // The index changes right after the animations start, not when they end; the 2000 ms
        // repost leaves time for the 500 ms slide.
        if(reverse) {
            this.currentIndex--;
        } else {
            this.currentIndex++;
        }
        this.postDelayed(this.autoScrollTask, 2000L);
    }

    @Override
    public void release() {
        // Removing the pending tick first means no new slide starts after the cancels.
        this.removeCallbacks(this.autoScrollTask);
        if (showAnimator != null) {
            showAnimator.removeAllUpdateListeners();
            showAnimator.cancel();
        }
        if (hideAnimator != null) {
            hideAnimator.removeAllUpdateListeners();
            hideAnimator.cancel();
        }
        super.release();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) view.getLayoutParams());
            // Centres each child vertically; parentHeight 200 and height 120 give topMargin 40.
            layoutParams.topMargin = (parentHeight - layoutParams.height)/2;
            view.setLayoutParams(layoutParams);
            // Only child 0 starts visible, which matches currentIndex 0.
            if(i != 0) {
                view.setVisibility(GONE);
            }
        }
        // The first tick waits 2500 ms, and later ticks wait 2000 ms.
        this.postDelayed(this.autoScrollTask, 2500L);
    }
    public DynamicBaseInternalScrollWidgetImp(Context context, DynamicRootView dynamicRootView, DynamicWidgetConfig config) {
        super(context, dynamicRootView, config);
    }
}
