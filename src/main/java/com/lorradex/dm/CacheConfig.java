package com.lorradex.dm;

import java.io.File;

/**
 * Image cache settings: the disk folder and sizes, and which caches are on; as CacheConfigBridge carries them.
 */
public interface CacheConfig {
    File getCacheDir();
    long getFileCacheSize();
    int getMemoryCacheSize();
    int getRawMemoryCacheSize();
    boolean isDiskCache();
    boolean isMemoryCache();
    boolean isQueryAll();
    boolean isRawMemoryCache();
}
