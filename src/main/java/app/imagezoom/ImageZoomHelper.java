/*
 * Keeps an ImageView's picture fitted, zoomable and pannable by driving its image matrix. The
 * shown transform is baseMatrix, which fits the drawable into the padded view according to
 * scaleType, followed by suppMatrix, which holds the user's zoom and pan. getDisplayMatrix joins
 * the two into drawMatrix. Each change to suppMatrix is meant to pass through checkMatrixBounds,
 * which shifts the image back to the center or to an edge, before updateImageMatrix hands the
 * result to the view. Touches arrive in onTouch and feed a scale detector helper and a
 * GestureDetector built in the constructor, while layout changes rebuild baseMatrix and drop any
 * zoom.
 */
package app.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public final class ImageZoomHelper implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Edge codes stored in horizontalEdge and verticalEdge; left and top share 0 and right and
     * bottom share 1, so a value is read by which of the two fields holds it.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_TOP = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTTOM = 1;
    private static final int EDGE_BOTH = 2;
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public final ImageView imageView;
    public int animDuration = 200;
    /**
     * Scale bounds; when the finger lifts, a scale below minScale or above maxScale is animated
     * back to that bound.
     */
    public float minScale = 1f;
    public float midScale = 2.5f;
    public float maxScale = 4f;
    public boolean isZoomEnabled = true;
    /**onTouch中本次事件既未缩放也未拖动时为true*/
    public boolean isTouchConsumed = false;
    public FlingRunnable flingRunnable;
    public ScaleDetectorHelper scaleDetectorHelper;
    public GestureDetector gestureDetector;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    /**
     * Fit-to-view transform built from scaleType by updateBaseMatrix; it holds no user zoom.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * Scratch result of getDisplayMatrix, overwritten on each call, so callers must not keep it
     * across calls.
     */
    public final Matrix drawMatrix = new Matrix();
    /**
     * User zoom and pan, applied after baseMatrix; setScale replaces it, checkMatrixBounds adds
     * translations to it, and updateBaseMatrix resets it.
     */
    public final Matrix suppMatrix = new Matrix();
    /**
     * Shared output of getDisplayRect; each call overwrites it.
     */
    public final RectF displayRect = new RectF();
    public final float[] matrixValues = new float[9];
    /**
     * Edge the image was pinned to on the last bounds check: EDGE_BOTH when it fits on that axis,
     * EDGE_NONE when it overflows on both sides.
     */
    public int horizontalEdge = EDGE_BOTH;
    public int verticalEdge = EDGE_BOTH;
    public boolean isEnabled = true;
    /**
     * Set when FIT_CENTER finds the drawable taller, relative to its width, than the view; onTouch
     * then classifies drags at any scale.
     */
    public boolean isTall = false;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public final ScaleListener scaleListener = new ScaleListener(this);

    /**
     * Registers itself for touch and layout events first; in the layout-editor preview it returns
     * before creating detectors, leaving scaleDetectorHelper and gestureDetector null, which
     * onTouch checks for.
     */
    public ImageZoomHelper(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        if (this.imageView.isInEditMode()) {
            return;
        }
        scaleDetectorHelper = new ScaleDetectorHelper(this.imageView.getContext(), scaleListener);
        gestureDetector = new GestureDetector(this.imageView.getContext(), new ZoomGestureListener(this, 0));
        gestureDetector.setOnDoubleTapListener(new ZoomTapListener(this));
    }

    /**
     * Content size inside the padding; all fitting and bounds math uses this area, not the raw
     * view size.
     */
    private int getImageWidth() {
        return imageView.getWidth() - imageView.getPaddingStart() - imageView.getPaddingEnd();
    }
    private int getImageHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    /**
     * Applies the display matrix only when a drawable exists, after checkMatrixBounds has folded
     * its correction into suppMatrix.
     */
    public final void updateImageMatrix() {
        if (checkMatrixBounds()) {
            Matrix matrix = getDisplayMatrix();
            imageView.setImageMatrix(matrix);
        }
    }

    /**
     * Adds to suppMatrix the translation that keeps the image in view and records the pinned
     * edges; returns false when there is no drawable. On each axis, an image no larger than the
     * view is placed by scaleType; otherwise only a gap at one edge is closed. With view height
     * 800 under FIT_CENTER: a 300-high image at top 100 gets deltaY (800-300)/2-100 = 150; a
     * 1200-high image at top 20 gets -20; one whose bottom is 700 gets +100; one spanning -50 to
     * 1150 does not move.
     */
    public final boolean checkMatrixBounds() {
        Matrix matrix = getDisplayMatrix();
        RectF displayRect = getDisplayRect(matrix);
        if (displayRect == null) {
            return false;
        }

        final float height = displayRect.height();
        final float width = displayRect.width();
        float deltaX = 0;
        float deltaY = 0;
        final float viewHeight = getImageHeight();
        //高度小于容器时，居中对齐
        if (height <= viewHeight) {
            switch (scaleType) {
            case FIT_START:
                deltaY = -displayRect.top;
                break;
            case FIT_END:
                deltaY = viewHeight - height - displayRect.top;
                break;
            default:
                deltaY = (viewHeight - height) / 2 - displayRect.top;
                break;
            }
            verticalEdge = EDGE_BOTH;
        }
        //高度大于容器时，top大于0时对齐到顶部
        else if (displayRect.top >= 0) {
            verticalEdge = EDGE_TOP;
            deltaY = -displayRect.top;
        }
        //高度大于容器时，bottom小于容器高度时对齐到底部
        else if (displayRect.bottom <= viewHeight) {
            verticalEdge = EDGE_BOTTOM;
            deltaY = viewHeight - displayRect.bottom;
        }
        //top小于0且bottom大于容器高度时不移动
        else {
            verticalEdge = EDGE_NONE;
        }

        final float viewWidth = getImageWidth();
        //宽度小于容器时，居中对齐
        if (width <= viewWidth) {
            switch (scaleType) {
            case FIT_START:
                deltaX = -displayRect.left;
                break;
            case FIT_END:
                deltaX = viewWidth - width - displayRect.left;
                break;
            default:
                deltaX = (viewWidth - width) / 2 - displayRect.left;
                break;
            }
            horizontalEdge = EDGE_BOTH;
        }
        //宽度大于容器时，left大于0时对齐到左侧
        else if (displayRect.left >= 0) {
            horizontalEdge = EDGE_LEFT;
            deltaX = -displayRect.left;
        }
        //宽度大于容器时，right小于容器宽度时对齐到右侧
        else if (displayRect.right <= viewWidth) {
            deltaX = viewWidth - displayRect.right;
            horizontalEdge = EDGE_RIGHT;
        }
        //left小于0且right大于容器宽度时不移动
        else {
            horizontalEdge = EDGE_NONE;
        }

        // Posted after the existing zoom, so the shift is in view pixels.
        suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix into the shared displayRect; returns
     * null when the view has no drawable.
     */
    private RectF getDisplayRect(Matrix matrix) {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            displayRect.set(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            matrix.mapRect(displayRect);
            return displayRect;
        }
        return null;
    }

    /**
     * postConcat makes suppMatrix apply after baseMatrix, so user zoom acts on the already fitted
     * image.
     */
    public final Matrix getDisplayMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * Scale of suppMatrix as the length of its first column, sqrt(scaleX² + skewY²); a pure scale
     * of 2 gives 2, and so does a scale of 2 rotated 90 degrees, where scaleX is 0 and skewY is 2.
     */
    public final float getScale() {
        suppMatrix.getValues(matrixValues);
        float scaleX = (float) Math.pow(matrixValues[Matrix.MSCALE_X], 2);
        suppMatrix.getValues(matrixValues);
        float skewY = (float) Math.pow(matrixValues[Matrix.MSKEW_Y], 2);

        return (float) Math.sqrt(scaleX + skewY);
    }

    /**
     * Without animation, replaces suppMatrix with a scale about the focal point, which drops any
     * pan, then bounds-checks and applies it; with animation, posts a ScaleAnimator from the
     * current scale to the view's queue so it runs on the UI thread.
     */
    public final void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (animate) {
            ScaleAnimator animator = new ScaleAnimator(this, getScale(), scale, focalX, focalY);
            imageView.post(animator);
        } else {
            suppMatrix.setScale(scale, scale, focalX, focalY);
            updateImageMatrix();
        }
    }

    /**
     * When enabled, rebuilds the fit from the current drawable; otherwise it only clears the user
     * zoom and keeps baseMatrix.
     */
    public final void resetMatrix() {
        if (isEnabled) {
            updateBaseMatrix(imageView.getDrawable());
        } else {
            suppMatrix.reset();
            setRotation(0);
            imageView.setImageMatrix(getDisplayMatrix());
            checkMatrixBounds();
        }
    }

    /**
     * Rotates suppMatrix by the angle modulo 360 and re-applies; called with 0, it just
     * bounds-checks and pushes the matrix.
     */
    private void setRotation(float degrees) {
        suppMatrix.postRotate(degrees % 360);
        updateImageMatrix();
    }

    /**
     * Rebuilds baseMatrix for the current view size and scaleType and discards user zoom; a null
     * drawable leaves all state unchanged.
     */
    public final void updateBaseMatrix(Drawable drawable) {
        if (drawable == null) {
            return;
        }

        final float viewWidth = getImageWidth();
        final float viewHeight = getImageHeight();
        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();

        baseMatrix.reset();
        isTall = false;
        final float widthScale = viewWidth / drawableWidth;
        final float heightScale = viewHeight / drawableHeight;

        if (scaleType == ImageView.ScaleType.CENTER) {
            // CENTER keeps the natural size and only centers it.
            baseMatrix.postTranslate((viewWidth - drawableWidth) / 2F,
                    (viewHeight - drawableHeight) / 2F);

        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // Covers the whole view: for a 1000x800 view and a 500x500 drawable the scales are 2
            // and 1.6; the max, 2, gives 1000x1000, shifted by (0, -100).
            float scale = Math.max(widthScale, heightScale);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - (drawableWidth * scale)) / 2F, (viewHeight - (drawableHeight * scale)) / 2F);

        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // Fits inside the view but never enlarges, because the scale is capped at 1.
            float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - (drawableWidth * scale)) / 2F, (viewHeight - (drawableHeight * scale)) / 2F);

        } else {
            RectF mTempSrc = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF mTempDst = new RectF(0, 0, viewWidth, viewHeight);

            if ((int) 0F % 180 != 0) {
                mTempSrc = new RectF(0, 0, drawableHeight, drawableWidth);
            }

            switch (scaleType) {
                case FIT_CENTER:
                    // Tall case: a 500x2000 drawable in a 1000x800 view has a ratio of 4, above
                    // 0.8, so it is scaled to the view width (4000 high) and top-aligned, instead
                    // of being shrunk to the height.
                    if (((drawableHeight * 1.0f) / drawableWidth) > ((viewHeight * 1.0f) / viewWidth)) {
                        isTall = true;
                        baseMatrix.setRectToRect(mTempSrc,
                                new RectF(0, 0, viewWidth, drawableHeight * widthScale),
                                Matrix.ScaleToFit.START);
                    } else {
                        baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.CENTER);
                    }

                    break;

                case FIT_START:
                    baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.START);
                    break;

                case FIT_END:
                    baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.END);
                    break;

                case FIT_XY:
                    baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.FILL);
                    break;

                default:
                    break;
            }
        }

        // User zoom is dropped here, so any layout change returns to the fitted image.
        suppMatrix.reset();
        setRotation(0);
        imageView.setImageMatrix(getDisplayMatrix());
        checkMatrixBounds();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Rebuilds the fit only when the view's bounds actually moved or resized.
        if ((left != oldLeft) || (top != oldTop) || (right != oldRight) || (bottom != oldBottom)) {
            updateBaseMatrix(imageView.getDrawable());
        }
    }

    public boolean isDragging;
    public boolean isScrolling;
    //对比宽度，高度方向上延伸
    public boolean isVerticalDrag;
    //对比高度，高度方向上延伸
    public boolean isHorizontalDrag;
    /**
     * Touch-down point; later moves measure their drag direction from it.
     */
    public float downX;
    public float downY;

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        boolean handled = false;

        // Touches are handled only while the helper is enabled and the view has a drawable;
        // otherwise false is returned and the view's own touch handling runs.
        if (isEnabled && ((ImageView) v).getDrawable() != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    ViewParent parent = v.getParent();
                    // A new touch stops any running fling at once and drops it.
                    if (flingRunnable != null) {
                        flingRunnable.scroller.forceFinished(true);
                        flingRunnable = null;
                    }
                    // Keeps the parent from intercepting the gesture, so it cannot take over the
                    // drag while the image is touched.
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Classifies direction by total offset since down: vertical needs more Y than
                    // X, horizontal needs X above twice Y, so dx 30 with dy 20 is neither. Unless
                    // the image is tall, both also need a zoom other than 1.
                    float offsetX = Math.abs(ev.getX() - downX);
                    float offsetY = Math.abs(ev.getY() - downY);
                    if (isTall) {
                        isVerticalDrag = offsetY > offsetX;
                        isHorizontalDrag = offsetX > offsetY * 2;
                    } else {
                        isVerticalDrag = getScale() != 1 && offsetY > offsetX;
                        isHorizontalDrag = getScale() != 1 && offsetX > offsetY * 2;
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    isDragging = false;
                    // On release outside the scale bounds, the position is corrected first, then
                    // an animation back to the nearest bound is posted around the image's center,
                    // and the event counts as handled.
                    if (getScale() < minScale) {
                        checkMatrixBounds();
                        RectF rect = getDisplayRect(getDisplayMatrix());
                        if (rect != null) {
                            v.post(new ScaleAnimator(this, getScale(), minScale, rect.centerX(), rect.centerY()));
                            handled = true;
                        }
                    } else if (getScale() > maxScale) {
                        checkMatrixBounds();
                        RectF rect = getDisplayRect(getDisplayMatrix());
                        if (rect != null) {
                            v.post(new ScaleAnimator(this, getScale(), maxScale, rect.centerX(), rect.centerY()));
                            handled = true;
                        }
                    }

                    break;
            }

            if (scaleDetectorHelper != null) {
                ScaleGestureDetector detector = scaleDetectorHelper.scaleGestureDetector;
                boolean wasScaling = detector.isInProgress();
                boolean wasDragging = scaleDetectorHelper.isDragging;
                try {
                    // Only multi-pointer events reach the pinch detector, while every event
                    // reaches the helper; an IllegalArgumentException from either is swallowed,
                    // and the event still counts as handled.
                    if (ev.getPointerCount() > 1) {
                        detector.onTouchEvent(ev);
                    }
                    scaleDetectorHelper.onTouchEvent(ev);
                } catch (IllegalArgumentException e) {
                    // 忽略
                }
                // isTouchConsumed is true only when no pinch and no helper drag was active before
                // or after this event.
                boolean didntScale = !wasScaling && !detector.isInProgress();
                boolean didntDrag = !wasDragging && !scaleDetectorHelper.isDragging;
                isTouchConsumed = didntScale && didntDrag;
                handled = true;
            }

            // The GestureDetector sees every event after the scale handling; its result can only
            // add to handled.
            if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
                handled = true;
            }
        }
        return handled;
    }

}
