/*
 * Stand-in for com.loc.r4_2, a short-named (R8) cipher helper of the AMap location SDK (not served):
 * AES/CBC/PKCS5Padding encryption (e) and decryption (b) with the given key and IV, and Base64 (c).
 */
package com.loc;

import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class r4_2 {
    private r4_2() {
    }

    public static byte[] e(byte[] key, byte[] data, byte[] iv) throws GeneralSecurityException {
        return crypt(Cipher.ENCRYPT_MODE, key, data, iv);
    }

    public static byte[] b(byte[] key, byte[] data, byte[] iv) throws GeneralSecurityException {
        return crypt(Cipher.DECRYPT_MODE, key, data, iv);
    }

    /** Base64 of the bytes, without line breaks. */
    public static String c(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] crypt(int mode, byte[] key, byte[] data, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
