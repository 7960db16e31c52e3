/*
 * Empty CacheSettings implementation that the engine uses when the configuration supplies no
 * settings.
 */
package com.lorradex.wx;

import com.lorradex.dm.CacheSettings;
import com.lorradex.si.ClassInfo;

@ClassInfo(values = {0, 1, 169, 115})
public class DefaultBitmapPool implements CacheSettings {
}
