/*
 * Wraps one HttpURLConnection; the type argument only picks a branch, and both branches store the
 * connection unchanged.
 */
package com.amap.api.col.util;

import java.net.HttpURLConnection;

public final class ConnectionHolder {
    public final HttpURLConnection connection;

    public ConnectionHolder(HttpURLConnection connection, int type) {
        if (type != 1) {
            this.connection = connection;
            return;
        }
        this.connection = connection;
    }
}
