/*
 * Kotlin front for functions implemented in the native_secret library. The object's init loads
 * that library on first access, so every external call depends on that load succeeding, and if it
 * fails the first access throws. Config and message functions come as encrypt and decrypt pairs
 * that each take an iv byte array, and the role function only encrypts.
 */
package com.talbefen.nativecore

object SecretBridge {

    init {
        System.loadLibrary("native_secret")
    }

    // ===== KEY =====
    external fun getPublicKey(): String

    // ===== CONFIG =====
    external fun encryptConfigBase64(plain: String, iv: ByteArray): String
    external fun decryptConfigString(base64: String, iv: ByteArray): String

    // ===== MSG =====
    external fun encryptMsgBase64(plain: String, iv: ByteArray): String
    external fun decryptMsgString(base64: String, iv: ByteArray): String

    // ===== ROLE =====
    external fun encryptRoleBase64(
        userId: String,
        timestamp: String,
        nonce: String,
        aesKey: String,
        iv: ByteArray
    ): String

    // ===== IDENTITY =====
    external fun getWxAppId(): String
    external fun getQQAppId(): String
}
