/*
 * Contract with two setters taking a type, an id and a flag, one of which returns a boolean.
 */
package com.lorradex.bridge;

public interface StateController {
    boolean assertAndSetState(int i, int i2, boolean z);

    void setState(int i, int i2, boolean z);
}
