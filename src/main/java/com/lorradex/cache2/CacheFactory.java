/*
 * Builds a KvStore through a fluent Builder. Type 2 tries a file store opened from the context,
 * name, native-store flag and version. Every other type, and a file store that comes back null,
 * falls to a default store. That store is either a native store for the name, or one from the
 * factory registered as kv_store_factory. setContext also seeds AppContext, so the first context
 * given here becomes the process-wide one if none was set before.
 */
package com.lorradex.cache2;

import android.content.Context;

import com.lorradex.bridge.KvStoreFactory;
import com.lorradex.filestore.FileStoreFactory;
import com.lorradex.kv.KvStore;
import com.lorradex.meta.ClassInfo;
import com.lorradex.nativestore.NativeStoreFactory;
import com.lorradex.registry.ServiceRegistry;

@ClassInfo({0, 1, 2185, 27})
public class CacheFactory {
    @ClassInfo({0, 1, 2185, 171})
    public static class Builder {
        public volatile boolean useNativeStore;
        public volatile String name;
        public volatile int version;
        public volatile int type;
        public volatile Context context;
        // True after a file store opened and false after one came back null. Builds of other types
        // leave it untouched, so it reflects the last type-2 build.
        public volatile boolean initialized;

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setContext(Context context) {
            if (context == null) return this;
            this.context = context.getApplicationContext();
            AppContext.init(this.context);
            return this;
        }

        // Falls back to the default store when the file store cannot be opened.
        private KvStore openCache() {
            KvStore cache2 = FileStoreFactory.create(context, name, useNativeStore, version);
            // Set before the null check and cleared on failure, so after openCache returns it
            // tells whether the file store is the one in use.
            initialized = true;
            if (cache2 == null) {
                initialized = false;
                cache2 = createDefaultCache();
            }
            return cache2;
        }

        private KvStore createDefaultCache() {
            if (useNativeStore) {
                return NativeStoreFactory.create(name);
            }
            // The registry result is cast without a check, so the object registered under that key
            // must be a KvStoreFactory or this throws ClassCastException.
            return ((KvStoreFactory) ServiceRegistry.get("kv_store_factory")).get(name);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setUseNativeStore(boolean val) {
            useNativeStore = val;
            return this;
        }

        // Type 2 opens the file store; any other type uses the default store.
        public KvStore build() {
            // type defaults to 0, so a builder that never had setType called always gets the
            // default store.
            int t = type;
            return t != 2 ? createDefaultCache() : openCache();
        }
    }

}
