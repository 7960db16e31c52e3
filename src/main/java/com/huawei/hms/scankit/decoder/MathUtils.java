/*
 * Small numeric helpers for rounding a float, measuring the straight-line distance between two
 * points and summing an int array.
 */
package com.huawei.hms.scankit.decoder;

public final class MathUtils {
    public static int round(float value) {
        // Rounds half away from zero: 2.5 gives 3 and -2.5 gives -3.
        return (int) (value + (((double) value) < 0.0d ? -0.5f : 0.5f));
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float xDiff = x1 - x2;
        float yDiff = y1 - y2;
        return (float) Math.sqrt((double) ((xDiff * xDiff) + (yDiff * yDiff)));
    }

    public static float distanceInt(int x1, int y1, int x2, int y2) {
        int xDiff = x1 - x2;
        int yDiff = y1 - y2;
        return (float) Math.sqrt((double) ((xDiff * xDiff) + (yDiff * yDiff)));
    }

    public static int sum(int[] values) {
        // An empty array sums to 0.
        int i = 0;
        for (int value : values) {
            i += value;
        }
        return i;
    }
}
