/*
 * Part of the AMap search SDK stand-in (not served): where the real SDK asks AMap's web service, the
 * stand-in asks the same REST paths (v3/place/around, v3/place/text, v3/weather/weatherInfo ...) on
 * the host of the system property amap.standin.url (the API stand-in), and reads the same JSON
 * ({"status":"1", ...}). Without that setting every search fails with a network error (1802).
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class WebService {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private WebService() {
    }

    /** GET base/path?params; the answer's JSON, or AMapException when it fails or its status is not "1". */
    public static JSONObject get(String path, Map<String, String> params) throws AMapException {
        String base = System.getProperty("amap.standin.url");
        if (base == null || base.isEmpty()) {
            throw new AMapException("no search service (amap.standin.url)", AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
        StringBuilder url = new StringBuilder(base.endsWith("/") ? base : base + "/").append(path);
        char sep = '?';
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null && !e.getValue().isEmpty()) {
                    url.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    sep = '&';
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
                if (!"1".equals(json.optString("status"))) {
                    throw new AMapException(json.optString("info", "search failed"),
                            json.optInt("infocode", AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL));
                }
                return json;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AMapException(e.toString(), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        } catch (JSONException e) {
            throw new AMapException(e.toString(), AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL);
        }
    }

    /** Runs the search off the main thread and its answer on it, as the real SDK's *Asyn calls do. */
    public static void async(Runnable search) {
        new Thread(search, "amap-search").start();
    }

    public static void answer(Runnable answer) {
        main.post(answer);
    }
}
