/*
 * Stand-in for CameraX's UseCase (not served; hardware): preview, capture or video, bound to a camera
 * (never, here: there is no camera).
 */
package androidx.camera.core;

public abstract class UseCase {
    private Camera camera;

    public Camera getCamera() {
        return camera;
    }
}
