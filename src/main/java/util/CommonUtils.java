package util;

/**
 * Small number helpers the decoders share.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * The point a fraction of the way from start towards end, moved to begin at origin: origin +
     * fraction * (end - start). With start == origin this is a plain linear interpolation, e.g.
     * interpolate(110, 10, 0.5f, 10) gives 60.
     */
    public static float interpolate(float end, float start, float fraction, float origin) {
        return origin + fraction * (end - start);
    }
}
