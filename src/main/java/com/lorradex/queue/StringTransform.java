/*
 * Single-method contract mapping an input string to a transformed string, so it can be implemented
 * with a lambda.
 */
package com.lorradex.queue;

public interface StringTransform {

    String transform(String actual);
}
