/*
 * Generic cache contract covering a membership test, lookup, insert and trimming by a double.
 */
package com.lorradex.dm;

public interface KeyValueCache<K, V> {
    boolean contains(K k);

    V get(K k);

    void trimToSize(double d);

    boolean put(K k, V v);
}
