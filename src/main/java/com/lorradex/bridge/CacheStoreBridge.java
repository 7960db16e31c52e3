/*
 * Implements CacheStore by sending coded SparseArray requests, codes 1 to 5, through one Function
 * handler. Lookups return null when the handler returns null. Otherwise the result must itself be
 * a Function, which is wrapped in StorageBridge or StorageEncryptorBridge so that later calls go
 * through it.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.keep.ATSKeep;
import com.lorradex.meta.ClassInfo;
import com.lorradex.storage.Storage;
import com.lorradex.storage.StorageBridge;
import com.lorradex.storage.StorageEncryptor;
import com.lorradex.storage.StorageEncryptorBridge;

import java.util.function.Function;

import app.camera.CameraSurfaceHelper;
import qa.IntentExtrasPutter;

@ClassInfo(value = {0, 1, 764, 45})
@ATSKeep
public class CacheStoreBridge implements CacheStore {
    public Function handler;

    public CacheStoreBridge(Function handler) {
        this.handler = handler;
    }

    @Override
    public Storage get(String str) {
        SparseArray args = new SparseArray();
        IntentExtrasPutter.putCodeAndString(1, args, 0, 1, str);
        Object result = this.handler.apply(args);
        // A non-null result that is not a Function throws ClassCastException here.
        return result == null ? null : new StorageBridge((Function) result);
    }

    @Override
    public StorageEncryptor getEncrypt(int key) {
        SparseArray args = new SparseArray();
        CameraSurfaceHelper.putCodeAndInt(3, args, 0, key, 1);
        Object result = this.handler.apply(args);
        return result == null ? null : new StorageEncryptorBridge((Function) result);
    }

    public Storage get(String name, int encryptStrategy) {
        SparseArray args = new SparseArray();
        // Code 2 separates this overload from get(String), which sends code 1; the strategy goes
        // at key 2.
        IntentExtrasPutter.putCodeAndString(2, args, 0, 1, name);
        args.put(2, encryptStrategy);
        Object result = this.handler.apply(args);
        return result == null ? null : new StorageBridge((Function) result);
    }

    @Override
    public void store() {
        SparseArray args = new SparseArray();
        args.put(0, 4);
        this.handler.apply(args);
    }

    // Not declared on CacheStore, so only callers holding this concrete type can send code 5.
    public void clear() {
        SparseArray args = new SparseArray();
        args.put(0, 5);
        this.handler.apply(args);
    }
}
