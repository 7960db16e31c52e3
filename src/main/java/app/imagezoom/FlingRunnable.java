/*
 * Drives a fling frame by frame: each run reads the OverScroller's next position, shifts the
 * helper's supplementary matrix by the step since the previous position, refreshes the image
 * matrix and reposts itself until the scroller finishes.
 */
package app.imagezoom;

import android.content.Context;
import android.widget.OverScroller;

/**
 * 快速滑动
 */
public final class FlingRunnable implements Runnable {
    /**
     * 借助 OverScroller 来进行计算
     */
    public final OverScroller scroller;
    public final ImageZoomHelper controller;
    /**
     * 最后的 x
     */
    public int lastX;
    /**
     * 最后的 y
     */
    public int lastY;

    public FlingRunnable(ImageZoomHelper helper, Context context) {
        controller = helper;
        scroller = new OverScroller(context);
    }

    @Override
    public void run() {

        if (scroller.isFinished()) {
            return;
        }

        if (scroller.computeScrollOffset()) {

            final int newX = scroller.getCurrX();
            final int newY = scroller.getCurrY();
            // The shift is last minus new, opposite to the scroller's motion: lastX 100 and newX
            // 90 move the image 10 px right.
            controller.suppMatrix.postTranslate(lastX - newX, lastY
                    - newY);
            controller.updateImageMatrix();
            lastX = newX;
            lastY = newY;
            controller.imageView.postOnAnimation(this);
        }
    }
}
