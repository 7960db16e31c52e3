/*
 * Contract for four settings notifications: applied and checked, which may throw, and loaded and
 * updated.
 */
package com.lorradex.settings;

import org.json.JSONObject;

public interface SettingsListener {
    void onSettingsApplied(JSONObject settings, boolean firstFlag, boolean secondFlag) throws Throwable;

    void onSettingsChecked(boolean flag) throws Throwable;

    void onSettingsLoaded(JSONObject settings);

    void onSettingsUpdated(JSONObject settings);
}
