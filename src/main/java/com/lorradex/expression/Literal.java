/*
 * Defines the true, false and null literal tokens with a case-insensitive name lookup, storing
 * each key in lower case.
 */
package com.lorradex.expression;

import java.util.HashMap;
import java.util.Map;

public enum Literal implements Token {

    /*
     * true
     */
    TRUE,

    /*
     * false
     */
    FALSE,

    /*
     * null
     */
    NULL;

    public static final Map<String, Literal> byName;

    static {
        byName = new HashMap<>(128);
        for (Literal value : Literal.values()) {
            byName.put(value.name().toLowerCase(), value);
        }
    }

    public static Literal fromName(String name) {
        // Lowercasing the input lets "True" or "NULL" match; unknown names return null, and a null
        // name throws.
        return byName.get(name.toLowerCase());
    }
}
