package com.bumptech.glide.manager;

import com.amap.api.col.util.NetworkStateCallback;

/**
 * Tells the connectivity listener that owns a network callback whether the network is up, on the
 * thread that runs it (the UI thread).
 */
public final class ConnectivityChangeRunnable implements Runnable {
    private final NetworkStateCallback callback;
    private final boolean connected;

    public ConnectivityChangeRunnable(NetworkStateCallback callback, int kind, boolean connected) {
        this.callback = callback;
        this.connected = connected;
    }

    @Override
    public void run() {
        if (callback.owner instanceof ConnectivityMonitor.ConnectivityListener) {
            ((ConnectivityMonitor.ConnectivityListener) callback.owner).onConnectivityChanged(connected);
        }
    }
}
