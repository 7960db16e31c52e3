/*
 * Stand-in for PictureSelector (not served): file names stamped with the current time.
 */
package com.luck.picture.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /** prefix + yyyyMMddHHmmssSSS of now, e.g. CROP_20240101120000123. */
    public static String getCreateFileName(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(System.currentTimeMillis());
    }
}
