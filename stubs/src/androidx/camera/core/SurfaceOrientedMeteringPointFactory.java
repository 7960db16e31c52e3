/*
 * Stand-in for CameraX's SurfaceOrientedMeteringPointFactory (not served; hardware): turns a point on
 * a surface of the given size into a normalised metering point.
 */
package androidx.camera.core;

public class SurfaceOrientedMeteringPointFactory {
    private final float width;
    private final float height;

    public SurfaceOrientedMeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0f, height > 0 ? y / height : 0f);
    }
}
