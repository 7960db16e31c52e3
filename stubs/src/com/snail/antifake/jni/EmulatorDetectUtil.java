/*
 * Stand-in for the emulator check com.snail.antifake (not served; native). a() answers whether the
 * device is an emulator; the stand-in reads the Build markers an emulator image carries (generic
 * fingerprint, goldfish/ranchu hardware, SDK model names) instead of probing the CPU natively.
 */
package com.snail.antifake.jni;

import android.os.Build;

public final class EmulatorDetectUtil {
    private EmulatorDetectUtil() {
    }

    public static boolean a() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.equals("goldfish") || hardware.equals("ranchu");
    }
}
