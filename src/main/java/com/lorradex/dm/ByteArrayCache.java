/*
 * Names a key-value cache holding byte arrays under string keys.
 */
package com.lorradex.dm;

public interface ByteArrayCache extends KeyValueCache<String, byte[]> {
}
