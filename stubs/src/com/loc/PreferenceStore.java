/*
 * Stand-in for com.loc.PreferenceStore, the AMap location SDK's value store (internal; not served):
 * save(value, type) keeps the value under its type number in the preferences file named by config.
 */
package com.loc;

import android.content.Context;

public final class PreferenceStore {
    private static PreferenceStore instance;

    private final Context context;
    public String config = "amap_loc";

    private PreferenceStore(Context context) {
        this.context = context;
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PreferenceStore(app != null ? app : context);
        }
        return instance;
    }

    public void save(String value, int type) {
        context.getSharedPreferences(config, Context.MODE_PRIVATE).edit().putString(String.valueOf(type), value).apply();
    }
}
