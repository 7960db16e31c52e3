/*
 * Animates a zoom from startZoom to endZoom around a fixed focal point over the helper's
 * animDuration. It reposts itself each frame while the interpolated progress is below 1. Each
 * frame computes the target scale for that moment and passes the scale listener only its ratio to
 * the current scale, so repeated calls compound to the target.
 */
package app.imagezoom;

import util.MathUtil;

public final class ScaleAnimator implements Runnable {
    public final float focalX;
    public final float focalY;
    public final long startTime;
    public final float startZoom;

    public final ImageZoomHelper controller;

    public ScaleAnimator(ImageZoomHelper controller, float startZoom, float endZoom, float focalX, float focalY) {
        this.controller = controller;
        this.focalX = focalX;
        this.focalY = focalY;
        this.startTime = System.currentTimeMillis();
        this.startZoom = startZoom;
        this.endZoom = endZoom;
    }

    public final float endZoom;
    @Override
    public void run() {
        float t = (System.currentTimeMillis() - this.startTime) * 1.0F;
        // Elapsed time becomes a fraction of the duration, capped at 1: 150 ms into a 200 ms
        // animation gives 0.75, and 300 ms gives 1.
        t = Math.min(1.0F, t / this.controller.animDuration);
        // The interpolator reshapes linear progress, so the repost check below tests the
        // interpolated value, not the raw time fraction.
        t = this.controller.interpolator.getInterpolation(t);
        // 当前的scale值 = 最小的scale + （下一个scale - 当前的scale） * （当前时间的百分比）
        float ds = MathUtil.scaleOffset(this.endZoom, this.startZoom, t, this.startZoom);
        // 求出缩放的比例
        ds /= this.controller.getScale();
        // 进行缩放
        this.controller.scaleListener.onScale(ds, this.focalX, this.focalY);
        // 不断的刷新
        if (t < 1.0F) this.controller.imageView.postOnAnimation(this);
    }
}
