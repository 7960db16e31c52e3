/*
 * Callback contract for app log traffic: a miscellaneous event, an exception with its stage and
 * data, and stats events with or without a category object.
 */
package com.lorradex.bridge;

import org.json.JSONObject;

public interface AppLogListener {
    void onAppLogMiscEvent(String str, JSONObject jSONObject);

    void onExceptionEvent(String str, JSONObject jSONObject, Throwable th);

    void onStatsEvent(String str, JSONObject jSONObject);

    void onStatsEvent(String str, JSONObject jSONObject, JSONObject jSONObject2);
}
