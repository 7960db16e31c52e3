/*
 * Routes GestureDetector callbacks to one of several targets by an integer mode. Mode 1 drives a
 * TouchImageView, mode 2 a MultiTouchZoomableImageView, mode 3 an IMGView, and mode 0 an
 * ImageZoomHelper; unmatched modes fall back to SimpleOnGestureListener. In mode 2, scrolls pan
 * the zoomed image and tell the parent whether it may intercept, fast flings post a
 * ZoomAnimationTask, and a double tap toggles between base scale and three times base. In mode 3,
 * scrolls either drag a clip anchor and re-home the image or scroll the view. Each branch casts
 * target to its type, so mode and target must agree.
 */
package app.imagezoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import anim.ModeUpdateListener;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.uikit.view.TouchImageView;
import com.cydario.commonlib.widget.image.MultiTouchZoomableImageView;
import edit.ClipState;
import geometry.TransformUtil;
import transform.TransformValues;
import app.zoom.ZoomAnimationTask;

import me.minetsh.imaging.core.IMGMode;
import me.minetsh.imaging.core.clip.IMGClip;
import me.minetsh.imaging.core.clip.b_2;
import me.minetsh.imaging.view.IMGView;

/**
 * Gesture listener shared by several zoomable views; {@link #mode} selects how the
 * gestures on {@link #target} are handled.
 */
