/*
 * Null check that returns its argument unchanged; throwing null raises a NullPointerException.
 */
package com.lorradex.wx;

import com.lorradex.si.ClassInfo;

@ClassInfo(values = {0, 1, 169, 68})
public final class Preconditions {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw null;
        }
        return value;
    }

}
