package com.lorradex.logic;

/**
 * Truth of a template value for &amp;&amp; and ||: null and false are false, a number is true
 * unless zero, a string unless empty, anything else is true.
 */
public final class Truthiness {
    private Truthiness() {}

    public static boolean isTruthy(Object value) {
        if (value == null) return false;
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).doubleValue() != 0;
        if (value instanceof CharSequence) return ((CharSequence) value).length() > 0;
        return true;
    }
}
