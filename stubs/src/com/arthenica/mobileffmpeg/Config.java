/*
 * Stand-in for mobile-ffmpeg's Config (not served; native). a(args) runs an FFmpeg command line and
 * answers its return code; there is no FFmpeg here, so every command fails (RETURN_CODE_FAILURE) and
 * writes nothing.
 */
package com.arthenica.mobileffmpeg;

import android.util.Log;

public final class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_FAILURE = 1;

    private Config() {
    }

    public static int a(String[] arguments) {
        Log.w("mobile-ffmpeg", "no FFmpeg in the stand-in: " + String.join(" ", arguments));
        return RETURN_CODE_FAILURE;
    }
}
