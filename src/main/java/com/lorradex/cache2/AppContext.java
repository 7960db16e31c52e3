/*
 * Keeps one process-wide application Context. The first init call with a non-null argument stores
 * it, and later calls leave it unchanged.
 */
package com.lorradex.cache2;

import android.content.Context;

import com.lorradex.meta.ClassInfo;

@ClassInfo({0, 1, 2185, 30})
public class AppContext {
    public static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void init(Context app) {
        if (context != null) return;
        if (app == null) return;
        // The application context is stored rather than the passed one, so a short-lived context
        // such as an Activity is not held here.
        context = app.getApplicationContext();
    }

}
