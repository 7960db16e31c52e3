/*
 * Gathers unrelated static helpers and interface implementations in one class. The static part
 * reads and writes shared preferences, some encrypted with a key derived from per-device id bytes
 * held in static caches. It also runs an HTTP request as a first attempt followed by a degraded
 * retry that gets the time left. Route building, service lookup and navigation all need
 * getInstance to succeed, so the initialized flag must be set first. The instance part gives fixed
 * behaviour for the bitmap, sample, extractor and seek interfaces, copies picked files into a
 * sandbox, and registers a network callback while the static connectivity manager is unset.
 */
package app.routing;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import bitmaps.BitmapProvider;

import cache.ConfigCache;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.amap.api.col.util.bq;
import com.amap.api.col.util.dm;
import com.amap.api.col.util.g2;
import com.amap.api.col.util.h2;
import com.amap.api.col.util.i3_2;
import com.amap.api.col.util.NetworkStateCallback;
import com.amap.api.col.util.m2_2;
import com.amap.api.col.util.n4_2;
import com.amap.api.col.util.r4_2;
import com.amap.api.col.util.s4_2;
import com.amap.api.col.util.x_2;
import com.amap.api.col.util.y2_2;
import com.loc.u_2;
import com.loc.y4_2;
import com.loc.z0;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import decoder.SampleBuffer;

import extract.ExtractorSink;
import extract.MediaInput;
import extract.SeekMapping;
import extract.TrackSink;
import extract.UnseekableMap;

import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import playback.SampleSource;

import routes.RouteCompletion;
import routes.RouteIndex;
import routes.RouterTask;

import seek.StreamSeeker;

import strings.StringChecks;

public class AppHelper implements UriToFileTransformEngine, StreamSeeker, BitmapProvider, SampleSource, ExtractorSink {
    public static AppHelper defaultInstance;
    /**
     * Key for the secure string helpers, built lazily from the first half of the device id bytes
     * and then shared by reading and writing.
     */
    public static byte[] cryptoKey;
    /**
     * Device id bytes cached by getDeviceIdBytes; an empty array is not treated as cached.
     */
    public static byte[] cachedIdBytes;
    public static ConfigCache configCache;
    public static ConnectivityManager connectivityManager;
    public static NetworkRequest networkRequest;
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built object.
     */
    public static volatile AppHelper instance;
    /**
     * While this is false, getInstance throws InitException, and so do route building and
     * navigation, which call it.
     */
    public static volatile boolean initialized;

    public AppHelper() {
        h2.v();
    }

    /**
     * Used by getInstance; unlike the no-argument constructor it does not call h2.v().
     */
    public AppHelper(int i) {
    }

    /**
     * A null editor makes putBoolean throw, which is caught and logged, so this call never fails.
     */
    public static void putPrefBoolean(final SharedPreferences.Editor editor, final String key, final boolean value) {
        try {
            editor.putBoolean(key, value);
        } catch (Throwable t) {
            u_2.h(t, "csp", "setPrefsStr");
        }
    }

    /**
     * Reads the fixed file "open_common"; a null context or any read error returns defValue.
     */
    public static boolean getPrefBoolean(final Context context, final String key, final boolean defValue) {
        try {
            return context.getSharedPreferences("open_common", Context.MODE_PRIVATE).getBoolean(key, defValue);
        } catch (Throwable t) {
            u_2.h(t, "csp", "gbv");
            return defValue;
        }
    }

    /**
     * Computed once from z0.m(context) and cached in cachedIdBytes. A null context returns a fresh
     * empty array without caching it, and an empty result is recomputed on the next call.
     */
    public static byte[] getDeviceIdBytes(Context context) {
        if (context == null) {
            return new byte[0];
        }
        if (cachedIdBytes != null && cachedIdBytes.length > 0) {
            return cachedIdBytes;
        }
        cachedIdBytes = z0.m(context).getBytes();
        return cachedIdBytes;
    }

