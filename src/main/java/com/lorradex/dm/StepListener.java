/*
 * Notified when a named step of an image request starts and ends.
 */
package com.lorradex.dm;

public interface StepListener {
    void onStepStart(String name, ImageRequest request);

    void onStepEnd(String name, ImageRequest request);
}
