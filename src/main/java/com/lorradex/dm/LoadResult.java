/*
 * Loaded data with its headers, key, status code and timing.
 */
package com.lorradex.dm;

import java.util.Map;

public interface LoadResult<T> {
    T getData();

    Map<String, String> getHeaders();

    String getKey();

    int getStatus();

    RequestTiming getTiming();
}
