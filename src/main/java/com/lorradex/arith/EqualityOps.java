package com.lorradex.arith;

/**
 * Equality of two numbers by value, whatever their boxes: Integer 1, Long 1 and Double 1.0 are equal.
 */
public final class EqualityOps {
    private EqualityOps() {}

    public static boolean numericEquals(Number a, Number b) {
        if (AddOps.floating(a, b)) return a.doubleValue() == b.doubleValue();
        return a.longValue() == b.longValue();
    }
}
