/*
 * Keeps one device private key encrypted at rest, using an AES-256-GCM master key that lives only
 * in the Android Keystore. The ciphertext, its IV and the plain public key are stored as Base64
 * strings in a private SharedPreferences file. savePrivateKey and loadPrivateKey both fetch the
 * same master key through getOrCreateMasterKey, so stored data stays readable only while that
 * Keystore entry survives. clear wipes the stored entries, and deleteMasterKey removes the
 * Keystore key; after that, old ciphertext can no longer be decrypted.
 */
package com.cydario.commonlib.http.sign

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.cydario.baselib.BaseApp
import java.security.KeyStore
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class SecureKeystoreStorage {

    companion object {
        private const val KEY_ALIAS = "im_software_key_encryption_key"
        private const val PREFS_NAME = "im_secure_storage"
        private const val KEY_ENCRYPTED_PRIVATE_KEY = "encrypted_private_key"
        private const val KEY_PUBLIC_KEY = "public_key"
        private const val KEY_IV = "iv"
    }

    /**
     * The AndroidKeyStore must be loaded before containsAlias or getKey are used, so it is loaded
     * once when the instance is built.
     */
    private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    /**
     * Lazy, so the preferences file is opened only on first use, when the application context must
     * already be available.
     */
    private val prefs: SharedPreferences by lazy {
        BaseApp.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    // 获取或创建硬件绑定的主加密密钥（存入 Keystore）
    private fun getOrCreateMasterKey(): SecretKey {
        // Reusing the existing key across calls and restarts is required, because data saved
        // earlier decrypts only with the same key.
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return keyStore.getKey(KEY_ALIAS, null) as SecretKey
        }

        val keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT

        // GCM with no padding must match the "AES/GCM/NoPadding" transformation used below. No
        // user authentication and null validity dates let the key be used at any time without a
        // prompt.
        val builder = KeyGenParameterSpec.Builder(KEY_ALIAS, purposes)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setKeyValidityStart(null)
            .setKeyValidityForOriginationEnd(null)
            .setKeyValidityForConsumptionEnd(null)
            .setUserAuthenticationRequired(false)

        keyGen.init(builder.build())
        return keyGen.generateKey()
    }

    // 加密私钥并存储（保存加密后的私钥、IV、公钥）
    fun savePrivateKey(privateKeyEncoded: ByteArray, publicKeyEncoded: ByteArray) {
        try {
            val masterKey = getOrCreateMasterKey()
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, masterKey)
            // The IV is read after init because the Keystore picks a random one (12 bytes for
            // GCM). It must be stored, since decryption needs the same IV.
            val iv = cipher.iv
            // The GCM output has the 16-byte tag appended, so an N-byte private key is stored as
            // N+16 bytes.
            val encryptedKey = cipher.doFinal(privateKeyEncoded)

            prefs.edit()
                .putString(KEY_ENCRYPTED_PRIVATE_KEY, Base64.getEncoder().encodeToString(encryptedKey))
                .putString(KEY_IV, Base64.getEncoder().encodeToString(iv))
                .putString(KEY_PUBLIC_KEY, Base64.getEncoder().encodeToString(publicKeyEncoded))
                .apply()
        } catch (e: Exception) {
            // Keystore, cipher or encoding failures all reach the caller as one unchecked
            // exception.
            throw RuntimeException("Software: ${e.message}", e)
        }
    }

    // 读取并解密私钥
    fun loadPrivateKey(): ByteArray? {
        return try {
            // If either entry is missing, nothing usable was saved, so null is returned without
            // touching storage.
            val encryptedKeyB64 = prefs.getString(KEY_ENCRYPTED_PRIVATE_KEY, null) ?: return null
            val ivB64 = prefs.getString(KEY_IV, null) ?: return null

            val encryptedKey = Base64.getDecoder().decode(encryptedKeyB64)
            val iv = Base64.getDecoder().decode(ivB64)
            val masterKey = getOrCreateMasterKey()

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The 128-bit tag length matches what encryption produced. doFinal verifies the tag
            // and throws on tampered data or on a different master key.
            val spec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, masterKey, spec)
            cipher.doFinal(encryptedKey)
        } catch (e: Exception) {
            // Any failure wipes all three entries, including the public key, so callers see no
            // stored pair and can generate a new one.
            clear()
            null
        }
    }

    // 读取公钥（无需解密）
    fun loadPublicKey(): ByteArray? {
        val publicKeyB64 = prefs.getString(KEY_PUBLIC_KEY, null) ?: return null
        return Base64.getDecoder().decode(publicKeyB64)
    }

    // 清除存储的密钥和配置（不删除 Keystore 主密钥）
    fun clear() {
        prefs.edit()
            .remove(KEY_ENCRYPTED_PRIVATE_KEY)
            .remove(KEY_IV)
            .remove(KEY_PUBLIC_KEY)
            .apply()
    }

    // 删除 Keystore 中的主密钥（慎用）
    fun deleteMasterKey() {
        try {
            // Errors are ignored. The next getOrCreateMasterKey creates a new key, so an existing
            // blob then fails decryption and is cleared by loadPrivateKey.
            keyStore.deleteEntry(KEY_ALIAS)
        } catch (_: Exception) {}
    }




    /**
     * Checks only that the entry exists, not that it still decrypts.
     */
    fun hasPrivateKey(): Boolean = prefs.contains(KEY_ENCRYPTED_PRIVATE_KEY)
}
