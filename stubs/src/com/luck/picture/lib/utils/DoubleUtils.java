/*
 * Stand-in for PictureSelector (not served): guards against a second tap within 600 ms.
 */
package com.luck.picture.lib.utils;

public final class DoubleUtils {
    private static final long TIME = 600;
    private static long lastClickTime;

    private DoubleUtils() {
    }

    /** True if the previous accepted tap was less than 600 ms ago; otherwise records this one. */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
