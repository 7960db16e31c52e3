/*
 * Stand-in for CameraX's Camera (not served; hardware): a bound camera.
 */
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
