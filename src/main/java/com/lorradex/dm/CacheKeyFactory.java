/*
 * Derives separate disk and memory cache keys from an image request.
 */
package com.lorradex.dm;

public interface CacheKeyFactory {
    String getDiskCacheKey(ImageRequest imageRequest);

    String getMemoryCacheKey(ImageRequest imageRequest);
}
