/*
 * Facade over an ImageEngine2 that builds requests and trims, clears and reads the engine's
 * caches. create makes the facade and installs a new engine from the given config, or from a
 * default config when none is given. apply dispatches a SparseArray message to the same operations
 * by action code, so callers can drive the loader through a generic Function. Cache reads search
 * the raw in-memory caches of every directory before the disk caches, while the path-specific
 * calls use only the disk cache for that path. An empty key is derived from the URL with
 * KeyUtils.toKey.
 */
package com.lorradex.wx;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorradex.dm.BitmapCache;
import com.lorradex.dm.ByteArrayCache;
import com.lorradex.dm.CacheManager;
import com.lorradex.dm.ImageLoaderComponent;
import com.lorradex.dm.KeyValueCache;
import com.lorradex.dm.Request;
import com.lorradex.dm.RequestBuilder;
import com.lorradex.dm.StreamCache;
import com.lorradex.util.Logger2;
import com.lorradex.si.ClassInfo;
import com.lorradex.sw.KeyUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.function.Function;

@ClassInfo(values = {0, 1, 169, 39})
public class ImageLoaderImpl implements CacheManager, Function {
    // Set once by init in create; the cache operations check it for null and do nothing when it is
    // unset.
    public volatile ImageEngine2 engine;

    private ImageLoaderImpl() {
    }

    private void init(Context context, ImageLoaderComponent config) {
        // A second init only logs and then replaces the engine, so caches held by the earlier
        // engine are no longer reachable from this facade.
        if (engine != null) {
            Logger2.debug("ImageLoader", "already init!");
        }
        if (config == null) {
            config = ImageConfig.create(context);
        }
        engine = new ImageEngine2(context, config);
    }

    public static CacheManager create(Context context, ImageLoaderComponent config) {
        ImageLoaderImpl loader = new ImageLoaderImpl();
        loader.init(context, config);
        return loader;
    }

    // Index 0 holds the action code, the following indices hold its arguments.
    @Override
    public Object apply(Object msg) {
        SparseArray sparseArray = (SparseArray) msg;
        Object response = null;
        // The code is cast straight to int, so index 0 must hold an Integer. Unknown codes fall
        // through and return null.
        switch ((int) sparseArray.get(0)) {
            case 1: {
                String url = (String) sparseArray.get(1);
                Request request = from(url);
                // Only action 1 yields a RequestBuilder, and only when from produced a request;
                // the trimming and clearing actions return null.
                if (request != null) {
                    RequestBuilder builder = new RequestBuilder(request);
                    response = builder;
                }
            }
            break;
            case 2:
                // The argument must already be a Double: an Integer here would fail the cast
                // instead of being widened.
                double ratio1 = (double) sparseArray.get(1);
                trimAll(ratio1);
                break;
            case 3:
                Double ratio2 = (Double) sparseArray.get(1);
                clearMemoryCache(ratio2);
                break;
            case 4: {
                double ratio3 = (double) sparseArray.get(1);
                trimFileCaches(ratio3);
            }
            break;
            case 5:
                clearAll();
                break;
            case 6: {
                String url = (String) sparseArray.get(1);
                String key = (String) sparseArray.get(2);
                response = getCacheStream(url, key);
            }
            break;
            case 7: {
                String url = (String) sparseArray.get(1);
                String key = (String) sparseArray.get(2);
                String path = (String) sparseArray.get(3);
                response = getFileStream(url, key, path);
            }
            break;
            case 8: {
                String url = (String) sparseArray.get(1);
                String key = (String) sparseArray.get(2);
                String path = (String) sparseArray.get(3);
                response = hasCache(url, key, path);
            }
            break;
        }
        return response;
    }

    @Override
    public void clearMemoryCache(double ratio) {
        if (engine != null) {
            Collection<BitmapCache> values = engine.getMemoryCaches();
            trimCaches(values, ratio);
            Collection<ByteArrayCache> bytes = engine.getRawMemoryCaches();
            trimCaches(bytes, ratio);
        }
    }

    @Override
    public Request from(String str) {
        return new ImageRequest.Factory(engine).from(str);
    }

    @Override
    public InputStream getCacheStream(String url, String key) {
        if (engine != null) {
            // An explicit key wins. If both key and URL are empty, nothing can be looked up and
            // the result is null.
            if (TextUtils.isEmpty(key)) {
                if (TextUtils.isEmpty(url)) {
                    return null;
                } else {
                    key = KeyUtils.toKey(url);
                }
            }
            Collection<ByteArrayCache> raws = engine.getRawMemoryCaches();
            if (raws != null) {
                byte[] bytes = null;
                // The first cache holding the key wins. The caches come from a HashMap's values,
                // so when several hold the key, which one answers is not fixed.
                for (ByteArrayCache cache : raws) {
                    bytes = cache.get(key);
                    if (bytes != null) {
                        break;
                    }
                }
                // Bytes found in memory are served through a ByteArrayInputStream without touching
                // disk.
                if (bytes != null) {
                    return new ByteArrayInputStream(bytes);
                }
            }
            Collection<StreamCache> diskCaches = engine.getDiskCaches();
            if (diskCaches != null) {
                for (StreamCache diskCache : diskCaches) {
                    InputStream in = diskCache.openStream(key);
                    if (in != null) {
                        return in;
                    }
                }
            }
        }
        return null;
    }

    // Memory caches are trimmed before disk caches.
    public void trimAll(double ratio) {
        clearMemoryCache(ratio);
        trimFileCaches(ratio);
    }

    // Accepts any KeyValueCache subtype so that bitmap, raw and stream caches all share one loop;
    // a null collection is skipped.
    private void trimCaches(Collection<? extends KeyValueCache> caches, double ratio) {
        if (caches == null) {
            return;
        }
        for (KeyValueCache bitmapCache : caches) {
            bitmapCache.trimToSize(ratio);
        }
    }

    public void trimFileCaches(double ratio) {
        if (engine != null) {
            Collection<StreamCache> diskCaches = engine.getDiskCaches();
            trimCaches(diskCaches, ratio);
        }
    }

    // Returns false when there is no engine, no path, or neither key nor URL. The lookup goes
    // through getDiskCacheForPath, so checking a new directory registers a disk cache for it in
    // the engine.
    public boolean hasCache(String url, String key, String path) {
        if (engine != null) {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            if (TextUtils.isEmpty(key)) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                } else {
                    key = KeyUtils.toKey(url);
                }
            }
            KeyValueCache diskCache = engine.getDiskCacheForPath(path);
            if (diskCache != null) {
                return diskCache.contains(key);
            }
        }
        return false;
    }

    // Disk caches are trimmed to ratio 0.0 first, then memory, which is the reverse of the order
    // in trimAll.
    public void clearAll() {
        trimFileCaches(0.0);
        clearMemoryCache(0.0);
    }

    // Uses the same checks as hasCache but opens a stream from the path's disk cache alone,
    // without looking in the memory caches.
    public InputStream getFileStream(String url, String key, String path) {
        if (engine != null) {
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            if (TextUtils.isEmpty(key)) {
                if (TextUtils.isEmpty(url)) {
                    return null;
                } else {
                    key = KeyUtils.toKey(url);
                }
            }
            StreamCache diskCache = engine.getDiskCacheForPath(path);
            if (diskCache != null) {
                return diskCache.openStream(key);
            }
        }
        return null;
    }
}
