package com.lorradex.arith;

/**
 * Number division (whole numbers divide whole and throw ArithmeticException on a zero divisor), promoted as in {@link AddOps}.
 */
public final class DivideOps {
    private DivideOps() {}

    public static Number divide(Number a, Number b) {
        if (AddOps.floating(a, b)) return a.doubleValue() / b.doubleValue();
        if (AddOps.wide(a, b)) return a.longValue() / b.longValue();
        return a.intValue() / b.intValue();
    }
}
