/*
 * Handles taps for ImageZoomHelper through the shared controller. A double tap steps the scale
 * from below mid to mid, from mid up to max, and from max back to min, animated around the tap
 * point. A single tap fires the click listener and then reports whether the tap landed on the
 * displayed image.
 */
package app.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ZoomTapListener implements GestureDetector.OnDoubleTapListener {
    public final ImageZoomHelper controller;

    public ZoomTapListener(ImageZoomHelper controller) {
        this.controller = controller;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        ImageZoomHelper controller = ZoomTapListener.this.controller;
        try {
            float scale = controller.getScale();
            float x = ev.getX();
            float y = ev.getY();
            //控制缩放比例
            float midScale = controller.midScale;
            // With min 1, mid 1.75 and max 3, scale 1 goes to 1.75, scale 2 goes to 3 and scale 3
            // goes back to 1.
            if (scale < midScale) {
                controller.setScale(midScale, x, y, true);
            } else if (scale >= midScale && scale < controller.maxScale) {
                controller.setScale(controller.maxScale, x, y, true);
            } else {
                controller.setScale(controller.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        // The tap is reported handled even when an index error was swallowed.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        ImageZoomHelper controller = ZoomTapListener.this.controller;

        View.OnClickListener listener = controller.onClickListener;
        if (listener != null) {
            listener.onClick(controller.imageView);
        }

        // Bounds are checked first, so the hit test uses the display matrix as it stands after
        // that call.
        controller.checkMatrixBounds();
        Matrix matrix = controller.getDisplayMatrix();
        Drawable d = controller.imageView.getDrawable();
        final RectF displayRect;
        if (null != d) {
            // Reuses the helper's shared displayRect, overwriting it with the drawable's intrinsic
            // bounds mapped through the display matrix.
            displayRect = controller.displayRect;
            displayRect.set(0.0F, 0.0F, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(displayRect);
        } else {
            // Without a drawable there is no rect, so the tap returns false.
            displayRect = null;
        }
        float x = ev.getX();
        float y = ev.getY();

        // The tap counts as handled only when it lands on the displayed image
        if (displayRect != null && displayRect.contains(x, y)) {
            // These results are discarded and have no effect.
            displayRect.width();
            displayRect.height();
            return true;
        }
        return false;
    }
}
