/*
 * SDK-wide settings and services an engine draws on: flags, region and app key, executors and a
 * Looper, a cache, a logger and string lookups. getGuard supplies an AdRequestConfig, parseItem
 * turns JSON into an AdItem, and merge combines two JSON objects.
 */
package com.lorradex.sdk;

import android.content.Context;
import android.os.Looper;

import com.lorradex.log.Logger;
import com.lorradex.core.CacheStore;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface SdkSettings {
    AdItem parseItem(JSONObject json);

    boolean isEnabled();

    boolean isDebug();

    int getMaxRetries();

    Executor getWorker();

    Executor getExecutor();

    boolean isCacheEnabled();

    boolean isCompressed();

    String getRegion();

    String getAppKey();

    boolean isReady();

    void merge(JSONObject target, JSONObject source);

    Looper getLooper();

    CacheStore getCache();

    AdRequestConfig getGuard();

    Logger getLogger();

    boolean isTestMode();

    String getString(String name);

    String getValue(String key);

    boolean isOnline(Context context);
}
