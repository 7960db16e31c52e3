/*
 * Carries video preload callbacks through a single Function call whose argument is a coded
 * SparseArray. An instance built around a handler turns each listener callback into such an array
 * and passes it on. An instance built around a listener decodes the array in apply and invokes the
 * matching callback. Each constructor sets one field and leaves the other null, so an instance
 * works in only one direction.
 */
package com.lorradex.cache;

import android.util.SparseArray;

import com.lorradex.lk.ATSKeep;
import com.lorradex.si.ClassInfo;

import java.util.function.Function;

import sw.PreloadListener;

@ClassInfo(values = {0, 1, 1373, 484})
@ATSKeep
public class PreloadCallbackRelay implements PreloadListener, Function {
    // Receiving end. Only the listener constructor sets it, and only apply uses it.
    public PreloadListener delegate;
    public Function handler;

    public PreloadCallbackRelay(PreloadListener delegate) {
        this.delegate = delegate;
    }

    public PreloadCallbackRelay(Function handler) {
        this.handler = handler;
    }

    // Key 0 holds the callback code, the following keys hold its arguments.
    @Override
    public Object apply(Object obj) {
        // Key 0 is unboxed, so a missing or non-Integer code throws. An unknown code matches no
        // case, and nothing is called.
        SparseArray arr = (SparseArray) obj;
        switch ((int) arr.get(0)) {
            case 1 -> {
                Object item = arr.get(1);
                int index = (int) arr.get(2);
                // Key 1 arrives as a Function and is rebuilt into a CacheItem; a null item stays
                // null.
                CacheItem cacheItem = item != null ? new RemotePlayerProxy((Function) item) : null;
                delegate.onVideoPreloadSuccess(cacheItem, index);
            }
            case 2 -> {
                Object item = arr.get(1);
                int index = (int) arr.get(2);
                String error = (String) arr.get(3);
                CacheItem cacheItem = item != null ? new RemotePlayerProxy((Function) item) : null;
                delegate.onVideoPreloadFail(cacheItem, index, error);
            }
            case 3 -> {
                Object item = arr.get(1);
                int index = (int) arr.get(2);
                CacheItem cacheItem = item != null ? new RemotePlayerProxy((Function) item) : null;
                delegate.cancel(cacheItem, index);
            }
        }
        return null;
    }

    @Override
    public void cancel(CacheItem video_url, int index) {
        SparseArray arr = new SparseArray();
        arr.put(0, 3);
        if (video_url != null) {
            // The receiving apply casts key 1 to Function, so the proxy wrapper goes in rather
            // than the raw item. A null item is sent as null.
            video_url = new RemotePlayerProxy(video_url);
        }
        arr.put(1, video_url);
        arr.put(2, index);
        handler.apply(arr);
    }

    @Override
    public void onVideoPreloadFail(CacheItem video_url, int index, String error) {
        SparseArray arr = new SparseArray();
        arr.put(0, 2);
        if (video_url != null) {
            video_url = new RemotePlayerProxy(video_url);
        }
        arr.put(1, video_url);
        arr.put(2, index);
        arr.put(3, error);
        handler.apply(arr);
    }

    @Override
    public void onVideoPreloadSuccess(CacheItem video_url, int index) {
        SparseArray arr = new SparseArray();
        arr.put(0, 1);
        if (video_url != null) {
            video_url = new RemotePlayerProxy(video_url);
        }
        arr.put(1, video_url);
        arr.put(2, index);
        handler.apply(arr);
    }
}
