/*
 * Adapts a log object to the BaseBridge call style. applyFunction takes an action code and a
 * ValueSet, reads tag, message and throwable, and dispatches to the matching TTILog method. Other
 * codes return metadata instead: the TTM value on a supplied Method, the TTC value on the wrapped
 * object, or the wrapped object itself. Logging codes do nothing when the object is not a TTILog.
 */
package com.lorradex.provider2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTC;
import com.bytedance.sdk.openadsdk.TTILog;
import com.bytedance.sdk.openadsdk.TTM;
import com.lorradex.bridge.BaseBridge;
import com.lorradex.meta.ClassInfo;

import java.lang.reflect.Method;

/**
 * 直接基于log方法Class进行调用
 */

@ClassInfo(value = {0, 1, 1399, 39})
public class LogProviderBridge extends BaseBridge {

    // Stored even when the object is not a TTILog, so annotation lookup and raw return still work.
    public Object target;

    public TTILog logger;

    public LogProviderBridge(Object log) {
        if (log instanceof TTILog) {
            logger = (TTILog) log;
        }
        target = log;
    }

    // Accepts either a Class or an instance; returns an empty string when the input is null or
    // carries no TTC annotation.
    private static String getAnnotationValue(Object log) {
        if (log == null) {
            return "";
        }
        TTC ttc;
        if (log instanceof Class) {
            ttc = ((Class<?>) log).getAnnotation(TTC.class);
        } else {
            ttc = log.getClass().getAnnotation(TTC.class);
        }
        if (ttc == null) {
            return "";
        }
        return ttc.value();
    }


    // Inspects only the argument's runtime class, so passing a Class object checks Class itself,
    // not the class it represents.
    public static boolean hasAnnotation(Object o) {
        try {
            if (o != null) {
                TTC annotation = o.getClass().getAnnotation(TTC.class);
                return annotation != null;
            }
        } catch (Exception e) {
        }
        return false;
    }


    @Override
    public <T> T applyFunction(int what, ValueSet valueSet, Class<T> type) {
        // Read up front for every code, with missing strings defaulting to an empty string.
        String tag = valueSet.stringValue(-8999920, "");
        String msg = valueSet.stringValue(-8999921, "");
        Throwable tr = valueSet.objectValue(-8999922, Throwable.class);

        switch (what) {
            case -8999901:
                if (logger != null) {
                    logger.d(tag, msg);
                }
                break;
            case -8999905:
                if (logger != null) {
                    logger.e(tag, msg);
                }
                break;
            case -8999906:
                if (logger != null) {
                    logger.e(tag, msg, tr);
                }
                break;
            case -8999900:
                if (logger != null) {
                    logger.v(tag, msg);
                }
                break;
            case -8999902:
                if (logger != null) {
                    logger.i(tag, msg);
                }
                break;
            case -8999903:
                if (logger != null) {
                    logger.w(tag, msg);
                }
                break;
            case -8999904:
                if (logger != null) {
                    logger.w(tag, msg, tr);
                }
                break;
            case -8999907:
                if (logger != null) {
                    logger.flush();
                }
                // Flush and sharding return straight away, while the other log codes break to the
                // shared null return.
                return null;
            case -8999908:
                if (logger != null) {
                    logger.forceLogSharding();
                }
                return null;
            case -8999909:
                Method method = valueSet.objectValue(-8999925, Method.class);
                TTM ttm = method.getAnnotation(TTM.class);
                Integer ans = null;
                if (ttm != null) {
                    ans = ttm.value();
                }
                // isInstance is false for null, so a missing TTM annotation or a non-Integer type
                // yields null. Example: a TTM value of 5 with Integer.class returns 5.
                if (type.isInstance(ans)) {
                    return type.cast(ans);
                }
                return null;
            case -8999923:
                if (target != null) {
                    String value = getAnnotationValue(target);
                    // An unannotated target still gives a String, so the caller receives an empty
                    // string rather than null.
                    if (type.isInstance(value)) {
                        return type.cast(value);
                    }
                    return null;
                }
                break;
            case -8999924:
                if (target != null) {
                    // Unchecked cast; a type mismatch only surfaces where the caller uses the
                    // result.
                    return (T) target;
                }
                break;
        }
        return null;
    }

    @Override
    public SparseArray<Object> get() {
        // Capacity 1 is enough because the array holds one flag entry, set to true.
        SparseArray<Object> a = new SparseArray<>(1);
        a.put(-99999978, true);
        return a;
    }
}
