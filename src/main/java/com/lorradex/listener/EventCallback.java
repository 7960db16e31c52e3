/*
 * Callback interface with one no-argument hook that signals an event.
 */
package com.lorradex.listener;

public interface EventCallback {
    void onEvent();
}
