/*
 * Declares a cache contract: set a root, fetch per-category directory paths, check cached size or
 * video presence, and clear.
 */
package com.lorradex.cache;

public interface CacheManager {
    void setRootDir(String rootDir);

    String getBrandCacheDir();

    String getSplashCacheDir();

    String getOtherCacheDir();

    String getRewardFullCacheDir();

    long getCachedSize(CacheItem cacheItem);

    public void clearCache();

    boolean isVideoCached(CacheItem cacheItem);
}
