/*
 * Keeps two bounded pools of reusable SSWebView instances, a cache pool and a preload pool, and
 * tracks the JavaScript bridge objects attached to each web view. Views enter a pool through
 * recycleToCache or recyclePreload, which recycle the view, detach its injected callbacks and then
 * add it, destroying it instead when that pool is at its limit. obtainCachedView and
 * obtainPreloadedView hand out the oldest entry and remove it from the pool. Bridge wrappers live
 * in weak-keyed maps and are retargeted rather than replaced, while the actual WebView
 * registration and removal run on the main thread.
 */
package com.lorradex.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.lorradex.invoke.JsInvoker;
import com.lorradex.meta.ClassInfo;
import com.lorradex.settings.SettingsManager;
import com.lorradex.settings.WebViewConfig;
import com.lorradex.util.MainHandler;
import com.lorradex.web.WebViewHolder;
import com.lorradex.widget.SSWebView;
import com.bytedance.component.sdk.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * WebView管理器
 * <p>
 * 管理缓存池与预加载池，以及 JS 接口的注入与移除
 */
@ClassInfo(value = {0, 1, 73, 29})
public class WebViewPool {

    public static final byte[] LOCK = new byte[0];
    // Volatile so the double-checked locking in getInstance publishes a fully constructed pool to
    // other threads.
    public static volatile WebViewPool instance;

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    // Used first-in first-out: views are appended at the end and taken from index 0.
    public final List<SSWebView> cachedViews = new ArrayList<>();
    public final List<SSWebView> preloadedViews = new ArrayList<>();
    // Weak keys let an entry vanish once its holder is no longer strongly reachable, so these maps
    // do not keep web views alive.
    public final WeakHashMap<WebViewHolder, InjectJsInterface> viewHandlers = new WeakHashMap<>();
    public final WeakHashMap<WebViewHolder, WeakJsInterface> jsInterfaces = new WeakHashMap<>();
    // Static limits that every pool check reads; the constructor overwrites both when a WebView
    // config is available.
    public static int maxCacheSize = 10;
    public static int maxPreloadSize = 10;

