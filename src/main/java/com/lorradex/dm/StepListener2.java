/*
 * Receives a step number together with an untyped load result.
 */
package com.lorradex.dm;

public interface StepListener2 {
    void onStep(int i, Object loadResult);
}
