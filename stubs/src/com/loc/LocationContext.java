/*
 * Stand-in for com.loc.LocationContext, the AMap location SDK's per-app context (internal; not
 * served): the application context and the name of its preferences file (config).
 */
package com.loc;

import android.content.Context;

public final class LocationContext {
    private static LocationContext instance;

    public final Context context;
    public String config = "amap_loc";

    private LocationContext(Context context) {
        this.context = context;
    }

    public static synchronized LocationContext getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new LocationContext(app != null ? app : context);
        }
        return instance;
    }
}
