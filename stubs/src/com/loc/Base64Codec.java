/*
 * Stand-in for com.loc.Base64Codec, the AMap location SDK's Base64 helper (internal; not served).
 */
package com.loc;

import android.util.Base64;

public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