    // Runs once, on the first getInstance call, so pool limits come from the config at that moment
    // only.
    private WebViewPool() {
        WebViewConfig config = SettingsManager.getInstance().getWebViewConfig();
        if (config != null) {
            maxCacheSize = config.getMaxCacheSize();
            maxPreloadSize = config.getMaxPreloadSize();
        }
    }

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    // Returns the oldest cached view and removes it from the pool, or null when the pool is empty.
    public SSWebView obtainCachedView(Context context, String bfc) {
        int cachedCount = getCachedCount();
        if (cachedCount <= 0) {
            return null;
        }
        SSWebView sdkWebView = cachedViews.remove(0);
        if (sdkWebView == null) {
            return null;
        }
        cachedCount = getCachedCount();
        return sdkWebView;
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptHandler(SSWebView sdkWebView,
                                     NativeJsCallbacks callbacks) {
        if (sdkWebView == null || callbacks == null) {
            return;
        }
        // Reusing an existing handler means repeated calls on one view only swap callbacks instead
        // of creating new objects.
        InjectJsInterface webViewHandler = viewHandlers.get(sdkWebView);
        if (webViewHandler != null) {
            webViewHandler.setCallbacks(callbacks);
        } else {
            webViewHandler = new InjectJsInterface(callbacks);
            viewHandlers.put(sdkWebView, webViewHandler);
        }
        // Injected again on every call; a WebView replaces any object already registered under the
        // same name.
        sdkWebView.addJavascriptInterface(webViewHandler, "SDK_INJECT_GLOBAL");
    }

    // Runs inline on the main looper and otherwise posts to the main handler, so off-thread
    // callers return before the work happens.
    private static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            MainHandler.getHandler().post(runnable);
        }
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(final WebViewHolder holder, JsInvoker pm, final String name) {
        if (holder == null || pm == null || TextUtils.isEmpty(name)) {
            return;
        }
        WeakJsInterface weakTarget;
        // The lock covers lookup and insert together so two threads cannot create two wrappers for
        // the same holder.
        synchronized (jsInterfaces) {
            weakTarget = jsInterfaces.get(holder);
            if (weakTarget != null) {
                weakTarget.setTarget(pm);
            } else {
                weakTarget = new WeakJsInterface(pm);
                jsInterfaces.put(holder, weakTarget);
            }
        }
        // Copied into a final local so the anonymous Runnable can capture it.
        final WeakJsInterface callback = weakTarget;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                holder.addJavascriptInterface(callback, name);
            }
        });
    }

    public void removeJsInterface(final WebViewHolder holder,final String name) {
        if (holder == null || TextUtils.isEmpty(name)) {
            return;
        }
        // The target is cleared under the lock before the posted removal, so JS calls that arrive
        // in between already do nothing; the wrapper stays mapped for a later addJsInterface.
        synchronized (jsInterfaces) {
            WeakJsInterface interfaceWeak = jsInterfaces.get(holder);
            if (interfaceWeak != null) {
                interfaceWeak.setTarget(null);
            }
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                holder.removeJavascriptInterface(name);
            }
        });
    }

    /**
     * 清除指定web相关的监听
     *
     * @param sdkWebView
     */
    public void clearHandler(SSWebView sdkWebView) {
        if (sdkWebView == null) {
            return;
        }
        // Only the callbacks are cleared; the handler stays injected and mapped, so
        // addJavascriptHandler can reuse it.
        InjectJsInterface webViewHandler = viewHandlers.get(sdkWebView);
        if (webViewHandler != null) {
            webViewHandler.setCallbacks(null);
        }
    }

    /**
     * 主线程回收并进入预加载池
     *
     * @param sdkWebView 待回收WebView
     * @see SSWebView#recycle()
     */
    @UiThread
    public void recyclePreload(SSWebView sdkWebView) {
        if (sdkWebView == null) {
            return;
        }
        // The order is recycle, detach callbacks, then pool; if the preload pool is full, the view
        // is destroyed after recycling.
        sdkWebView.recycle();
        clearHandler(sdkWebView);
        addPreloadedView(sdkWebView);
    }

    /**
     * 主线程回收并进入缓存池
     *
     * @param sdkWebView 待回收WebView
     * @see SSWebView#recycle()
     */
    @UiThread
    public void recycleToCache(SSWebView sdkWebView) {
        // 清理 WebView 状态
        if (sdkWebView == null) {
            return;
        }
        sdkWebView.recycle();
        clearHandler(sdkWebView);
        addCachedView(sdkWebView);
    }

    /**
     * 添加WebView到预加载池，池满时直接销毁
     *
     * @param sdkWebView
     */
    public void addPreloadedView(SSWebView sdkWebView) {
        if (sdkWebView == null) {
            return;
        }
        // Example: with maxPreloadSize 10 and 10 views pooled, the incoming view is destroyed and
        // not stored.
        if (preloadedViews.size() >= maxPreloadSize) {
            sdkWebView.destroy();
            return;
        }
        // Adding a view that is already pooled does not add it a second time.
        if (!preloadedViews.contains(sdkWebView)) {
            preloadedViews.add(sdkWebView);
            preloadedViews.size();
        }
    }

    /**
     * 添加WebView到缓存池，池满时直接销毁
     *
     * @param sdkWebView
     */
    public void addCachedView(SSWebView sdkWebView) {
        if (sdkWebView == null) {
            return;
        }
        // Example: with maxCacheSize 10 and 10 views cached, the incoming view is destroyed.
        if (cachedViews.size() >= maxCacheSize) {
            // 缓存池满，直接销毁
            sdkWebView.destroy();
            return;
        }
        if (!cachedViews.contains(sdkWebView)) {
            cachedViews.add(sdkWebView);
            getCachedCount();
        }
    }

    /**
     * 从预加载池获取可用 WebView
     *
     * @return 可用 WebView，池为空时返回 null
     */
    public SSWebView obtainPreloadedView(Context context, String bfc) {
        int preloadedCount = getPreloadedCount();
        if (preloadedCount <= 0) {
            return null;
        }
        // Like obtainCachedView, this takes the oldest preloaded view and removes it from the
        // pool.
        SSWebView sdkWebView = preloadedViews.remove(0);
        if (sdkWebView == null) {
            return null;
        }
        preloadedCount = preloadedViews.size();
        return sdkWebView;
    }

    // Destroys the view without touching either pool; returns false only for null input.
    public boolean destroyView(SSWebView sdkWebView) {
        if (sdkWebView == null) {
            return false;
        }
        sdkWebView.destroy();
        return true;
    }

    /**
     * 获取当前缓存总数
     *
     * @return 缓存总数
     */
    public int getTotalCount() {
        // Example: 3 cached plus 2 preloaded gives 5.
        int cached = cachedViews.size();
        return cached + getPreloadedCount();
    }

    /**
     * 获取当前缓存数量
     *
     * @return 缓存数量
     */
    public int getCachedCount() {
        return cachedViews.size();
    }

    /**
     * 获取当前预加载池中的 WebView 数量
     *
     * @return 预加载池大小
     */
    public int getPreloadedCount() {
        return preloadedViews.size();
    }

    /**
     * 释放所有缓存的 WebView
     */
    public void releaseAll() {
        // Every pooled view is destroyed before each list is cleared.
        for (SSWebView sdkWebView : cachedViews) {
            if (sdkWebView != null) {
                sdkWebView.destroy();
            }
        }
        cachedViews.clear();
        for (SSWebView sdkWebView : preloadedViews) {
            if (sdkWebView != null) {
                sdkWebView.destroy();
            }
        }
        preloadedViews.clear();
        // Emptied under the same lock used by addJsInterface, so later calls build new wrappers.
        synchronized (jsInterfaces) {
            jsInterfaces.clear();
        }
    }

}
