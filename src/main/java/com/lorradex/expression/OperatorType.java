package com.lorradex.expression;

/**
 * The binary operators of template expressions, each with the symbol it is written with.
 */
public enum OperatorType implements Token {
    PLUS("+"),
    MINUS("-"),
    MULTI("*"),
    DIVISION("/"),
    MOD("%"),
    EQ("=="),
    NOT_EQ("!="),
    GT(">"),
    GT_EQ(">="),
    LT("<"),
    LT_EQ("<="),
    DOUBLE_AMP("&&"),
    DOUBLE_BAR("||");

    public final String symbol;

    OperatorType(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
