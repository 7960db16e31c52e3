/*
 * Declares memory cache trimming, entry lookup by string and cached stream access.
 */
package com.lorradex.dm;

import java.io.InputStream;

public interface CacheManager {
    void clearMemoryCache(double d);

    CacheEntry from(String str);

    InputStream getCacheStream(String str, String str2);
}
