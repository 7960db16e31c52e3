/*
 * Stand-in for com.loc.z0, a short-named (R8) device helper of the AMap location SDK (not served):
 * m(context) = the device id (MD5 hex of the Android id, 32 characters); l(context) = the app's key
 * for the location service (package name and the device id).
 */
package com.loc;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class z0 {
    private z0() {
    }

    public static String m(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8));
            return y4_2.s(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String l(Context context) {
        return context.getPackageName() + ":" + m(context);
    }
}
