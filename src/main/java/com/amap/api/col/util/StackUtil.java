/*
 * Helps decide whether a stack-trace line belongs to a given SDK.
 */
package com.amap.api.col.util;

import java.util.Vector;

public  abstract class StackUtil{

    public static long lastErrorTime;
    public static final Vector lock = new Vector();

    /**
     * 判断堆栈是否包含此sdk下的方法
     */
    public static boolean matchesSdkStack(String[] sdks, String stackTrack) {
        // Returns true when the trimmed line starts with "at ", contains one of the sdks followed
        // by '.', ends with ')', and does not mention uncaughtException. A null line, empty sdks,
        // or an error such as null sdks gives false.
        if (stackTrack == null) {
            return false;
        }
        try {
            for (String sdk : sdks) {
                String item = stackTrack.trim();
                if (item.startsWith("at ")
                        && item.contains(sdk + ".")
                        && item.endsWith(")")
                        && !item.contains("uncaughtException")) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
