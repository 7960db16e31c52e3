/*
 * Stand-in for CameraX's MeteringPoint (not served; hardware): a normalised point to focus on.
 */
package androidx.camera.core;

public class MeteringPoint {
    private final float x;
    private final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
