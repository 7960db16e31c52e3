/*
 * Wraps a keyset so that a single cipher object encrypts with the primary key and decrypts with
 * whichever stored key fits. Encryption emits the primary key's prefix followed by that key's
 * ciphertext. Decryption splits off a 5-byte prefix and tries each key filed under it, then falls
 * back to raw-prefix keys applied to the whole input. PrefixedAeadFactory builds the instances and
 * supplies the logger for failed prefixed attempts.
 */
package crypto.keyset;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import cipher.AuthenticatedCipher;
import cipher.CipherFormat;
import cipher.KeyEntry;
import cipher.KeyEntrySet;

import monitoring.MonitorLogger;

import registry.CipherUtil;
import registry.MonitorClient;
import registry.MonitorRegistry;

public final class PrefixedAead implements AuthenticatedCipher {

    public final KeyEntrySet keyset;
    public final MonitorLogger encryptMonitor;
    public final MonitorLogger decryptMonitor;

    public PrefixedAead(KeyEntrySet keyEntries) {
        MonitorLogger noOpLogger = CipherUtil.NO_OP_LOGGER;
        this.keyset = keyEntries;
        // The monitoring client is looked up only for keysets with annotations, and the default
        // client is used when none is registered.
        if (!keyEntries.annotations.entries.isEmpty()) {
            MonitorClient client = (MonitorClient) MonitorRegistry.global.client.get();
            if (client == null) {
                client = MonitorRegistry.DEFAULT_CLIENT;
            }
            CipherUtil.keysetInfo(keyEntries);
            client.getClass();
        }
        this.encryptMonitor = noOpLogger;
        this.decryptMonitor = noOpLogger;
    }

    @Override // AuthenticatedCipher
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Only inputs longer than 5 bytes can carry a prefix plus a payload, and shorter ones go
        // straight to the raw keys. For example, a 30-byte input splits into bytes 0 to 4 and a
        // 25-byte payload.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (KeyEntry key : (List<KeyEntry>) this.keyset.getByPrefix(prefix)) {
                try {
                    byte[] decrypt = ((AuthenticatedCipher) key.primitive).decrypt(payload, associatedData);
                    this.decryptMonitor.getClass();
                    return decrypt;
                } catch (GeneralSecurityException e) {
                    PrefixedAeadFactory.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Raw keys receive the whole input, prefix bytes included, and their failures are dropped
        // without logging.
        for (KeyEntry rawKey : (List<KeyEntry>) this.keyset.getByPrefix(CipherFormat.RAW_PREFIX)) {
            try {
                byte[] rawPlaintext = ((AuthenticatedCipher) rawKey.primitive).decrypt(ciphertext, associatedData);
                this.decryptMonitor.getClass();
                return rawPlaintext;
            } catch (GeneralSecurityException unused) {
            }
        }
        this.decryptMonitor.getClass();
        // This is reached only when no prefixed or raw key decrypts, and the message does not say
        // which keys were tried.
        throw new GeneralSecurityException("decryption failed");
    }

    @Override // AuthenticatedCipher
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        try {
            byte[][] parts = new byte[2][];
            byte[] primaryPrefix = this.keyset.primary.prefix;
            // The prefix is copied before joining, so the result does not share the keyset's
            // array.
            parts[0] = primaryPrefix == null ? null : Arrays.copyOf(primaryPrefix, primaryPrefix.length);
            parts[1] = ((AuthenticatedCipher) this.keyset.primary.primitive).encrypt(plaintext, associatedData);
            // The result is the prefix followed by the ciphertext, which is the layout decrypt
            // splits at byte 5.
            byte[] result = CipherUtil.concat(parts);
            int keyId = this.keyset.primary.keyId;
            this.encryptMonitor.getClass();
            return result;
        } catch (GeneralSecurityException e) {
            this.encryptMonitor.getClass();
            throw e;
        }
    }
}
