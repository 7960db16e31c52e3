/*
 * Marker interface with no methods, letting the token enums be handled as one type.
 */
package com.lorradex.expression;

public interface Token {
}
