/*
 * Draws twelve rounded spokes around the centre of its bounds and turns them with a ValueAnimator.
 * onAnimationUpdate snaps the animator's integer value to a multiple of 30, stores it in rotation
 * and requests a redraw. draw then rotates the canvas by that angle and paints the spokes with
 * rising alpha. The spoke shape is cached in path and rebuilt only when lastWidth or lastHeight no
 * longer match the bounds. start attaches this drawable as the update listener and stop detaches
 * every listener, so the two can be called in turn repeatedly.
 */
package app.ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class ProgressSpinnerDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public Paint paint;
    public ValueAnimator animator;
    public int lastHeight;
    public int lastWidth;
    /**
     * Holds one spoke at the right-hand edge, in bounds coordinates; draw rotates it into each
     * position.
     */
    public Path path;
    /**
     * Set by onAnimationUpdate to the animated value truncated toward zero to a multiple of 30.
     */
    public int rotation;

    public final void setPaintAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public final void setPaintColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        float widthF = width;
        // The spoke radius is one twenty-second of the width but never below 1: width 44 gives 2,
        // and width 11 gives 1.
        float max = Math.max(1.0f, widthF / 22.0f);
        // The spoke path is rebuilt only when the bounds change size.
        if (this.lastWidth != width || this.lastHeight != height) {
            // Without the reset, the old shape would stay in the path next to the new one.
            this.path.reset();
            float outerX = widthF - max;
            float centerY = height / 2.0f;
            Path.Direction direction = Path.Direction.CW;
            this.path.addCircle(outerX, centerY, max, direction);
            // For width 44 and radius 2, the bar runs from x = 34 to x = 42 with a cap centred at
            // each end, so the spoke spans x = 32 to 44.
            float innerX = widthF - (5.0f * max);
            this.path.addRect(innerX, centerY - max, outerX, centerY + max, direction);
            this.path.addCircle(innerX, centerY, max, direction);
            // These values start at 0, so if the first bounds are 0 by 0 the rebuild is skipped.
            this.lastWidth = width;
            this.lastHeight = height;
        }
        // save and restore keep the base rotation and the per-spoke rotations from affecting
        // whatever the canvas draws next.
        canvas.save();
        float angle = this.rotation;
        float pivotX = widthF / 2.0f;
        float pivotY = height / 2.0f;
        canvas.rotate(angle, pivotX, pivotY);
        // Twelve spokes, each one step further round and more opaque.
        for (int i = 0; i < 12; i++) {
            // The first spoke gets alpha 4 * 17 = 68, and each later spoke gets 17 more, up to 255.
            paint.setAlpha((i + 4) * 17);
            // Rotating before drawing places the first spoke 30 degrees past the base angle; after
            // twelve steps the canvas has turned a full 360 degrees.
            canvas.rotate(30.0f, pivotX, pivotY);
            canvas.drawPath(this.path, paint);
        }
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Animatable
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Integer division truncates, so 0 to 29 give 0 and 75 gives 60; the spinner moves in
        // 30-degree ticks. invalidateSelf asks the host to call draw again.
        this.rotation = (((Integer) valueAnimator.getAnimatedValue()).intValue() / 30) * 30;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        setPaintAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        setPaintColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Animatable
    public final void start() {
        ValueAnimator valueAnimator = this.animator;
        // This guard keeps a second start from adding the listener twice.
        if (valueAnimator.isRunning()) {
            return;
        }
        // The listener is added again on each start because stop removes all update listeners.
        valueAnimator.addUpdateListener(this);
        valueAnimator.start();
    }

    @Override // android.graphics.drawable.Animatable
    public final void stop() {
        ValueAnimator valueAnimator = this.animator;
        // When the animator is not running, nothing is done, and listeners are not removed either.
        if (valueAnimator.isRunning()) {
            // Listeners are removed before cancel, so none of them receives the cancel or end
            // callbacks.
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }
}
