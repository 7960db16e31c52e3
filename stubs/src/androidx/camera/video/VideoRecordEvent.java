/*
 * Stand-in for CameraX's VideoRecordEvent (not served; hardware): events of a recording; Finalize
 * ends it, with an error code (0 = none).
 */
package androidx.camera.video;

public abstract class VideoRecordEvent {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_SOURCE_INACTIVE = 4;

    VideoRecordEvent() {
    }

    public static final class Finalize extends VideoRecordEvent {
        private final int error;
        private final Throwable cause;

        Finalize(int error, Throwable cause) {
            this.error = error;
            this.cause = cause;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }

        public int getError() {
            return error;
        }

        public Throwable getCause() {
            return cause;
        }
    }
}
