package com.amap.api.col.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holder whose fields c and d hold what the constructor used puts there (its callers cast them).
 * The no-argument constructor makes the cache state that App.onLowMemory clears: d the cached
 * entries by key (ConcurrentHashMap), c their count (AtomicInteger). Whoever adds or removes an
 * entry updates both, so c matches the size of d.
 */
public final class x_2 {
    public Object c;
    public Object d;

    public x_2() {
        this.c = new AtomicInteger();
        this.d = new ConcurrentHashMap<>();
    }
}
