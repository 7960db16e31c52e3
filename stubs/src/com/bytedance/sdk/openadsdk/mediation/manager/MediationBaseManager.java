/*
 * Stand-in for the Pangle (CSJ) ads SDK's mediation manager of a loaded ad (not served).
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    void destroy();
}
