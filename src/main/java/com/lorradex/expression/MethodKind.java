/*
 * Token enum whose single constant marks a method.
 */
package com.lorradex.expression;

public enum MethodKind implements Token {
    METHOD
}
