/*
 * Stand-in for PictureSelector (not served): whether a style value was set (0 means not set).
 */
package com.luck.picture.lib.utils;

public final class StyleUtils {
    private StyleUtils() {
    }

    public static boolean checkStyleValidity(int value) {
        return value != 0;
    }
}
