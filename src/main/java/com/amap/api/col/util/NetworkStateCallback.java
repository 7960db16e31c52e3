/*
 * One ConnectivityManager callback class serves several listeners, and kind chooses which one is
 * told about network changes. Kind 0 calls NetworkInfoUtils.onNetworkChanged. Kind 1 posts a
 * ConnectivityChangeRunnable to the UI thread. Kind 2 calls
 * LocationNetworkMonitor.onNetworkChanged. Any other kind treats owner as a NetWorkMonitorManager
 * and notifies its listeners with a NetWorkState. Only onAvailable and onLost branch on kind; the
 * other overrides just call super.
 */
package com.amap.api.col.util;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.bumptech.glide.manager.ConnectivityChangeRunnable;
import com.loc.LocationNetworkMonitor;
import com.xiaomi.mipush.sdk.Intrinsics;
import com.cydario.baselib.network.NetWorkMonitorManager;
import com.cydario.baselib.network.NetWorkState;

import ui.UiThread;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    /**
     * Read only for kinds other than 0, 1 and 2, where it must be a NetWorkMonitorManager or the
     * cast throws ClassCastException.
     */
    public final Object owner;

    public NetworkStateCallback(Object owner,int kind){
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onAvailable(Network network) {
        switch (kind){
            case 0:
                super.onAvailable(network);
                NetworkInfoUtils.onNetworkChanged();
                return;
            case 1:
                // Kind 1 does not call super. It posts a runnable that receives this callback and
                // true for "available"; onLost posts the same runnable with false.
                UiThread.getHandler().post(new ConnectivityChangeRunnable(this, 0, true));
                return;
            case 2:
                super.onAvailable(network);
                LocationNetworkMonitor.onNetworkChanged();
                return;
            default:
                super.onAvailable(network);
                NetWorkMonitorManager self = (NetWorkMonitorManager) owner;
                // The reported network type maps 0 to NONE, 1 to WIFI, and any other value to
                // GPRS.
                int netType = Intrinsics.getNetworkType(self.context);
                NetWorkState netWorkState;
                switch (netType) {
                    case 0:
                        netWorkState = NetWorkState.NONE;
                        break;
                    case 1:
                        netWorkState = NetWorkState.WIFI;
                        break;
                    default:
                        netWorkState = NetWorkState.GPRS;
                        break;
                }
                // Listeners are notified on the thread that delivers this callback, not on the UI
                // thread.
                NetWorkMonitorManager.notifyListeners(self, netWorkState);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (kind){
            case 0:
                super.onLost(network);
                NetworkInfoUtils.onNetworkChanged();
                return;
            case 1:
                UiThread.getHandler().post(new ConnectivityChangeRunnable(this, 0, false));
                return;
            case 2:
                super.onLost(network);
                LocationNetworkMonitor.onNetworkChanged();
                return;
            default:
                super.onLost(network);
                // A lost network reports NONE without querying the current network type.
                NetWorkMonitorManager.notifyListeners((NetWorkMonitorManager) owner, NetWorkState.NONE);
                return;
        }
    }


    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Kind 3 and the default branch both only call super, so kind has no effect here or in the
        // remaining callbacks.
        switch (kind){
            case 3:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        switch (kind) {
            case 3:
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
            default:
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
        }
    }
    @Override
    public final void onLosing(Network network, int maxMsToLive) {
        switch (kind){
            case 3:
                super.onLosing(network, maxMsToLive);
                return;
            default:
                super.onLosing(network, maxMsToLive);
                return;
        }
    }
    @Override
    public final void onUnavailable() {
        switch (kind){
            case 3:
                super.onUnavailable();
                return;
            default:
                super.onUnavailable();
                return;
        }
    }
}
