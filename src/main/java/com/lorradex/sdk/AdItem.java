/*
 * One ad entry: placement and ad ids, byte-sized priority, status and type, load, show and expiry
 * times, an AdSource and JSON extras, mostly with paired getters and setters.
 */
package com.lorradex.sdk;

import com.lorradex.source.AdSource;

import org.json.JSONObject;

public interface AdItem {
    long getLoadTime();

    byte getPriority();

    void setPosition(int position);

    String getPlacementId();

    void setLoadTime(long loadTime);

    void setExpireTime(long expireTime);

    void setStatus(byte status);

    void setShowTime(long showTime);

    void setAdId(String adId);

    AdSource getAdSource();

    void setExtras(JSONObject extras);

    JSONObject getExtras();

    byte getType();

    long getShowTime();

    void setPlacementId(String placementId);

    String getAdId();

    byte getStatus();

    void setPriority(byte priority);
}
