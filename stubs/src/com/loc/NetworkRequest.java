/*
 * Stand-in for com.loc.NetworkRequest, the AMap location SDK's request description (internal; not
 * served): whether it may fall back to a degrade host, and whether its statistics are reported.
 */
package com.loc;

import android.text.TextUtils;

public class NetworkRequest {
    public boolean degradeAllowed;
    public String degradeHost;

    /** Statistics are reported for requests to a named host. */
    public boolean shouldReport(String hostName) {
        return !TextUtils.isEmpty(hostName);
    }
}
