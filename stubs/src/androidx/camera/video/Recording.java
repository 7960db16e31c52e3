/*
 * Stand-in for CameraX's Recording (not served; hardware): a started recording.
 */
package androidx.camera.video;

public final class Recording implements AutoCloseable {
    private boolean stopped;

    Recording() {
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void close() {
        stop();
    }
}
