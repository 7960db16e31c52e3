/*
 * Stand-in for com.loc.w0_2, a short-named (R8) class of the AMap location SDK (not served) in which
 * R8 merged several helpers: a lock object (the constructor), preferences editing (f, p, n), the
 * HTTP client (i, g: POST the request, answer its body in a) and the upload of scan results (w: there
 * is no AMap server, so they are dropped).
 */
package com.loc;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class w0_2 {
    /** An HTTP answer: its body. */
    public static class Response {
        public final byte[] a;

        Response(byte[] body) {
            a = body;
        }
    }

    private final int kind;

    public w0_2(int kind) {
        this.kind = kind;
    }

    public static SharedPreferences.Editor f(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    public static void p(SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public static void n(SharedPreferences.Editor editor) {
        editor.apply();
    }

    /** Prepares the HTTP client (nothing to prepare for HttpURLConnection). */
    public static void i() {
    }

    public static Response g(s_2 request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return new Response(body.toByteArray());
            }
        } finally {
            connection.disconnect();
        }
    }

    public static void w(List<?> scanResults) {
    }
}
