/*
 * Builds a small JSON description of a plugin's process, package name and URI, and returns null
 * when the package name is null or empty.
 */
package com.lorradex.provider;

import android.net.Uri;
import android.text.TextUtils;

import com.lorradex.annotation.ClassInfo;

import org.json.JSONObject;

@ClassInfo({0,1,1273,35})
public class ProviderJsonUtil {
    public static String buildPluginJson(String processName, String pluginPackageName, Uri uri) {
        if (pluginPackageName == null) {
            return null;
        }
        if (!TextUtils.isEmpty(pluginPackageName)) {
            JSONObject json = new JSONObject();
            try {
                json.put("process_name", processName);
                json.put("plugin_pkg_name", pluginPackageName);
                // A null uri becomes an empty string, while a null processName leaves process_name
                // out, because JSONObject.put drops null values.
                json.put("uri", uri != null ? uri.toString() : "");
            } catch (Throwable ignored) {
            }
            return json.toString();
        }
        return null;
    }
}
