/*
 * Defines the punctuation tokens of an expression and a static map from each symbol string to its
 * constant, built once when the enum is initialized.
 */
package com.lorradex.expression;

import java.util.HashMap;
import java.util.Map;

public enum Delimiter implements Token {
    LEFT_PAREN("("),

    RIGHT_PAREN(")"),

    LEFT_BRACKET("["),

    RIGHT_BRACKET("]"),

    COMMA(",");


    public static final Map<String, Delimiter> bySymbol;

    static {
        bySymbol = new HashMap<>(128);
        for (Delimiter delimiter : Delimiter.values()) {
            // Every symbol is distinct, so no entry overwrites another; looking up an unlisted
            // string returns null.
            bySymbol.put(delimiter.getSymbol(), delimiter);
        }
    }

    public final String symbol;

    Delimiter(String symbol) {
        this.symbol = symbol;
    }

    public static boolean isDelimiter(Token token) {
        return token instanceof Delimiter;
    }

    public String getSymbol() {
        return symbol;
    }
}
