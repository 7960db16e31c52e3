package com.lorradex.expression;

/**
 * Token categories. Unlike Literal and Delimiter, these have no lookup by source text.
 */
public enum TokenType implements Token {

    /**
     * internal token
     */
    OPERATOR_RESULT,

    BRACKET,

    VARIABLE,

    PROPERTY,

    METHOD,

    /**
     * String Literal like 'aaa' | 'bbb'
     */
    STRING,

    /**
     * Number Literal like 12 or -123.45
     */
    NUMBER,

    /**
     * Type Literal like true or false or null
     */
    TYPE,

    /**
     * Type Enum Literal
     */
    TYPE_ENUM,

    /**
     * Enum Literal
     */
    ENUM,

    /**
     * constant variable
     */
    CONSTANT;
}
