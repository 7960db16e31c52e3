/*
 * Stand-in for CameraX's CameraControl (not served; hardware).
 */
package androidx.camera.core;

public interface CameraControl {
    void setZoomRatio(float ratio);

    void startFocusAndMetering(FocusMeteringAction action);
}
