/*
 * A process-wide cache from strings to cache entries, backed by a BoundedCache that starts at
 * capacity 20. It is reached through the static instance.
 */
package com.lorradex.text;

import com.lorradex.annotation.ClassInfo;
import com.bytedance.component.sdk.annotation.RestrictTo;

@ClassInfo(value = {0, 1, 1241, 29})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class GlyphCache {
    public final com.lorradex.cache.BoundedCache<String, com.lorradex.cache.CacheEntry> cache = new com.lorradex.cache.BoundedCache<>(20);
    // An eager singleton created at class load; getInstance always returns this same object.
    public static final GlyphCache instance = new GlyphCache();

    public static GlyphCache getInstance() {
        return instance;
    }

    public com.lorradex.cache.CacheEntry getGlyph(String character) {
        // Null keys are never looked up or stored: a get returns null, and a put is silently
        // skipped.
        if (character == null) {
            return null;
        }
        return cache.get(character);
    }

    public void putGlyph(String character, com.lorradex.cache.CacheEntry cacheEntry) {
        if (character == null) {
            return;
        }
        cache.put(character, cacheEntry);
    }

    /** Sets the cache to a new size. */
    public void resizeCache(int size) {
        cache.resize(size);
    }
}
