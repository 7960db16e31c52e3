/*
 * Stand-in for CameraX's PendingRecording (not served; hardware). With no camera bound there is no
 * video source: a started recording ends at once with Finalize(ERROR_SOURCE_INACTIVE), as CameraX
 * does when the source is inactive.
 */
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class PendingRecording {
    private final FileOutputOptions options;
    private boolean audioEnabled;

    PendingRecording(FileOutputOptions options) {
        this.options = options;
    }

    public PendingRecording withAudioEnabled() {
        audioEnabled = true;
        return this;
    }

    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        Recording recording = new Recording();
        executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize(VideoRecordEvent.ERROR_SOURCE_INACTIVE,
                new IllegalStateException("no camera: the video source is inactive"))));
        return recording;
    }
}
