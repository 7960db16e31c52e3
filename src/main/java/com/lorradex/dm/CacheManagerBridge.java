/*
 * Works only as the sending side, since it has no delegate and no apply of its own. Each method
 * packs its arguments into a SparseArray, hands it to the channel and casts whatever comes back to
 * its declared return type. The four clearing calls use codes 5, 2, 4 and 3. The receiver must
 * follow the same table and slot layout.
 */
package com.lorradex.dm;

import android.util.SparseArray;

import com.lorradex.lk.ATSKeep;
import com.lorradex.si.ClassInfo;

import java.io.InputStream;
import java.util.function.Function;

import qa.IntentExtrasPutter;

// Sends CacheManager calls over a Function channel; slot 0 of each SparseArray holds the call code.
@ClassInfo(value = {0, 1, 1581, 92})
@ATSKeep
public class CacheManagerBridge implements CacheManager {
    public Function channel;

    public CacheManagerBridge(Function function) {
        this.channel = function;
    }

    public void clearAllCache() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 5);
        this.channel.apply(sparseArray);
    }

    public void clearCache(double d) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 2);
        // The double is boxed into slot 1, so the receiver must read it back as a Double.
        sparseArray.put(1, Double.valueOf(d));
        this.channel.apply(sparseArray);
    }

    public void clearDiskCache(double d) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 4);
        sparseArray.put(1, Double.valueOf(d));
        this.channel.apply(sparseArray);
    }

    @Override
    public void clearMemoryCache(double d) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 3);
        sparseArray.put(1, Double.valueOf(d));
        this.channel.apply(sparseArray);
    }

    @Override
    public CacheEntry from(String str) {
        Object requestBuilder;
        SparseArray sparseArray = new SparseArray();
        IntentExtrasPutter.putStringEntries(1, sparseArray, 0, 1, str);
        // A non-null reply is taken to be a Function and wrapped in a RequestBuilder, which is
        // then cast to CacheEntry; a null reply is returned as null.
        Object result = this.channel.apply(sparseArray);
        if (result == null) {
            requestBuilder = result;
        } else {
            requestBuilder = new RequestBuilder((Function) result);
        }
        return (CacheEntry) requestBuilder;
    }

    @Override
    public InputStream getCacheStream(String str, String str2) {
        SparseArray sparseArray = new SparseArray();
        IntentExtrasPutter.putStringEntries(6, sparseArray, 0, 1, str);
        // str2 goes into slot 2 after the helper call has filled the earlier slots.
        sparseArray.put(2, str2);
        return (InputStream) this.channel.apply(sparseArray);
    }

    public InputStream getDiskCacheStream(String str, String str2, String str3) {
        SparseArray sparseArray = new SparseArray();
        IntentExtrasPutter.putStringEntries(7, sparseArray, 0, 1, str);
        sparseArray.put(2, str2);
        sparseArray.put(3, str3);
        return (InputStream) this.channel.apply(sparseArray);
    }

    public boolean hasDiskCache(String str, String str2, String str3) {
        SparseArray sparseArray = new SparseArray();
        IntentExtrasPutter.putStringEntries(8, sparseArray, 0, 1, str);
        sparseArray.put(2, str2);
        sparseArray.put(3, str3);
        // Unboxing throws a NullPointerException if the receiver returns null instead of a
        // Boolean.
        return ((Boolean) this.channel.apply(sparseArray)).booleanValue();
    }
}
