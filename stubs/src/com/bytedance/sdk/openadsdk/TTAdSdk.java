/*
 * Stand-in for the Pangle (CSJ) ads SDK's TTAdSdk (not served). init keeps the config; start then
 * reports ready (success) at once, or fail(4000) when init was not called. Loads report no ad
 * (TTAdNative).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager manager = new TTAdManager();
    private static volatile TTAdConfig config;
    private static volatile boolean ready;

    private TTAdSdk() {
    }

    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return adConfig != null;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "TTAdSdk.init was not called");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
