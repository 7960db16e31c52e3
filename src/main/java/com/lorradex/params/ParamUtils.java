/*
 * Static helpers for parameter handling: a default value for boolean and numeric types, and a
 * lookup of one fixed entry in a parameter map.
 */
package com.lorradex.params;

import com.lorradex.annotation.ClassInfo;

import java.util.Map;

@ClassInfo(value = {0, 1, 1171, 35})
public class ParamUtils {
    public static <T> T defaultValueOf(Class<T> cls) {
        // The wrapper class and its primitive TYPE both match, so int.class and Integer.class each
        // give 0; any other class, such as String, gives null.
        if (cls == Boolean.class || cls == Boolean.TYPE) {
            return (T) Boolean.valueOf(Boolean.FALSE);
        } else if (cls == Integer.class || cls == Integer.TYPE) {
            return (T) Integer.valueOf(0);
        } else if (cls == Long.class || cls == Long.TYPE) {
            return (T) Long.valueOf(0L);
        } else if (cls == Float.class || cls == Float.TYPE) {
            return (T) Float.valueOf(0.0f);
        } else if (cls == Double.class || cls == Double.TYPE) {
            return (T) Double.valueOf(0.0);
        }
        return null;
    }

    public static Object getRequestParameters(Map<String, Object> params) {
        // A null map gives null, the same result as a map without the key.
        if (params != null) {
            return params.get("key_baidu_request_parameters");
        }
        return null;
    }
}
