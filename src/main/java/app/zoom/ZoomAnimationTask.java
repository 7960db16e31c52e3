/*
 * Runs one frame of an image view's zoom or pan animation and reposts itself on the view until the
 * animation's time has elapsed. The constructor that is called sets phase, and the fields take
 * different meanings per phase: a linear scale change for phase 0 and a cubic ease-out translation
 * for phase 1. Each frame compares System.currentTimeMillis with startTime, so startTime must come
 * from that same clock.
 */
package app.zoom;

import com.cydario.commonlib.widget.image.BaseZoomableImageView;
import com.cydario.commonlib.widget.image.MultiTouchZoomableImageView;

public final class ZoomAnimationTask implements Runnable {

    public final float duration;
    public final float targetX;
    public final float targetY;
    public final BaseZoomableImageView imageView;
    public float lastX;
    public float lastY;
    public final long startTime;

    public final int phase;

    // Translation animation over 300 ms with a cubic ease-out.
    public ZoomAnimationTask(final MultiTouchZoomableImageView view, final long startTime,
                             final float targetX, final float targetY) {
        phase = 1;
        imageView = view;
        duration = 300.0F;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        lastX = 0;
        lastY = 0;
    }

    // Zoom animation over 200 ms: "duration" holds the scale change per millisecond,
    // "lastX" the length of the animation.
    public ZoomAnimationTask(final MultiTouchZoomableImageView view, final long startTime,
                             final float startY, final float scaleRate,
                             final float velocityX, final float velocityY) {
        phase = 0;
        imageView = view;
        duration = scaleRate;
        this.startTime = startTime;
        targetX = velocityX;
        targetY = velocityY;
        lastX = 200.0F;
        lastY = startY;
    }

    @Override
    public void run() {
        switch (phase) {
            case 0: {
                final long now = System.currentTimeMillis();
                // Elapsed time is capped at the animation length, so the last frame lands exactly
                // on the end scale. For example, a rate of 0.005 per ms from scale 1.0 reaches 2.0
                // at 200 ms.
                final float currentMs = Math.min(lastX, now - startTime);
                final float newY = duration * currentMs + lastY;
                imageView.zoomTo(newY, targetX, targetY);
                if (currentMs < lastX) {
                    imageView.post(this);
                }
                break;
            }
            default: {
                final float t = Math.min(duration, System.currentTimeMillis()
                        - startTime);
                // Cubic ease-out of the elapsed fraction
                final float progress = t / duration - 1.0F;
                // At t = 150 of 300 ms, progress is -0.5 and the eased fraction is 0.875, so most
                // of the movement happens early.
                final float deltaScale = progress * progress * progress + 1.0F;
                final float dX = targetX * deltaScale + 0.0F;
                final float dY = deltaScale * targetY + 0.0F;
                // The matrix keeps earlier translations, so only the change since the previous
                // frame is applied.
                imageView.matrix.postTranslate(dX - lastX, dY - lastY);

                imageView.updateMatrix();
                lastX = dX;
                lastY = dY;
                if (t < duration) {
                    // The animating flag records whether the repost was queued.
                    imageView.animating =
                            imageView.post(this);
                } else {
                    // After the final frame, the view's pending runnable is removed and the
                    // animating flag is cleared.
                    imageView.removeCallbacks(imageView.pendingRunnable);
                    if (imageView.animating) {
                        imageView.animating = false;
                    }
                }
                break;
            }
        }
    }
}
