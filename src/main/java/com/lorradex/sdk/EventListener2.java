/*
 * Single-method listener that receives an event as a type string and a data string.
 */
package com.lorradex.sdk;

public interface EventListener2 {
    void onEvent(String type, String data);
}
