/*
 * Stand-in for CameraX's VideoOutput (not served; hardware): what a VideoCapture records into.
 */
package androidx.camera.video;

public interface VideoOutput {
}
