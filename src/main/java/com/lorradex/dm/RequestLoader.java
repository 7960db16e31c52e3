/*
 * Performs a load request and returns its typed result.
 */
package com.lorradex.dm;

public interface RequestLoader<T extends LoadResult> {
    T call(LoadRequest loadRequest);
}
