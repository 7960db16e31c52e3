/*
 * Exposes the start, first-frame and end times of a request.
 */
package com.lorradex.dm;

public interface RequestTiming {
    long getEndRequestTime();

    long getFirstFrameTime();

    long getStartRequestTime();
}
