/*
 * Stand-in for com.xiaomi.push.aa_2, a short-named (R8) collection helper of the Xiaomi push SDK (not
 * served): a(collection) = null or empty.
 */
package com.xiaomi.push;

import java.util.Collection;

public final class aa_2 {
    private aa_2() {
    }

    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
