/*
 * Acts as the wrapper that turns a keyset into one PrefixedAead, and reports AuthenticatedCipher
 * as both its primitive class and its key class. One shared INSTANCE is registered, and its LOGGER
 * records decrypt attempts where a prefix matched but decryption failed.
 */
package crypto.keyset;

import java.util.logging.Logger;

import cipher.AuthenticatedCipher;
import cipher.CipherWrapper;
import cipher.KeyEntrySet;

public final class PrefixedAeadFactory implements CipherWrapper {
    public static final PrefixedAeadFactory INSTANCE = new PrefixedAeadFactory();
    public static final Logger LOGGER = Logger.getLogger(PrefixedAeadFactory.class.getName());

    @Override // CipherWrapper
    public final Class primitiveClass() {
        return AuthenticatedCipher.class;
    }

    @Override // CipherWrapper
    public final Object newPrimitive(KeyEntrySet keyEntries) {
        return new PrefixedAead(keyEntries);
    }

    @Override // CipherWrapper
    public final Class keyClass() {
        return AuthenticatedCipher.class;
    }
}
