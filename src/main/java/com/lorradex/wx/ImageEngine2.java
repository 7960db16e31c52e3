/*
 * Resolves the components an image pipeline needs, preferring what the configuration supplies and
 * otherwise building a default on first request. The key factory, loader and cache settings are
 * single instances cached in fields. Memory, raw-byte and disk caches are kept one per cache
 * directory, keyed by the directory's path string, and each is created on its first lookup. A null
 * provider falls back to the default directory provider, and a file path is turned into its
 * provider before the disk cache lookup. The loader facade reads these cache maps to trim, clear
 * and search across every directory.
 */
package com.lorradex.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lorradex.dm.BitmapCache;
import com.lorradex.dm.ByteArrayCache;
import com.lorradex.dm.CacheDirProvider;
import com.lorradex.dm.CacheKeyFactory;
import com.lorradex.dm.CacheSettings;
import com.lorradex.dm.ExecutorProvider;
import com.lorradex.dm.ImageLoaderComponent;
import com.lorradex.dm.RequestLoader;
import com.lorradex.dm.StreamCache;
import com.lorradex.fw.CacheDirs;
import com.lorradex.hs.RequestParams;
import com.lorradex.obv.DefaultLoader;
import com.lorradex.rh.DiskStreamCache;
import com.lorradex.si.ClassInfo;
import com.lorradex.sn.ByteArrayCaches;
import com.lorradex.sn.MemoryCaches;
import com.lorradex.zfo.DefaultExecutors;
import com.lorradex.zfo.DefaultKeyFactory;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

@ClassInfo(values = {0, 1, 169, 36})
public class ImageEngine2 {
    public Map<String, List<ImageRequest>> requests = new ConcurrentHashMap();
    // Caches below are keyed by cache directory path.
    public Map<String, BitmapCache> memoryCaches = new HashMap();
    public Map<String, ByteArrayCache> rawMemoryCaches = new HashMap();
    public Map<String, StreamCache> diskCaches = new HashMap();
    public final ImageLoaderComponent config;
    public CacheKeyFactory fetcher;
    public ExecutorService executor;
    public RequestLoader decoder;
    public CacheSettings bitmapPool;

    // A null config makes checkNotNull throw before CacheDirs.init runs. CacheDirs is initialised
    // here, before any lookup can call its defaultProvider or forFile.
    public ImageEngine2(Context context, ImageLoaderComponent config) {
        this.config = Preconditions.checkNotNull(config);
        CacheDirs.init(context, config.getCacheConfig());
    }

    private CacheKeyFactory createFetcher() {
        CacheKeyFactory fetcher = config.getKeyFactory();
        if (fetcher != null) {
            return fetcher;
        }
        return DefaultKeyFactory.create();
    }

    private StreamCache createDiskCache(CacheDirProvider provider) {
        StreamCache diskCache = config.getStreamCache();
        if (diskCache != null) {
            return diskCache;
        }
        // The default disk cache takes its directory and size from the provider and runs on the
        // executor returned by getExecutor.
        return new DiskStreamCache(provider.getCacheDir(), provider.getFileCacheSize(), getExecutor());
    }

    private ExecutorService createExecutor() {
        ExecutorService service = config.getExecutor();
        if (service != null) {
            return service;
        }
        return DefaultExecutors.create();
    }

    private CacheSettings createBitmapPool() {
        CacheSettings pool = config.getCacheSettings();
        if (pool != null) {
            return pool;
        }
        return new DefaultBitmapPool();
    }

    private RequestLoader createDecoder() {
        RequestLoader loader = config.getLoader();
        if (loader != null) {
            return loader;
        }
        return DefaultLoader.create();
    }

    private BitmapCache createMemoryCache(CacheDirProvider config) {
        BitmapCache cache = this.config.getBitmapCache();
        if (cache != null) {
            // A supplied bitmap cache is passed through MemoryCaches.wrap, while a default one is
            // sized from the provider of the directory being looked up.
            return MemoryCaches.wrap(cache);
        }
        return MemoryCaches.create(config.getMemoryCacheSize());
    }

