/*
 * Provides one secp256r1 key pair per install for signing request payloads. The pair is loaded
 * through SecureKeystoreStorage, or generated and saved there if none exists, and is then cached
 * in memory. Signing, verification and public-key export all go through getOrCreateKeyPair, so any
 * of them may trigger the first generation and save. clear drops both the cache and the stored
 * entries, so the next call creates a new pair.
 */
package com.cydario.commonlib.http.sign

import android.util.Log
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import kotlin.text.Charsets

/**
 * 软件生成的 ECDSA 设备身份，用于请求签名。
 *
 * 功能：
 * - 自动生成/加载 secp256r1 密钥对（私钥经 Keystore 主密钥加密后存储）。
 * - 公钥以 Base64 导出。
 * - 对请求 payload 进行签名。
 */
class SoftwareDeviceIdentity {
    companion object {
        private const val TAG = "SoftwareDeviceIdentity"
    }

    private val secureStorage = SecureKeystoreStorage()

    /**
     * Null until the first getOrCreateKeyPair call and again after clear.
     */
    private var cachedKeyPair: KeyPair? = null

    private fun generateKeyPair(): KeyPair {
        val generator = KeyPairGenerator.getInstance("EC")
        val spec = ECGenParameterSpec("secp256r1")
        generator.initialize(spec)
        return generator.generateKeyPair()
    }

    /**
     * 获取或创建密钥对。
     * 若尚未生成密钥，则会生成新的 secp256r1 密钥对，并加密保存到 SharedPreferences。
     */
    fun getOrCreateKeyPair(): KeyPair {
        cachedKeyPair?.let { return it }

        // Holds the decrypted PKCS#8 bytes, or null when nothing is stored or decryption failed.
        // In the failure case storage has already been cleared.
        val encryptedPrivateBytes = secureStorage.loadPrivateKey()
        val publicBytes = secureStorage.loadPublicKey()

        // Both halves are needed. If only one is present, the code falls through and overwrites it
        // with a fresh pair.
        if (encryptedPrivateBytes != null && publicBytes != null) {
            try {
                val kf = KeyFactory.getInstance("EC")
                // These specs match what is saved below: the private key in PKCS#8 encoding and
                // the public key in X.509 SubjectPublicKeyInfo encoding.
                val privateKey = kf.generatePrivate(PKCS8EncodedKeySpec(encryptedPrivateBytes))
                val publicKey = kf.generatePublic(X509EncodedKeySpec(publicBytes))
                val kp = KeyPair(publicKey, privateKey)
                cachedKeyPair = kp
                Log.i(TAG, "✅ 从存储加载密钥对成功")
                return kp
            } catch (e: Exception) {
                Log.w(TAG, "加载密钥对失败，重新生成", e)
                // 清除无效密钥
                secureStorage.clear()
            }
        }

        // 首次生成（或加载失败后重新生成）
        Log.i(TAG, "🆕 生成新的软件密钥对")
        val newKeyPair = generateKeyPair()
        // The pair is cached before saving. If savePrivateKey throws, the exception propagates,
        // but this pair stays cached for later calls in the process.
        cachedKeyPair = newKeyPair

        // 保存到 SharedPreferences（加密存储）
        secureStorage.savePrivateKey(
            newKeyPair.private.encoded,
            newKeyPair.public.encoded
        )

        return newKeyPair
    }

    /**
     * 获取 Base64 编码公钥
     */
    fun getPublicKeyB64(): String {
        val keyPair = getOrCreateKeyPair()
        // These are the same X.509 bytes that are stored, so the exported key matches the one used
        // for signing.
        return Base64.getEncoder().encodeToString(keyPair.public.encoded)
    }

    /**
     * 使用私钥签名 payload
     * @return Base64 签名
     */
    fun signPayload(payload: String): String {
        return try {
            val privateKey = getOrCreateKeyPair().private
            // The result is a DER-encoded ECDSA signature, usually 70 to 72 bytes. verifySignature
            // must use this same algorithm name.
            val signature = Signature.getInstance("SHA256withECDSA")
            signature.initSign(privateKey)
            signature.update(payload.toByteArray(Charsets.UTF_8))
            Base64.getEncoder().encodeToString(signature.sign())
        } catch (e: Exception) {
            Log.e(TAG, "签名失败", e)
            "Exception"
        }
    }

    /**
     * 使用公钥校验签名
     */
    fun verifySignature(payload: String, signatureB64: String): Boolean {
        return try {
            val publicKey = getOrCreateKeyPair().public
            val signature = Signature.getInstance("SHA256withECDSA")
            signature.initVerify(publicKey)
            signature.update(payload.toByteArray(Charsets.UTF_8))
            // Malformed Base64 throws here and is reported as false, like a signature that does
            // not match.
            val signBytes = Base64.getDecoder().decode(signatureB64)
            signature.verify(signBytes)
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 清除本地保存的密钥对
     */
    fun clear() {
        cachedKeyPair = null
        secureStorage.clear()
        Log.i(TAG, "已清除本地密钥")
    }

}
