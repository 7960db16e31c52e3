/*
 * Stand-in for com.loc.y4_2, a short-named (R8) text helper of the AMap location SDK (not served):
 * UTF-8 conversion and lower-case hex (a = the hex digit table).
 */
package com.loc;

import java.nio.charset.StandardCharsets;

public final class y4_2 {
    public static final String[] a = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private y4_2() {
    }

    /** UTF-8 text of the bytes. */
    public static String c(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** UTF-8 bytes of the text. */
    public static byte[] j(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Lower-case hex of the bytes. */
    public static String s(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(a[(b >> 4) & 0xf]).append(a[b & 0xf]);
        }
        return sb.toString();
    }
}