    /**
     * A null context gives null, but a missing key or a read error gives "", so callers must
     * handle both null and empty.
     */
    public static String getPrefString(final Context context, final String name, final String key) {
        if (context == null) {
            return null;
        }
        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
        } catch (Throwable t) {
            u_2.h(t, "csp", "gsv");
            return "";
        }
    }

    /**
     * Invalid requests propagate as bq from checkRequest. An empty URL gives false. The host comes
     * from u() when it is set, else from the URL. For a non-empty host the result is false unless
     * h2.o is on, the host has no h2.v entry, and h2.c is null, no g2 entry exists, or the entry's
     * counter is below h2.q. An empty host, or a malformed URL caught below, gives true.
     */
    public static boolean isHostAllowed(final r4_2 httpRequest) throws bq {
        checkRequest(httpRequest);
        boolean allowed = true;
        try {
            final String url = httpRequest.a();
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            String domain = new URL(url).getHost();
            if (!TextUtils.isEmpty(httpRequest.u())) {
                domain = httpRequest.u();
            }
            int level = h2.a;
            if (!TextUtils.isEmpty(domain)) {
                if (h2.o && h2.v.get(domain) == null) {
                    Context appContext = h2.c;
                    if (appContext == null) {
                        return allowed;
                    }
                    g2 entry = h2.a(appContext, h2.o(domain, "a14"));
                    if (entry == null) {
                        return allowed;
                    }
                    AtomicInteger counter = entry.c;
                    if ((counter == null ? 0 : counter.get()) < h2.q) {
                        return allowed;
                    }
                }
                allowed = false;
            }
        }
        catch (Throwable t) {
        }
        return allowed;
    }

    /**
     * Calls getInstance, so it throws InitException before initialization. A PathReplaceService
     * may rewrite the path, which must start with '/'. The group is the text between the first two
     * slashes, e.g. "/main/home" gives "main". For "/main", indexOf returns -1 and substring
     * throws; the catch logs, nulls the group, and the final check throws HandlerException.
     */
    public static Postcard buildPostcard(String path) {
        RouterCore.getInstance();
        if (StringChecks.isEmpty(path)) {
            throw new HandlerException("ARouter::Parameter is invalid!");
        }
        getInstance();
        PathReplaceService pathReplaceService = (PathReplaceService) findService(PathReplaceService.class);
        if (null != pathReplaceService) {
            path = pathReplaceService.forString(path);
        }
        if (StringChecks.isEmpty(path) || !path.startsWith("/")) {
            throw new HandlerException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!");
        }
        String defaultGroup;
        try {
            defaultGroup = path.substring(1, path.indexOf("/", 1));
            if (StringChecks.isEmpty(defaultGroup)) {
                throw new HandlerException("ARouter::Extract the default group failed! There's nothing between 2 '/'!");
            }
        } catch (Exception e) {
            RouterCore.logger.warning("ARouter::", "Failed to extract default group! " + e.getMessage());
            defaultGroup = null;
        }

        if (StringChecks.isEmpty(path) || StringChecks.isEmpty(defaultGroup)) {
            throw new HandlerException("ARouter::Parameter is invalid!");
        }
        return new Postcard(path, defaultGroup);
    }

    /**
     * FIX and SINGLE modes return b_4 unchanged. Other modes cap at h2.n only when fallbackAllowed is true; e.g.
     * b_4 = 8000 and h2.n = 5000 give 5000 if fallbackAllowed, else 8000. Any error returns 5000.
     */
    public static int getTimeout(final r4_2 httpRequest, final boolean fallbackAllowed) {
        try {
            checkRequest(httpRequest);
            final int timeout = httpRequest.b_4;
            final int timeoutLimit = h2.n;
            if (httpRequest.j != dm.a.FIX) {
                if (httpRequest.j == dm.a.SINGLE) {
                    return timeout;
                }
                if (timeout < timeoutLimit) {
                    return timeout;
                }
                if (fallbackAllowed) {
                    return timeoutLimit;
                }
            }
            return timeout;
        }
        catch (Throwable t) {
            // Also reached when checkRequest throws bq, so an invalid request gets 5000 rather
            // than an exception.
            return 5000;
        }
    }

    /**
     * True when the host is not allowed, or when the URL from a() differs from s(), the mode is
     * not SINGLE and h2.r is set. checkRequest failures propagate as bq, but any later exception,
     * including one from isHostAllowed, gives true.
     */
    public static boolean isFallbackAllowed(final r4_2 httpRequest) throws bq {
        checkRequest(httpRequest);
        try {
            if (!isHostAllowed(httpRequest)) {
                return true;
            }
            final String url = httpRequest.a();
            return !httpRequest.s().equals(url) && httpRequest.j != dm.a.SINGLE && h2.r;
        }
        catch (Throwable t) {
            return true;
        }
    }

    /**
     * Precondition for every request helper here: the request must be non-null with a non-empty
     * s() URL, and either failure throws bq.
     */
    public static void checkRequest(final r4_2 httpRequest) throws bq {
        if (httpRequest == null) {
            throw new bq("requeust is null");
        }
        if (httpRequest.s() == null || "".equals(httpRequest.s())) {
            throw new bq("request url is empty");
        }
    }

    public static AppHelper getInstance() {
        if (!initialized) {
            throw new InitException("ARouter::Init::Invoke init(context) first!");
        }
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both passed the first check from building two instances.
        if (instance == null) {
            synchronized (AppHelper.class) {
                if (instance == null) {
                    instance = new AppHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Looks the provider up first by fully qualified class name, then by simple name. Returns null
     * when neither is registered or when completion throws NoRouteFoundException, which is only
     * logged; other exceptions propagate.
     */
    public static IProvider findService(Class service) {
        RouterCore.getInstance();
        IProvider provider = null;
        try {
            RouteMeta routeMeta = (RouteMeta) RouteIndex.providersIndex.get(service.getName());
            Postcard postcard = null == routeMeta ? null : new Postcard(routeMeta.getPath(), routeMeta.getGroup());

            if (null == postcard) {
                // Fall back to the simple class name.
                RouteMeta simpleNameMeta = (RouteMeta) RouteIndex.providersIndex.get(service.getSimpleName());
                postcard = null == simpleNameMeta ? null : new Postcard(simpleNameMeta.getPath(), simpleNameMeta.getGroup());
            }

            if (null != postcard) {
                // Set application to postcard.
                postcard.setContext(RouterCore.appContext);
                RouteCompletion.complete(postcard);
                provider = postcard.getProvider();
            }
        } catch (NoRouteFoundException ex) {
            RouterCore.logger.warning("ARouter::", ex.getMessage());
        }
        return provider;
    }

    public static Object navigate(Context currentContext, Postcard postcard, int requestCode, NavigationCallback callback) {
        Object result = null;
        RouterCore router = RouterCore.getInstance();
        getInstance();

        PretreatmentService pretreatmentService = (PretreatmentService) findService(PretreatmentService.class);
        // If onPretreatment returns false, navigation stops with null and no callback is called.
        if (null == pretreatmentService || pretreatmentService.onPretreatment(currentContext, postcard)) {
            // Set context to postcard.
            postcard.setContext(null == currentContext ? RouterCore.appContext : currentContext);

            try {
                RouteCompletion.complete(postcard);
            } catch (NoRouteFoundException e) {
                RouterCore.logger.warning("ARouter::", e.getMessage());

                if (RouterCore.debuggable) {
                    RouterTask lostTask = new RouterTask(1, router, postcard);
                    // The lost-route task always runs on the main thread: it is posted through the
                    // main handler from a background thread, or run directly when already on it.
                    if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                        RouterCore.mainHandler.post(lostTask);
                    } else {
                        lostTask.run();
                    }
                }

                if (null != callback) { // Navigation over.
                    callback.onLost(postcard);
                } else { // No callback for this invoke, then we use degrade service to do.
                    getInstance();
                    // Without a callback, the lost route goes to a DegradeService if one is
                    // registered; otherwise nothing reports it.
                    DegradeService degradeService = (DegradeService) findService(DegradeService.class);
                    if (null != degradeService) {
                        degradeService.onLost(currentContext, postcard);
                    }
                }

                return null;
            }

            if (null != callback) { // Navigation over.
                callback.onFound(postcard);
            }

            // Non-green-channel postcards go through the interceptor service with a
            // NavigationInterceptorCallback, and result stays null on this path; only
            // green-channel navigation returns navigateInternal's result.
            if (!postcard.isGreenChannel()) {
                NavigationInterceptorCallback interceptorCallback = new NavigationInterceptorCallback(requestCode, postcard, callback, router);
                RouterCore.interceptorService.doInterceptions(postcard, interceptorCallback);
            } else {
                result = router.navigateInternal(postcard, requestCode, callback);
            }

            return result;
        }

        return null;
    }

    /**
     * Reads from the "open_common" file like getPrefBoolean; a null context or a read error
     * returns defInt.
     */
    public static int getPrefInt(final Context context, final String key, final int defInt) {
        try {
            return context.getSharedPreferences("open_common", Context.MODE_PRIVATE).getInt(key, defInt);
        } catch (Throwable t) {
            u_2.h(t, "csp", "giv");
            return defInt;
        }
    }

    /**
     * startTime is a start time from elapsedRealtime, or 0 for none. Non-FIX, non-SINGLE modes return the
     * rest of b_4, never under min(1000, b_4); e.g. b_4 = 5000 after 3000 ms gives 2000, after
     * 4500 ms gives 1000.
     */
    public static int getRemainingTimeout(final r4_2 httpRequest, final long startTime) {
        try {
            checkRequest(httpRequest);
            long elapsed;
            if (0L == startTime) {
                elapsed = 0L;
            } else {
                elapsed = SystemClock.elapsedRealtime() - startTime;
            }
            final int timeout = httpRequest.b_4;
            if (httpRequest.j != dm.a.FIX) {
                if (httpRequest.j == dm.a.SINGLE) {
                    return timeout;
                }
                // Both conditions are needed: if elapsed time passes the timeout or less than 1000
                // ms is left, control falls through to the floor below, so a late retry still gets
                // up to one second.
                if (elapsed < timeout && timeout - elapsed >= 1000L) {
                    return (int)(timeout - elapsed);
                }
                return Math.min(1000, timeout);
            }
            else {
                return timeout;
            }
        }
        catch (Throwable t) {
            // An invalid request also lands here through the bq from checkRequest, giving 5000
            // instead of an exception.
            return 5000;
        }
    }

    /**
     * Same pattern as getPrefInt for long values, with defLong on a null context or any failure.
     */
    public static long getPrefLong(final Context context, final String key, final long defLong) {
        try {
            return context.getSharedPreferences("open_common", Context.MODE_PRIVATE).getLong(key, defLong);
        } catch (Throwable t) {
            u_2.h(t, "csp", "glv");
            return defLong;
        }
    }

    /**
     * Returns null for a null context, an empty name or any failure opening the file, so callers
     * must check before editing.
     */
    public static SharedPreferences.Editor getPrefsEditor(final Context context, final String name) {
        try {
            if (context != null && !TextUtils.isEmpty(name)) {
                return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            }
        } catch (Throwable t) {
            i3_2.b("sp", "ge", t);
        }
        return null;
    }

    /**
     * Sets the protocol from the https flag, then makes up to two attempts. The first runs only
     * when isHostAllowed passes, with a strategy chosen by mode: FIX gives FIX_NONDEGRADE, SINGLE
     * gives NEVER_GRADE, and other modes give FIRST_NONDEGRADE when fallback is allowed, else
     * NEVER_GRADE. A degraded second attempt follows whenever no response body came back.
     */
    public static s4_2 requestWithFallback(final r4_2 httpRequest) throws bq {
        boolean https = httpRequest.i;
        checkRequest(httpRequest);
        dm.c protocol;
        if (https) {
            protocol = dm.c.HTTPS;
        }
        else {
            protocol = dm.c.HTTP;
        }
        httpRequest.d(protocol);
        // Stays 0 when the first attempt is skipped, so getRemainingTimeout then grants the full
        // b_4 in every mode.
        long elapsedRealtime = 0L;
        s4_2 httpResponse = null;
        boolean failedWithError = false;
        if (isHostAllowed(httpRequest)) {
            final boolean fallbackAllowed = isFallbackAllowed(httpRequest);
            try {
                elapsedRealtime = SystemClock.elapsedRealtime();
                dm.b degradeStrategy;
                if (httpRequest.j == dm.a.FIX) {
                    degradeStrategy = dm.b.FIX_NONDEGRADE;
                }
                else if (httpRequest.j == dm.a.SINGLE) {
                    degradeStrategy = dm.b.NEVER_GRADE;
                }
                else if (fallbackAllowed) {
                    degradeStrategy = dm.b.FIRST_NONDEGRADE;
                }
                else {
                    degradeStrategy = dm.b.NEVER_GRADE;
                }
                httpResponse = doRequest(httpRequest, degradeStrategy, getTimeout(httpRequest, fallbackAllowed));
            }
            catch (bq ex) {
                // Code 21 on an INTERRUPT_IO request always propagates; other errors propagate
                // only without fallback, else failedWithError marks the retry as error-driven.
                if (ex.f() == 21 && httpRequest.j == dm.a.INTERRUPT_IO) {
                    throw ex;
                }
                if (!fallbackAllowed) {
                    throw ex;
                }
                failedWithError = true;
            }
        }
        // A response with a null or empty a array counts as no answer, so both a skipped first
        // attempt and an empty body lead to the retry. The retry strategy depends on FIX mode and
        // on whether a bq was caught. For example, a non-FIX request whose first attempt threw
        // while fallback was allowed retries as DEGRADE_BYERROR.
        if (httpResponse == null || httpResponse.a == null || httpResponse.a.length <= 0) {
            dm.b degradeStrategy2;
            if (httpRequest.j == dm.a.FIX) {
                if (failedWithError) {
                    degradeStrategy2 = dm.b.FIX_DEGRADE_BYERROR;
                }
                else {
                    degradeStrategy2 = dm.b.FIX_DEGRADE_ONLY;
                }
            }
            else if (failedWithError) {
                degradeStrategy2 = dm.b.DEGRADE_BYERROR;
            }
            else {
                degradeStrategy2 = dm.b.DEGRADE_ONLY;
            }
            httpResponse = doRequest(httpRequest, degradeStrategy2, getRemainingTimeout(httpRequest, elapsedRealtime));
        }
        return httpResponse;
    }

    /**
     * Stores the strategy in k and the timeout in e_4 on the request, then runs it through a new
     * n4_2 executor. Every value of a_5 takes the default branch, so e_4 is always set. A bq
     * passes through unchanged; any other throwable is printed and replaced by a bq with a fixed
     * message, without the original as its cause.
     */
    public static s4_2 doRequest(final r4_2 httpRequest, final dm.b degradeStrategy, final int degradeTimeout) throws bq {
        try {
            checkRequest(httpRequest);
            httpRequest.k = degradeStrategy;
            switch (httpRequest.a_5) {
                case 0:
                default: {
                    httpRequest.e_4 = degradeTimeout;
                    break;
                }
            }
            final n4_2 httpExecutor = new n4_2();
            return httpExecutor.i(httpRequest);
        }
        catch (bq ex) {
            throw ex;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            throw new bq("\u672a\u77e5\u7684\u9519\u8bef");
        }
    }

    /**
     * Reads the stored text as hex, decodes it into bytes, and decrypts them with com.loc.r4_2.b
     * using the device id bytes and cryptoKey. A null context, a missing value or any failure
     * gives "". A decryption exception becomes an empty byte array, which y4_2.c still converts.
     */
    public static String getSecurePrefString(final Context context, final String name, final String key) {
        String value = "";
        if (context == null) {
            return "";
        }
        try {
            String stored = context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
            String[] table = y4_2.a;
            // Parse the stored hex text, padding an odd length with a leading zero
            if (stored.length() % 2 != 0) {
                stored = "0".concat(stored);
            }
            // For example, "abc" is padded to "0abc" and parsed as the two bytes 0x0a and 0xbc. A
            // non-hex character makes parseInt throw, and the whole method then returns "".
            int length = stored.length() / 2;
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int start = index * 2;
                bytes[index] = (byte) Integer.parseInt(stored.substring(start, start + 2), 16);
            }
            byte[] decrypted;
            try {
                final byte[] deviceIdBytes = getDeviceIdBytes(context);
                byte[] key = cryptoKey;
                // The key is built only once, as the first half of the device id bytes (a 32-byte
                // id gives a 16-byte key), and is shared with putSecurePrefString through the
                // static field.
                if (key == null || key.length <= 0) {
                    key = Arrays.copyOfRange(getDeviceIdBytes(context), 0, getDeviceIdBytes(context).length / 2);
                    cryptoKey = key;
                }
                decrypted = com.loc.r4_2.b(deviceIdBytes, bytes, key);
            }
            catch (Exception ex) {
                decrypted = new byte[0];
            }
            value = y4_2.c(decrypted);
        }
        catch (Throwable t) {
        }
        return value;
    }

    /**
     * Does nothing for a null context or an empty key or value. Otherwise the value goes through
     * y4_2.j, is encrypted with com.loc.r4_2.e using the device id bytes and the shared cryptoKey,
     * is formatted by y4_2.s, and is written with apply. An encryption failure still writes the
     * formatting of an empty array; any other failure is swallowed.
     */
    public static void putSecurePrefString(final Context context, final String name, final String key, final String value) {
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            final SharedPreferences.Editor edit = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            final byte[] bytes = y4_2.j(value);
            byte[] encrypted;
            try {
                final byte[] deviceIdBytes = getDeviceIdBytes(context);
                byte[] key = cryptoKey;
                if (key == null || key.length <= 0) {
                    key = Arrays.copyOfRange(getDeviceIdBytes(context), 0, getDeviceIdBytes(context).length / 2);
                    cryptoKey = key;
                }
                encrypted = com.loc.r4_2.e(deviceIdBytes, bytes, key);
            }
            catch (Throwable t) {
                encrypted = new byte[0];
            }
            edit.putString(key, y4_2.s(encrypted));
            commitEditor(edit);
        }
        catch (Throwable t2) {}
    }

    /**
     * apply queues the write asynchronously and returns at once; a null editor is ignored and
     * failures are logged.
     */
    public static void commitEditor(final SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        try {
            editor.apply();
        } catch (Throwable t) {
            i3_2.b("sp", "cm", t);
        }
    }

    /**
     * Same as putPrefBoolean for int values: a null editor is caught and logged.
     */
    public static void putPrefInt(final SharedPreferences.Editor editor, final String key, final int value) {
        try {
            editor.putInt(key, value);
        } catch (Throwable t) {
            u_2.h(t, "csp", "putPrefsInt");
        }
    }

    /**
     * Unlike putPrefInt and putPrefBoolean, this skips a null editor or an empty key or value
     * without writing.
     */
    public static void putPrefString(final SharedPreferences.Editor editor, final String key, final String value) {
        try {
            if (editor != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                editor.putString(key, value);
            }
        } catch (Throwable t) {
            i3_2.b("sp", "ps", t);
        }
    }

    /**
     * No pooling: put recycles the bitmap at once, and get and getDirty always allocate a new
     * bitmap of the requested size and config.
     */
    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void seekMap(SeekMapping seekMapping) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }

    /**
     * Ignores holder and flags; every call writes 4 to buffer.flags and returns -4.
     */
    @Override
    public int readData(x_2 holder, SampleBuffer buffer, int flags) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public long read(MediaInput input) {
        return -1L;
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    /**
     * The duration passed equals Long.MIN_VALUE + 1.
     */
    @Override
    public SeekMapping createSeekMap() {
        return new UnseekableMap(-9223372036854775807L);
    }

    @Override
    public TrackSink track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void startSeek(long position) {
    }

    /**
     * The copy runs on the calling thread, and its result goes to the listener keyed by srcPath;
     * with a null listener nothing is copied.
     */
    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mimeType, OnKeyValueResultCallbackListener listener) {
        if (null != listener) {
            listener.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType));
        }
    }

    /**
     * Requires the permission checked by m2_2.r. Registration happens only while the static
     * connectivityManager is unset, so once it is assigned, later calls from any instance do
     * nothing. The callback receives this instance.
     */
    public void registerNetworkCallback(Context context) {
        if (m2_2.r(context, y2_2.l("AYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19ORVRXT1JLX1NUQVRF"))) {
            if ((context != null) && connectivityManager == null) {
                connectivityManager = ((ConnectivityManager) context.getSystemService("connectivity"));
                if ((connectivityManager != null)) {
                    networkRequest = new NetworkRequest.Builder().addCapability(0).addCapability(1).build();
                    NetworkStateCallback callback = new NetworkStateCallback(this, 0);
                    connectivityManager.registerNetworkCallback(networkRequest, callback);
                }
            }
        }
    }
}
