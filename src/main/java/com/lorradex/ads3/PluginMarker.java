/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.lorradex.ads3;

public interface PluginMarker {

}
