/*
 * Exposes the caches, cache config, key factory, executors and request loader that image loading
 * draws on.
 */
package com.lorradex.dm;

import java.util.concurrent.ExecutorService;

public interface ImageLoaderComponent {
    BitmapCache getBitmapCache();

    ByteArrayCache getByteArrayCache();

    CacheConfig getCacheConfig();

    CacheKeyFactory getCacheKeyFactory();

    CacheSettings getCacheSettings();

    ExecutorProvider getDecoder();

    ExecutorService getExecutor();

    RequestLoader getLoader();

    StreamCache getStreamCache();
}
