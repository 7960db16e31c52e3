/*
 * Stand-in for CameraX's FocusMeteringAction (not served; hardware): focus and metering on a point.
 */
package androidx.camera.core;

public final class FocusMeteringAction {
    private final MeteringPoint point;

    private FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public MeteringPoint getMeteringPoint() {
        return point;
    }

    public static class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