public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Public and mutable; changing it redirects the following events, and the target must still
     * match the cast in the new branch.
     */
    public int mode;
    public final Object target;

    /**
     * Fixes mode 2 for a multi-touch zoomable view.
     */
    public ZoomGestureListener(MultiTouchZoomableImageView zoomView) {
        this(zoomView, 2);
    }

    /**
     * Nothing checks that target suits mode; a mismatch throws ClassCastException at the first
     * callback that casts.
     */
    public ZoomGestureListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fixes mode 3 for an IMGView.
     */
    public ZoomGestureListener(IMGView imgView) {
        this(imgView, 3);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (this.mode) {
            case 1:
                // distanceX and distanceY are previous minus current positions, so negating them
                // moves the content with the finger.
                TouchImageView.translateBy((TouchImageView) this.target, -distanceX, -distanceY);
                return true;
            case 2:
                // Pans the zoomed image; the parent may intercept again once a horizontal edge is reached
                MultiTouchZoomableImageView zoomableView = (MultiTouchZoomableImageView) this.target;
                try {
                    // Multi-finger moves and a running scale gesture are left to the scale
                    // detector; false reports the scroll as not handled.
                    if (e1 != null && e1.getPointerCount() > 1 || e2 != null && e2.getPointerCount() > 1
                            || zoomableView.scaleDetector != null && zoomableView.scaleDetector.isInProgress()) {
                        return false;
                    }
                    // Panning happens only when zoomed past base scale; at or below it the parent
                    // may intercept, so an enclosing scroller can take the swipe.
                    if (zoomableView.getScale() > zoomableView.getBaseScale()) {
                        // The finger takes over from any pending fling task, and flingPosted is
                        // cleared to match.
                        zoomableView.removeCallbacks(zoomableView.flingRunnable);
                        if (zoomableView.flingPosted) {
                            zoomableView.flingPosted = false;
                        }
                        zoomableView.transformMatrix.postTranslate(-distanceX, -distanceY);
                        boolean scrollOver = false;
                        Matrix displayMatrix = zoomableView.displayMatrix;
                        if (displayMatrix != null) {
                            try {
                                float[] values = zoomableView.matrixValues;
                                displayMatrix.getValues(values);
                                // Index 2 of the matrix values is the x translation.
                                float left = values[2];
                                // The right-hand distance is the view width minus the x
                                // translation.
                                float right = zoomableView.getWidth() - left;
                                // The left edge sits at or past the view's left, to the nearest
                                // pixel, and the finger moves right, so the pan is at its left limit.
                                if (Math.round(left) >= 0 && distanceX <= 0.0F) {
                                    scrollOver = true;
                                } else {
                                    float bitmapWidth = zoomableView.bitmap.getWidth();
                                    float[] scaleValues = zoomableView.matrixValues;
                                    displayMatrix.getValues(scaleValues);
                                    // The right edge counts once view width minus x translation,
                                    // rounded to whole pixels, reaches the scaled bitmap width. For example,
                                    // with width 1080, translation -920, bitmap 1000 and scale 2,
                                    // 1080 + 920 = 2000 matches 2000.
                                    scrollOver = Math.round(right) >= Math.round(bitmapWidth * scaleValues[0]) && distanceX >= 0.0F;
                                }
                                if (scrollOver) {
                                    System.out.println("ScrollOver");
                                }
                            } catch (IllegalArgumentException e) {
                                // A failed matrix read counts as not at an edge, so the parent
                                // stays blocked.
                                LogUtilBase.INSTANCE.v("Morgan", "isScrollOver");
                                e.printStackTrace();
                                scrollOver = false;
                            }
                        }
                        if (zoomableView.parentView != null) {
                            // The parent is blocked from intercepting except when the pan has hit
                            // a horizontal limit, which hands the swipe on.
                            zoomableView.parentView.requestDisallowInterceptTouchEvent(!scrollOver);
                        }
                        // Applies the translated transform to the view.
                        zoomableView.updateMatrix();
                    } else if (zoomableView.parentView != null) {
                        zoomableView.parentView.requestDisallowInterceptTouchEvent(false);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return true;
            case 3:
                // While clipping, dragging an anchor resizes the clip window; otherwise the view scrolls
                IMGView imgView = (IMGView) this.target;
                // The scroll offsets move the clip window into content coordinates before the
                // homing is computed.
                float scrollX = imgView.getScrollX();
                float scrollY = imgView.getScrollY();
                ClipState image = imgView.c;
                TransformValues homing = null;
                if (image.mode == IMGMode.CLIP) {
                    b_2 clipWindow = image.clipWindow;
                    IMGClip.Anchor anchor = image.anchor;
                    // Without a dragged anchor, a clip-mode scroll falls through to plain
                    // scrolling.
                    if (anchor != null) {
                        // Moves the anchor by the finger's displacement, the negated distances.
                        anchor.move(clipWindow.h, clipWindow.e, -distanceX, -distanceY);
                        RectF imageFrame = new RectF();
                        Matrix matrix = image.rotateMatrix;
                        RectF frame = image.frame;
                        // The rotation is rebuilt around the frame's centre each time, so
                        // imageFrame holds the image bounds under the current rotation.
                        matrix.setRotate(image.rotate, frame.centerX(), frame.centerY());
                        matrix.mapRect(imageFrame, image.imageBounds);
                        RectF clipFrame = new RectF(clipWindow.e);
                        clipFrame.offset(scrollX, scrollY);
                        // Homing starts from the current scroll, scale and target rotation; the
                        // correction from the clip frame and rotated image frame then multiplies
                        // the scale and subtracts its offsets.
                        homing = new TransformValues(scrollX, scrollY, image.getScale(), image.targetRotate);
                        TransformValues correction = TransformUtil.computeTransform(clipFrame, imageFrame,
                                frame.centerX(), frame.centerY());
                        homing.scale *= correction.scale;
                        homing.x -= correction.x;
                        homing.y -= correction.y;
                    }
                }
                if (homing != null) {
                    // An anchor drag is applied through the homing and never scrolls the view.
                    imgView.h(homing);
                    return true;
                }
                // Distances are added, not negated, because scrollTo moves the viewport rather
                // than the content: distanceX 12.4 at scrollX 100 targets 112.
                int targetX = Math.round(distanceX) + imgView.getScrollX();
                int targetY = Math.round(distanceY) + imgView.getScrollY();
                if (imgView.getScrollX() != targetX || imgView.getScrollY() != targetY) {
                    imgView.scrollTo(targetX, targetY);
                    return true;
                }
                // When rounding leaves the position unchanged, for example a distance of 0.3, the
                // scroll is reported as not handled.
                return false;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result;
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                TouchImageView touchImageView = (TouchImageView) this.target;
                // The fling starts from the release point e2, stored on the view.
                touchImageView.flingX = (int) e2.getX();
                touchImageView.flingY = (int) e2.getY();
                RectF displayRect = TouchImageView.getDisplayRect(touchImageView);
                result = false;
                if (displayRect != null) {
                    int startX = touchImageView.flingX;
                    int startY = touchImageView.flingY;
                    int velocityXTemp = Math.round(velocityX);
                    int velocityYTemp = Math.round(velocityY);
                    // minX holds the display rect's rounded width and maxX its height; fling uses
                    // them as the upper x and y bounds, with lower bounds 0, and as the overscroll
                    // distances.
                    int minX = Math.round(displayRect.width());
                    int maxX = Math.round(displayRect.height());
                    // The scroller is skipped only when the start point equals exactly that width
                    // and height pair.
                    if (!(startX == minX && startY == maxX)) {
                        touchImageView.scroller.fling(startX, startY, velocityXTemp, velocityYTemp, 0, minX, 0, maxX, minX, maxX);
                    }
                    ValueAnimator valueAnimator = touchImageView.flingAnimator;
                    // A running fling animation is ended before it is replaced, so two animators
                    // never drive the view together.
                    if (valueAnimator != null && valueAnimator.isStarted()) {
                        touchImageView.flingAnimator.end();
                    }
                    touchImageView.flingAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    // A 500 ms animation from 0 to 1; the per-frame work lives in the attached
                    // update listener.
                    touchImageView.flingAnimator.setDuration(500L);
                    touchImageView.flingAnimator.addUpdateListener(new ModeUpdateListener(this, 3));
                    touchImageView.flingAnimator.start();
                    // SimpleOnGestureListener returns false here, so mode 1 reports false on every
                    // path.
                    result = super.onFling(e1, e2, velocityX, velocityY);
                }
                return result;
            case 2:
                result = false;
                // Multi-pointer flings are ignored; a null e1 passes this test but the next one
                // requires it.
                if ((e1 == null || e1.getPointerCount() <= 1) && (e2 == null || e2.getPointerCount() <= 1)) {
                    MultiTouchZoomableImageView multiTouchZoomableImageView = (MultiTouchZoomableImageView) this.target;
                    if (e1 != null && !multiTouchZoomableImageView.scaleDetector.isInProgress()) {
                        // A plain downward swipe at the base scale is consumed and leaves the image in place
                        if ((!(e1.getX() - e2.getX() > 100.0f) || !(Math.abs(velocityX) > 200.0f))
                                && (!(e2.getX() - e1.getX() > 100.0f) || !(Math.abs(velocityX) > 200.0f))
                                && (!(e1.getY() - e2.getY() > 100.0f) || !(Math.abs(velocityY) > 200.0f))
                                && e2.getY() - e1.getY() > 100.0f && Math.abs(velocityY) > 200.0f
                                && multiTouchZoomableImageView.getScale() <= multiTouchZoomableImageView.getBaseScale()) {
                            return true;
                        }
                        try {
                            // Half the raw displacement goes to the task: a 300 px drag to the
                            // right passes 150.
                            float x = e2.getX() - e1.getX();
                            float y = e2.getY() - e1.getY();
                            // Only fast flings, above 800 px/s on either axis, start a task.
                            if (Math.abs(velocityX) > 800.0f || Math.abs(velocityY) > 800.0f) {
                                MultiTouchZoomableImageView targetView = (MultiTouchZoomableImageView) this.target;
                                long currentTimeMillis = System.currentTimeMillis();
                                ZoomAnimationTask flingTask = new ZoomAnimationTask(targetView, currentTimeMillis, x / 2.0f, y / 2.0f);
                                // Storing the task and the post result lets onScroll cancel it
                                // when the finger comes back down.
                                targetView.flingRunnable = flingTask;
                                targetView.flingPosted = targetView.post(flingTask);
                                ((MultiTouchZoomableImageView) this.target).invalidate();
                            }
                        } catch (NullPointerException ignored) {
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        // The default returns false, so mode 2 reports every fling as unhandled.
                        result = super.onFling(e1, e2, velocityX, velocityY);
                    }
                }
                return result;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (this.mode) {
            // Mode 3 claims every down event; other modes return the default false.
            case 3:
                return true;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (this.mode) {
            case 0:
                // Mode 0 forwards the long press, with the helper's image view, to its listener if
                // one is set; mode 2 swallows it.
                ImageZoomHelper controller = (ImageZoomHelper) this.target;
                if (controller.longClickListener != null) {
                    controller.longClickListener.onLongClick(controller.imageView);
                    return;
                }
                return;
            case 2:
                return;
            default:
                super.onLongPress(e);
                return;
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (this.mode) {
            case 0:
            case 3:
            default:
                return super.onDoubleTap(e);
            case 1:
                // Mode 1 zooms at the tapped point and consumes the tap.
                TouchImageView.zoomAt((TouchImageView) this.target, e.getX(), e.getY());
                return true;
            case 2:
                MultiTouchZoomableImageView multiTouchZoomableImageView = (MultiTouchZoomableImageView) this.target;
                // Any scale other than base, zoomed in or out, returns to base around the view
                // centre; the test uses exact float equality.
                if (multiTouchZoomableImageView.getScale() != multiTouchZoomableImageView.getBaseScale()) {
                    multiTouchZoomableImageView.zoomTo(multiTouchZoomableImageView.getBaseScale(), ((float) multiTouchZoomableImageView.getWidth()) / 2.0f, ((float) multiTouchZoomableImageView.getHeight()) / 2.0f);
                    return true;
                }
                // Animated zoom to three times the base scale around the tapped point
                float targetScale = multiTouchZoomableImageView.getBaseScale() * 3.0f;
                float x = e.getX();
                float y = e.getY();
                // Scale equals base here, so the step is 1/200 of a 2× base gap: base 1.5 gives
                // target 4.5 and step 0.015.
                float step = (targetScale - multiTouchZoomableImageView.getScale()) / 200.0f;
                float scale = multiTouchZoomableImageView.getScale();
                long currentTimeMillis = System.currentTimeMillis();
                // The task receives the start time, starting scale, step and tap point.
                multiTouchZoomableImageView.post(new ZoomAnimationTask(multiTouchZoomableImageView, currentTimeMillis, scale, step, x, y));
                return true;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.mode) {
            case 0:
                return super.onSingleTapConfirmed(e);
            case 1:
                TouchImageView imageView = (TouchImageView) this.target;
                // Mode 1 calls the click listener if one is set and reports the tap handled even
                // without one.
                if (imageView.onClickListener != null) {
                    imageView.onClickListener.onClick(imageView);
                }
                return true;
            case 2:
                return super.onSingleTapConfirmed(e);
            case 3:
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
