/*
 * Extends a string-keyed byte array cache so that entries can be opened as streams.
 */
package com.lorradex.dm;

import java.io.InputStream;

public interface StreamCache extends KeyValueCache<String, byte[]> {
    InputStream openStream(String str);
}
