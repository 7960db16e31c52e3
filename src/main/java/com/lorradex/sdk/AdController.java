/*
 * Control surface for an ad engine: set placement, storage and auto-loading, add items, start it,
 * and request a slot with tags, a bidding flag, extras and report data.
 */
package com.lorradex.sdk;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface AdController {

    SdkSettings getSettings();

    void setPlacement(String placement);

    void setReady(boolean ready);

    void addItem(AdItem item);

    void setStorage(StorageProvider storage);

    void setAutoLoad(boolean autoLoad);

    void start();

    AdContext getEngine();

    AdStateListener getListener();

    void request(String adSlotId, List<String> tags, boolean isBidding, Map<String, String> extras, JSONObject reportInfo);
}
