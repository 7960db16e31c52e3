/*
 * Stand-in for CameraX's Recorder (not served; hardware): the video output that makes recordings.
 */
package androidx.camera.video;

import android.content.Context;

public final class Recorder implements VideoOutput {
    private final QualitySelector qualitySelector;

    private Recorder(QualitySelector qualitySelector) {
        this.qualitySelector = qualitySelector;
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(options);
    }

    public static final class Builder {
        private QualitySelector qualitySelector;

        public Builder setQualitySelector(QualitySelector selector) {
            qualitySelector = selector;
            return this;
        }

        public Recorder build() {
            return new Recorder(qualitySelector);
        }
    }
}
