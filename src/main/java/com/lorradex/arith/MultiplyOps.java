package com.lorradex.arith;

/**
 * Number multiplication, promoted as in {@link AddOps}.
 */
public final class MultiplyOps {
    private MultiplyOps() {}

    public static Number multiply(Number a, Number b) {
        if (AddOps.floating(a, b)) return a.doubleValue() * b.doubleValue();
        if (AddOps.wide(a, b)) return a.longValue() * b.longValue();
        return a.intValue() * b.intValue();
    }
}
