package com.lorradex.arith;

/**
 * Number remainder (whole numbers throw ArithmeticException on a zero divisor), promoted as in {@link AddOps}.
 */
public final class ModuloOps {
    private ModuloOps() {}

    public static Number modulo(Number a, Number b) {
        if (AddOps.floating(a, b)) return a.doubleValue() % b.doubleValue();
        if (AddOps.wide(a, b)) return a.longValue() % b.longValue();
        return a.intValue() % b.intValue();
    }
}
