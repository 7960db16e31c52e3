/*
 * Empty type returned by the component's cache settings getter.
 */
package com.lorradex.dm;

public interface CacheSettings {
}
