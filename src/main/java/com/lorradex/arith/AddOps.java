package com.lorradex.arith;

/**
 * Number addition with Java's promotion: any Float or Double operand gives a Double, else any
 * Long gives a Long, else an Integer.
 */
public final class AddOps {
    private AddOps() {}

    static boolean floating(Number a, Number b) {
        return a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float;
    }

    static boolean wide(Number a, Number b) {
        return a instanceof Long || b instanceof Long;
    }

    public static Number add(Number a, Number b) {
        if (floating(a, b)) return a.doubleValue() + b.doubleValue();
        if (wide(a, b)) return a.longValue() + b.longValue();
        return a.intValue() + b.intValue();
    }
}
