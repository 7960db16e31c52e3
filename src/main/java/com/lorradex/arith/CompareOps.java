package com.lorradex.arith;

/**
 * left &lt; right by value. A left side that is no Number is read from its text (a bound
 * string such as "12"); text that is no number throws NumberFormatException.
 */
public final class CompareOps {
    private CompareOps() {}

    static Number number(Object value) {
        return value instanceof Number ? (Number) value : Double.valueOf(value.toString());
    }

    public static Boolean lessThan(Object left, Number right) {
        Number a = number(left);
        if (AddOps.floating(a, right)) return a.doubleValue() < right.doubleValue();
        return a.longValue() < right.longValue();
    }
}
