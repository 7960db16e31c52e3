/*
 * Declares one no-argument reset method for implementing classes to provide.
 */
package com.lorradex.interact;

public interface Resettable {
    void reset();
}
