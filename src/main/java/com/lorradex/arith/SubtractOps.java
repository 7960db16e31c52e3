package com.lorradex.arith;

/**
 * Number subtraction, promoted as in {@link AddOps}.
 */
public final class SubtractOps {
    private SubtractOps() {}

    public static Number subtract(Number a, Number b) {
        if (AddOps.floating(a, b)) return a.doubleValue() - b.doubleValue();
        if (AddOps.wide(a, b)) return a.longValue() - b.longValue();
        return a.intValue() - b.intValue();
    }
}
