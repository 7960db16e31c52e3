/*
 * Stand-in for the Pangle (CSJ) ads SDK's TTAdManager (not served).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
