/*
 * Stand-in for the Pangle (CSJ) ads SDK's IMediationAdSlot (not served): the mediation part of an ad
 * slot, as the plugin protocol passes it.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public interface IMediationAdSlot {
    Map<String, Object> getExtraObject();
}
