/*
 * Holds the configuration an ad engine reads through AdContext. Instances come only from
 * Builder.build(), since the constructor is private; the builder copies its values across, and
 * afterwards setCallback and setLoaded are the only interface methods that change a config. The
 * loaded flag is one AtomicBoolean shared by a builder and every config it builds.
 */
package com.lorradex.sdk;

import android.content.Context;

import com.lorradex.loader.AdLoader;
import com.lorradex.annotation.ClassInfo;

import java.util.concurrent.atomic.AtomicBoolean;

@ClassInfo(
        ids = {0, 1, 370, 35}
)
public class AdConfig implements AdContext {
    public String key;
    public StorageProvider callback;
    // build() replaces this initial object with the builder's instance, so it is discarded for
    // built configs; reads and writes through it are atomic and visible across threads.
    public AtomicBoolean loaded = new AtomicBoolean(false);
    public Context context;
    public AdLoader primaryLoader;
    public AdLoader secondaryLoader;
    public boolean enabled;
    // These defaults never survive, because build() always overwrites timeout and retryCount with
    // the builder's values.
    public int timeout = 200;
    public int retryCount = 10;
    public AdDispatcher dispatcher;
    public AdLoader quaternaryLoader;
    public AdLoader quinaryLoader;
    public AdLoader tertiaryLoader;
    public SdkSettings adSdk;
    public int maxCount = -1;

    private AdConfig() {
    }

    @Override
    public AdDispatcher getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public AdLoader getSecondaryLoader() {
        return this.secondaryLoader;
    }

    @Override
    public AdLoader getQuaternaryLoader() {
        return this.quaternaryLoader;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public AdLoader getQuinaryLoader() {
        return this.quinaryLoader;
    }

    @Override
    public int getMaxCount() {
        return this.maxCount;
    }

    @Override
    public SdkSettings getAdSdk() {
        return this.adSdk;
    }

    // Replaces the callback in this config only; the builder keeps its own reference.
    @Override
    public void setCallback(StorageProvider callback2) {
        this.callback = callback2;
    }

    // Because the flag object is shared, this also changes isLoaded() on other configs from the
    // same builder: with two configs built from one builder, setting one to true makes both report
    // true.
    @Override
    public void setLoaded(boolean loaded2) {
        this.loaded.set(loaded2);
    }

    @Override
    public boolean isLoaded() {
        return this.loaded.get();
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public AdLoader getPrimaryLoader() {
        return this.primaryLoader;
    }

    @Override
    public StorageProvider getCallback() {
        return this.callback;
    }

    @Override
    public AdLoader getTertiaryLoader() {
        return this.tertiaryLoader;
    }

    // Fluent builder: each setter stores one value and returns this, so calls chain, and build()
    // may be called more than once.
    @ClassInfo(
            ids = {0, 1, 370, 189}
    )
    public static class Builder {
        public Context context;
        public AdLoader quinaryLoader;
        public StorageProvider callback;
        public AdDispatcher dispatcher;
        public boolean enabled;
        public SdkSettings adSdk;
        public String key;
        public AdLoader tertiaryLoader;
        public AdLoader primaryLoader;
        public AdLoader secondaryLoader;
        public final AtomicBoolean loaded = new AtomicBoolean(false);
        // timeout and retryCount have no setters, so unless these public fields are assigned
        // directly every built config gets 5000 and 10.
        public int timeout = 5000;
        public int retryCount = 10;
        public int maxCount = -1;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTertiaryLoader(AdLoader tertiaryLoader) {
            this.tertiaryLoader = tertiaryLoader;
            return this;
        }

        public Builder setSecondaryLoader(AdLoader secondaryLoader) {
            this.secondaryLoader = secondaryLoader;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        // This sets the shared flag itself, so it also changes every config already built from
        // this builder.
        public Builder setLoaded(boolean value) {
            loaded.set(value);
            return this;
        }

        public Builder setCallback(StorageProvider callback) {
            this.callback = callback;
            return this;
        }

        public Builder setAdSdk(SdkSettings adSdk) {
            this.adSdk = adSdk;
            return this;
        }

        public Builder setQuinaryLoader(AdLoader quinaryLoader) {
            this.quinaryLoader = quinaryLoader;
            return this;
        }

        public Builder setDispatcher(AdDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public AdConfig build() {
            AdConfig config = new AdConfig();
            config.dispatcher = dispatcher;
            config.quinaryLoader = quinaryLoader;
            config.secondaryLoader = secondaryLoader;
            config.tertiaryLoader = tertiaryLoader;
            config.primaryLoader = primaryLoader;
            config.enabled = enabled;
            config.adSdk = adSdk;
            config.callback = callback;
            // the built config shares this builder's flag instance
            config.loaded = loaded;
            config.key = key;
            config.context = context;
            config.retryCount = retryCount;
            config.timeout = timeout;
            config.maxCount = maxCount;
            return config;
        }
    }
}
