/*
 * Holds the collaborators an image engine reads through the ImageLoaderComponent interface, with
 * each getter returning one public field unchanged. The nested builder is the only route to an
 * instance: build passes the builder to the private constructor, which copies each builder field
 * across through static accessors. A component left unset stays null, and for all but the cache
 * directory provider the engine then falls back to a default of its own. The builder has setters
 * for only the cache directory provider, the executor and the loader, so the other components can
 * be set only through its public fields.
 */
package com.lorradex.wx;

import android.content.Context;

import com.lorradex.dm.BitmapCache;
import com.lorradex.dm.ByteArrayCache;
import com.lorradex.dm.CacheDirProvider;
import com.lorradex.dm.CacheKeyFactory;
import com.lorradex.dm.CacheSettings;
import com.lorradex.dm.ExecutorProvider;
import com.lorradex.dm.ImageLoaderComponent;
import com.lorradex.dm.RequestLoader;
import com.lorradex.dm.StreamCache;
import com.lorradex.si.ClassInfo;

import java.util.concurrent.ExecutorService;

@ClassInfo(values = {0, 1, 169, 29})
public class ImageConfig implements ImageLoaderComponent {
    public CacheKeyFactory fetcher;
    public ExecutorService executor;
    public CacheSettings bitmapPool;
    public RequestLoader decoder;
    public BitmapCache memoryCache;
    public ByteArrayCache rawMemoryCache;
    public StreamCache diskCache;
    public CacheDirProvider cacheDirProvider;
    public ExecutorProvider executorProvider;

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public CacheSettings getCacheSettings() {
        return bitmapPool;
    }

    @Override
    public CacheKeyFactory getKeyFactory() {
        return fetcher;
    }

    @Override
    public ByteArrayCache getByteArrayCache() {
        return rawMemoryCache;
    }

    @Override
    public StreamCache getStreamCache() {
        return diskCache;
    }

    @Override
    public CacheDirProvider getCacheConfig() {
        return cacheDirProvider;
    }

    @Override
    public RequestLoader getLoader() {
        return decoder;
    }

    @Override
    public BitmapCache getBitmapCache() {
        return memoryCache;
    }

    // Returns the ExecutorProvider, not the RequestLoader; the engine asks it for an executor
    // before using its own.
    @Override
    public ExecutorProvider getDecoder() {
        return executorProvider;
    }

    // Copies all nine builder fields with no checks, so nulls pass straight through to the
    // getters.
    private ImageConfig(ImageConfigBuilder builder) {
        this.fetcher = ImageConfigBuilder.getFetcher(builder);
        this.executor = ImageConfigBuilder.getExecutor(builder);
        this.decoder = ImageConfigBuilder.getDecoder(builder);
        this.memoryCache = ImageConfigBuilder.getMemoryCache(builder);
        this.rawMemoryCache = ImageConfigBuilder.getRawMemoryCache(builder);
        this.diskCache = ImageConfigBuilder.getDiskCache(builder);
        this.cacheDirProvider = ImageConfigBuilder.getCacheDirProvider(builder);
        this.bitmapPool = ImageConfigBuilder.getBitmapPool(builder);
        this.executorProvider = ImageConfigBuilder.getExecutorProvider(builder);
    }

    // The context is not used. The config comes from an empty builder, so every component is null
    // and the engine supplies its own defaults.
    public static ImageConfig create(Context context) {
        return new ImageConfigBuilder().build();
    }

    // Mutable and not reused by the config: build reads the fields once, so later changes to the
    // builder do not reach an ImageConfig that was already built.
    @ClassInfo(values = {0, 1, 169, 61})
    public static class ImageConfigBuilder {
        public ExecutorService executor;
        public CacheSettings bitmapPool;
        public CacheKeyFactory fetcher;
        public BitmapCache memoryCache;
        public ByteArrayCache rawMemoryCache;
        public StreamCache diskCache;
        public CacheDirProvider cacheDirProvider;
        public ExecutorProvider executorProvider;
        public RequestLoader decoder;

        // Each setter returns the builder so calls can be chained before build.
        public ImageConfigBuilder setCacheDirProvider(CacheDirProvider provider) {
            cacheDirProvider = provider;
            return this;
        }

        public ImageConfigBuilder setExecutor(ExecutorService executor) {
            this.executor = executor;
            return this;
        }


        public ImageConfigBuilder setDecoder(RequestLoader decoder) {
            this.decoder = decoder;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }

        // These static accessors exist so the private ImageConfig constructor can read a builder;
        // they return the fields as they are.
        public static BitmapCache getMemoryCache(ImageConfigBuilder builder) {
            return builder.memoryCache;
        }

        public static CacheSettings getBitmapPool(ImageConfigBuilder builder) {
            return builder.bitmapPool;
        }

        public static ByteArrayCache getRawMemoryCache(ImageConfigBuilder builder) {
            return builder.rawMemoryCache;
        }

        public static StreamCache getDiskCache(ImageConfigBuilder builder) {
            return builder.diskCache;
        }

        public static ExecutorService getExecutor(ImageConfigBuilder builder) {
            return builder.executor;
        }

        public static CacheKeyFactory getFetcher(ImageConfigBuilder builder) {
            return builder.fetcher;
        }

        public static CacheDirProvider getCacheDirProvider(ImageConfigBuilder builder) {
            return builder.cacheDirProvider;
        }

        public static RequestLoader getDecoder(ImageConfigBuilder builder) {
            return builder.decoder;
        }

        public static ExecutorProvider getExecutorProvider(ImageConfigBuilder builder) {
            return builder.executorProvider;
        }
    }

}
