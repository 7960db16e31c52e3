/*
 * Stand-in for com.loc.g2, a short-named (R8) helper class of the AMap location SDK (not served) that
 * the app calls: argument/state checks, a null-safe equality, text normalising, a null check and a log line.
 */
package com.loc;

import android.util.Log;

public final class g2 {
    private g2() {
    }

    /** Normalises a piece of text: runs of white space (line breaks included) become one space, ends trimmed. */
    public static String J(String text) {
        return text == null ? "" : text.replaceAll("\\s+", " ").trim();
    }

    /** Null-safe equality. */
    public static boolean B(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** State check: throws IllegalStateException when false. */
    public static void r(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Argument check: throws IllegalArgumentException when false. */
    public static void o(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Logs a warning under the given tag. */
    public static void k(String tag, String message) {
        Log.w(tag, message);
    }

    /** Null check: answers the reference, throws NullPointerException when it is null. */
    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
