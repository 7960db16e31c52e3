/*
 * Stand-in for the Pangle (CSJ) ads SDK's TTAdLoadType (not served).
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN,
    PRELOAD,
    LOAD
}