    private ByteArrayCache createRawMemoryCache(CacheDirProvider config) {
        ByteArrayCache cache = this.config.getByteArrayCache();
        if (cache != null) {
            // The supplied raw cache is returned for every directory, so all path keys map to this
            // one instance and getRawMemoryCaches lists it once per directory.
            return cache;
        }
        return ByteArrayCaches.create(config.getRawMemoryCacheSize());
    }

    public Collection<ByteArrayCache> getRawMemoryCaches() {
        return rawMemoryCaches.values();
    }

    public CacheSettings getBitmapPool() {
        if (bitmapPool == null) {
            bitmapPool = createBitmapPool();
        }
        return bitmapPool;
    }

    public Collection<BitmapCache> getMemoryCaches() {
        return memoryCaches.values();
    }

    public Map<String, List<ImageRequest>> getRequests() {
        return requests;
    }

    public Collection<StreamCache> getDiskCaches() {
        return diskCaches.values();
    }

    public ByteArrayCache getRawMemoryCache(CacheDirProvider provider) {
        if (provider == null) {
            provider = CacheDirs.defaultProvider();
        }
        // Only the directory path forms the key, so the first provider seen for a directory fixes
        // the cache's size. For example, a provider for /x with size 10 followed by one for /x
        // with size 20 returns the size-10 cache both times.
        String path = provider.getCacheDir().toString();
        ByteArrayCache cache = rawMemoryCaches.get(path);
        if (cache == null) {
            cache = createRawMemoryCache(provider);
            rawMemoryCaches.put(path, cache);
        }
        return cache;
    }

    public BitmapCache getMemoryCache(CacheDirProvider provider) {
        if (provider == null) {
            provider = CacheDirs.defaultProvider();
        }
        String path = provider.getCacheDir().toString();
        BitmapCache cache = memoryCaches.get(path);
        if (cache == null) {
            cache = createMemoryCache(provider);
            memoryCaches.put(path, cache);
        }
        return cache;
    }

    public StreamCache getDiskCache(CacheDirProvider provider) {
        if (provider == null) {
            provider = CacheDirs.defaultProvider();
        }
        String path = provider.getCacheDir().toString();
        StreamCache cache = diskCaches.get(path);
        if (cache == null) {
            cache = createDiskCache(provider);
            diskCaches.put(path, cache);
        }
        return cache;
    }

    public ExecutorService getExecutor() {
        // An executor from the config's ExecutorProvider wins on every call and is never cached.
        // Only the fallback is stored in the field, so it is created at most once.
        ExecutorProvider decoder = this.config.getDecoder();
        if (decoder != null) {
            ExecutorService executor = decoder.getExecutor();
            if (executor != null) {
                return executor;
            }
        }

        if (executor == null) {
            executor = createExecutor();
        }
        return executor;
    }

    public CacheKeyFactory getFetcher() {
        if (fetcher == null) {
            fetcher = createFetcher();
        }
        return fetcher;
    }

    public RequestLoader getDecoder() {
        if (decoder == null) {
            decoder = createDecoder();
        }
        return decoder;
    }

    public StreamCache getDiskCacheForPath(String path) {
        // Maps the file to its directory provider, so paths within the same directory resolve to
        // the same disk cache. A cache is created and registered if none exists yet.
        CacheDirProvider provider = CacheDirs.forFile(new File(path));
        return getDiskCache(provider);
    }

    // A request with no scale type or bitmap config gets the RequestParams defaults; size and
    // cache flags are copied as they are.
    public RequestParams createRequestParams(ImageRequest request) {
        ImageView.ScaleType scaleType = request.getScaleType();
        if (scaleType == null) {
            scaleType = RequestParams.DEFAULT_SCALE_TYPE;
        }
        Bitmap.Config config = request.getBitmapConfig();
        if (config == null) {
            config = RequestParams.DEFAULT_CONFIG;
        }
        return new RequestParams(request.getWidth(), request.getHeight(), scaleType, config, request.isMemoryCacheEnabled(), request.isDiskCacheEnabled());
    }

}
