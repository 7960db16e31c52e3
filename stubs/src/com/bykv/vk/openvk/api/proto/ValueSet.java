/*
 * Stand-in for the Pangle (CSJ) ads SDK's ValueSet (com.bykv plugin protocol; not served): typed
 * values by int key, as the SDK and its plugins pass them.
 */
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);

    int intValue(int key, int defaultValue);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean defaultValue);

    double doubleValue(int key);

    String stringValue(int key);

    String stringValue(int key, String defaultValue);

    <T> T[] arrayValue(int key, Class<T> type);

    /** All values by key. */
    SparseArray<Object> sparseArray();
}
