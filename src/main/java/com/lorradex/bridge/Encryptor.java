/*
 * Contract for encrypting a byte array with an extra integer parameter.
 */
package com.lorradex.bridge;

public interface Encryptor {
    byte[] encrypt(byte[] bArr, int i);
}
