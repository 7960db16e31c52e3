/*
 * Stand-in for CameraX's ZoomState (not served; hardware).
 */
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMinZoomRatio();

    float getMaxZoomRatio();
}
