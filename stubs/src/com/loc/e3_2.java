/*
 * Stand-in for com.loc.e3_2, a short-named (R8) cipher helper of the AMap location SDK (not served):
 * c(data, key) encrypts a log line with AES/ECB/PKCS5Padding under the key's MD5 (16 bytes).
 */
package com.loc;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class e3_2 {
    private e3_2() {
    }

    public static byte[] c(byte[] data, String key) {
        try {
            byte[] k = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }
}
