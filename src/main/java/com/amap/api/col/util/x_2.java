package com.amap.api.col.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Cache state: the cached entries by key (d) and their count (c). Whoever adds or removes an
 * entry updates both, so c matches the size of d.
 */
public final class x_2 {
    public final AtomicInteger c = new AtomicInteger();
    public final ConcurrentHashMap<Object, Object> d = new ConcurrentHashMap<>();
}
