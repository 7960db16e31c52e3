package com.lorradex.arith;

/**
 * left &gt; right by value; the left side is read as in {@link CompareOps}.
 */
public final class OrderOps {
    private OrderOps() {}

    public static Boolean greaterThan(Object left, Number right) {
        Number a = CompareOps.number(left);
        if (AddOps.floating(a, right)) return a.doubleValue() > right.doubleValue();
        return a.longValue() > right.longValue();
    }
}
