/*
 * Listener an AdRequest carries: receives JSON events and request outcomes.
 */
package com.lorradex.lifecycle2;

import org.json.JSONObject;

public interface EventListener2 {

    void onEvent(String eventName, JSONObject params);

    void onStateChanged(long requestId, boolean success);

    long getElapsed();
}
