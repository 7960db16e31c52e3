/*
 * Stand-in for com.xiaomi.push.y_2, a short-named (R8) class of the Xiaomi push SDK (not served): the
 * environment type (1 = production).
 */
package com.xiaomi.push;

public final class y_2 {
    private y_2() {
    }

    public static int a_6() {
        return 1;
    }
}
