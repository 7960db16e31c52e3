/*
 * Stand-in for the Pangle (CSJ) ads SDK's EventListener (com.bykv plugin protocol; not served): hears
 * a plugin event and may answer values.
 */
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    ValueSet onEvent(int code, Result result);
}
