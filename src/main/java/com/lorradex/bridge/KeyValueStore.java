/*
 * Contract for a string-keyed store with typed getters and a string setter.
 */
package com.lorradex.bridge;

public interface KeyValueStore {
    String get(String str);

    boolean getBoolean(String str);

    int getInt(String str);

    long getLong(String str);

    void set(String str, String str2);
}
