/*
 * Receives an engine's open event, enabled toggles and single AdItem updates.
 */
package com.lorradex.sdk;

public interface AdStateListener {
    void onOpen();

    void onToggle(boolean enabled);

    void onItem(AdItem item);
}
