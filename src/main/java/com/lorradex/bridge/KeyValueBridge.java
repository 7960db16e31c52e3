/*
 * Implements KeyValueStore over a Function handler. Each call hands a code and the key string to a
 * helper, set also puts the value at key 2, and the reply is cast. The codes are 1 for get, 2 for
 * getInt, 3 for getLong, 4 for getBoolean and 5 for set.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.keep.ATSKeep;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

import qa.IntentExtrasPutter;

@ClassInfo(value = {0, 1, 764, 117})
@ATSKeep
public class KeyValueBridge implements KeyValueStore {
    public Function handler;

    public KeyValueBridge(Function handler) {
        this.handler = handler;
    }

    @Override
    public boolean getBoolean(String key) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(4, args, 0, 1, key);
        // The primitive getters unbox the reply, so a null reply throws NullPointerException and a
        // reply of another boxed type throws ClassCastException; getLong needs a Long, not an
        // Integer.
        return ((Boolean) this.handler.apply(args)).booleanValue();
    }

    @Override
    public long getLong(String key) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(3, args, 0, 1, key);
        return ((Long) this.handler.apply(args)).longValue();
    }

    @Override
    public String get(String key) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(1, args, 0, 1, key);
        return (String) this.handler.apply(args);
    }

    @Override
    public void set(String key, String value) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(5, args, 0, 1, key);
        args.put(2, value);
        this.handler.apply(args);
    }

    @Override
    public int getInt(String key) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(2, args, 0, 1, key);
        return ((Integer) this.handler.apply(args)).intValue();
    }
}
