/*
 * Moves cache configuration reads across a Function boundary. Built with a channel, each getter
 * sends a SparseArray holding only its call code and unboxes the reply. Built with a delegate,
 * apply answers that code by calling the real CacheConfig and boxing the value. Both sides must
 * share one code table, running from 1 for the file cache size to 8 for the raw memory cache flag.
 */
package com.lorradex.dm;

import android.util.SparseArray;

import com.lorradex.lk.ATSKeep;
import com.lorradex.si.ClassInfo;

import java.io.File;
import java.util.function.Function;

// Carries CacheConfig calls over a Function channel; slot 0 of each SparseArray holds the call code.
@ClassInfo(value = {0, 1, 1581, 30})
@ATSKeep
public class CacheConfigBridge implements CacheConfig, Function {
    public CacheConfig delegate;
    public Function channel;

    @Override
    public Object apply(Object obj) {
        // Each case boxes its primitive so it can travel as an Object, and the boxed type must
        // match the cast in the sending getter: Long for case 1, Integer for cases 2 and 7, and
        // Boolean for the flags. A mismatch would give the sender a ClassCastException.
        switch (((Integer) ((SparseArray) obj).get(0)).intValue()) {
            case 1:
                return Long.valueOf(this.delegate.getFileCacheSize());
            case 2:
                return Integer.valueOf(this.delegate.getMemoryCacheSize());
            case 3:
                return Boolean.valueOf(this.delegate.isMemoryCache());
            case 4:
                return Boolean.valueOf(this.delegate.isDiskCache());
            case 5:
                return this.delegate.getCacheDir();
            case 6:
                return Boolean.valueOf(this.delegate.isQueryAll());
            case 7:
                return Integer.valueOf(this.delegate.getRawMemoryCacheSize());
            case 8:
                return Boolean.valueOf(this.delegate.isRawMemoryCache());
            // An unknown code yields null, which every unboxing getter turns into a
            // NullPointerException; only getCacheDir can pass a null reply through.
            default:
                return null;
        }
    }

    public CacheConfigBridge(CacheConfig cacheConfig) {
        this.delegate = cacheConfig;
    }

    public CacheConfigBridge(Function function) {
        this.channel = function;
    }

    @Override
    public File getCacheDir() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 5);
        return (File) this.channel.apply(sparseArray);
    }

    @Override
    public long getFileCacheSize() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        // Unboxing throws if the channel returns null, so the receiving side must answer code 1.
        return ((Long) this.channel.apply(sparseArray)).longValue();
    }

    @Override
    public int getMemoryCacheSize() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 2);
        return ((Integer) this.channel.apply(sparseArray)).intValue();
    }

    @Override
    public int getRawMemoryCacheSize() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 7);
        return ((Integer) this.channel.apply(sparseArray)).intValue();
    }

    @Override
    public boolean isDiskCache() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 4);
        return ((Boolean) this.channel.apply(sparseArray)).booleanValue();
    }

    @Override
    public boolean isMemoryCache() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 3);
        return ((Boolean) this.channel.apply(sparseArray)).booleanValue();
    }

    @Override
    public boolean isQueryAll() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 6);
        return ((Boolean) this.channel.apply(sparseArray)).booleanValue();
    }

    @Override
    public boolean isRawMemoryCache() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 8);
        return ((Boolean) this.channel.apply(sparseArray)).booleanValue();
    }
}
