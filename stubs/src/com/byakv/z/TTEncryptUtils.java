/*
 * Stand-in for the Pangle (CSJ) ads SDK's TTEncryptUtils (not served; native). The stand-in has no
 * native cipher, so getDA0Result answers null, as the real one does when it cannot encrypt.
 */
package com.byakv.z;

public final class TTEncryptUtils {
    private TTEncryptUtils() {
    }

    public static String getDA0Result(String value) {
        return null;
    }
}
