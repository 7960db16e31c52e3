/*
 * Registers, once and from the static initializer, the PrefixedAead wrapper and, unless
 * CipherFlags.restricted is set, a CipherKeyManager built with 9. A GeneralSecurityException from
 * registration becomes ExceptionInInitializerError, so loading the class fails and any later use
 * throws NoClassDefFoundError.
 */
package crypto.keyset;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cipher.AuthenticatedCipher;
import cipher.CipherRegistry;

import flags.CipherFlags;

import keymanager.CipherKeyManager;
import keymanager.KeyPrimitiveFactory;


import registry.PrimitiveFactory;

public abstract class PrimitiveRegistry {
    public static final int DEFAULT_ID = 0;

    private static void createAllEncryptionKeyManager() {
        PrimitiveFactory[] factories = {new KeyPrimitiveFactory(AuthenticatedCipher.class, 9)};
        HashMap hashMap = new HashMap();
        PrimitiveFactory factory = factories[0];
        if (hashMap.containsKey(factory.primitiveClass)) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + factory.primitiveClass.getCanonicalName());
        }
        hashMap.put(factory.primitiveClass, factory);
        Class cls = factories[0].primitiveClass;
        Map unmodifiableMap = Collections.unmodifiableMap(hashMap);
        try {
            CipherRegistry.registerWrapper(PrefixedAeadFactory.INSTANCE);
            // In restricted mode only the wrapper is registered, and no key manager is added.
            if (!CipherFlags.restricted.get()) {
                CipherRegistry.registerKeyManager(new CipherKeyManager(9), true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static {
        // This runs when the class is first initialized, so registry lookups see these entries
        // only after PrimitiveRegistry has been loaded.
        createAllEncryptionKeyManager();
    }
}
