/*
 * Keeps one HashMap from String keys to values for each class, stored in a SparseArray under the
 * class's hashCode. put creates a class's map on first use, get reads an entry, take reads and
 * removes it, and removeFromAll deletes a key from every map.
 */
package com.lorradex.ads;

import android.util.SparseArray;

import com.sdk.meta.ClassInfo;

import java.util.HashMap;

@ClassInfo(ids = {0, 1, 33, 123})
public class TypedCache {
    public static final SparseArray<HashMap> caches = new SparseArray();

    @SuppressWarnings("unchecked")
    public static <T> T take(String key, Class<T> clazz) {
        // A null class or key, or a class with no map yet, gives null; otherwise the entry is
        // removed, so a second take of the same key returns null.
        if (clazz == null || key == null) {
            return null;
        } else {
            HashMap map = caches.get(clazz.hashCode());
            if (map == null) {
                return null;
            }
            return (T) map.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void put(String key, T value, Class clazz) {
        // Null values are dropped, so put never stores null.
        if (value == null) {
            return;
        }
        int hash = clazz.hashCode();
        HashMap map = caches.get(hash);
        if (map == null) {
            map = new HashMap();
            caches.put(hash, map);
        }
        map.put(key, value);
    }

    public static <T> void removeFromAll(String key) {

        int size = caches.size();

        // Visits every class's map, so the key disappears regardless of which class it was stored
        // under.
        for (int i = 0; i < size; i++) {
            HashMap map = caches.get(caches.keyAt(i));
            if (map != null) {
                map.remove(key);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, Class<T> clazz) {
        if (clazz == null || key == null) {
            return null;
        } else {
            HashMap map = caches.get(clazz.hashCode());
            if (map == null) {
                return null;
            }
            // Unlike take, this leaves the entry in the map.
            return (T) map.get(key);
        }
    }
}
