/*
 * Stand-in for the Pangle (CSJ) ads SDK's PluginValueSet (com.bykv plugin protocol; not served): the
 * value set handed across the plugin boundary.
 */
package com.bykv.vk.openvk.api.proto;

public interface PluginValueSet extends ValueSet {
}
