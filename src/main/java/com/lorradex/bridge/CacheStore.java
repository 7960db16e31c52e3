/*
 * Contract for a named-storage cache: lookup by name, an encryptor by integer key, and a store
 * call.
 */
package com.lorradex.bridge;

import com.lorradex.storage.Storage;
import com.lorradex.storage.StorageEncryptor;

public interface CacheStore {
    Storage get(String str);

    StorageEncryptor getEncrypt(int i);

    void store();
}
