/*
 * Creates the device's signing identity for registration. It picks either an Android Keystore EC
 * key with key attestation or a software key pair from SoftwareDeviceIdentity. registerDevice runs
 * in an executor task and first checks attestation support by generating and then deleting a test
 * key. It then either generates the attested key under KEY_ALIAS and returns its Base64
 * certificate chain and public key, or returns the software public key. getSigner repeats the same
 * check, so the signer it returns matches the registration path only while the check gives the
 * same result.
 */
package com.cydario.commonlib.http.sign

import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import android.util.Log
import com.velretia.socket.log.logv
import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.service.ExecutorServiceManager
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import kotlin.text.Charsets

/**
 * Every registration generates its key under this one alias, and the certificate chain is then
 * read back by the same name.
 */
private const val KEY_ALIAS = "im_hardware_key_alias"

/**
 * 设备注册
 */

class DeviceRegisterManager private constructor() {

    companion object {
        private const val TAG = "DeviceRegisterManager"
        private const val TEST_KEY_ALIAS = "im_test_attestation_key"

        // 单例
        @Volatile
        private var instance: DeviceRegisterManager? = null
        /**
         * Double-checked locking: the volatile field lets callers skip the lock once the instance
         * is set, and the second null check stops two threads from each creating one.
         */
        fun getInstance(): DeviceRegisterManager {
            return instance ?: synchronized(this) {
                instance ?: DeviceRegisterManager().also { instance = it }
            }
        }
    }

    /**
     * One instance serves both the software registration path and SoftwareSigner, so both see the
     * same identity object.
     */
    private val softwareIdentity = SoftwareDeviceIdentity()

    // 生成密钥
    private fun generateKey(challenge: String, useStrongBox: Boolean) {
        val kpg = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC,
            "AndroidKeyStore"
        )
        // The server challenge goes into the attestation certificate as UTF-8 bytes, which binds
        // the returned chain to this registration.
        val builder = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_SIGN
        )
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setUserAuthenticationRequired(false)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setAttestationChallenge(challenge.toByteArray(Charsets.UTF_8))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val hasStrongBox = BaseApp.appContext.packageManager
                .hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)
            // StrongBox is requested only on API 28+ and only when the device declares it.
            // Otherwise the flag stays unset, so passing true on such a device does not throw.
            if (hasStrongBox) builder.setIsStrongBoxBacked(useStrongBox)
        }
        kpg.initialize(builder.build())
        kpg.generateKeyPair()
    }

    // 使用硬件密钥和 Key Attestation 注册设备
    private fun registerWithHardwareAttestation(
        challenge: String,
        onSuccess: (deviceType: String, publicKey: String, certificateChain: List<String>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        try {
            generateKeyWithFallback(challenge)
            val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            // The !! throws when the alias has no chain, and the catch below passes that to
            // onError. Each certificate is sent as standard Base64 of its DER encoding.
            val certs = ks.getCertificateChain(KEY_ALIAS)!!
                .map { Base64.getEncoder().encodeToString(it.encoded) }
            val publicKeyB64 = Base64.getEncoder().encodeToString(
                (ks.getCertificate(KEY_ALIAS)?.publicKey ?: throw RuntimeException("获取密钥失败")).encoded )
            if (!publicKeyB64.isEmptyBase()) {
                onSuccess("ANDROID", publicKeyB64, certs)
            } else {
                onError(RuntimeException("密钥为空"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    /**
     * 回退：使用软件密钥注册。
     */
    private fun registerWithSoftwareKey(
        onFallback: (deviceType: String, publicKey: String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        try {
            softwareIdentity.getOrCreateKeyPair()
            onFallback("ANDROID_SOFTWARE", softwareIdentity.getPublicKeyB64())
        } catch (e: Exception) {
            onError(e)
        }
    }


    /**
     * 生成密钥（含 StrongBox 降级）
     */
    fun generateKeyWithFallback(challenge: String) {
        // On API 28+, any failure of the StrongBox attempt is logged and falls through to the
        // plain attempt. Exceptions from the plain attempt reach the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 首先尝试 StrongBox
            try {
                generateKey(challenge, true)
                return
            } catch (e: StrongBoxUnavailableException) {
                LogUtilBase.w(e)
                // StrongBox 不可用，降级到 TEE
            } catch (e: Exception) {
                LogUtilBase.w(e)
            }
        }
        generateKey(challenge, false)
    }

    /**
     * 获取签名器。如果 Key Attestation 可用，返回硬件签名器。
     * 否则返回软件签名器。
     */
    fun getSigner(): RequestSigner {
        // Each call runs the full keystore check again, generating and deleting a key.
        return if (isHardwareAttestationAvailable()) {
            HardwareSigner()
        } else {
            SoftwareSigner(softwareIdentity)
        }
    }

    /**
     * 检测是否支持 Key Attestation。
     * 通过尝试生成带 attestation challenge 的测试密钥来判断。
     */
    fun isHardwareAttestationAvailable(): Boolean {
        return try {
            val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

            // 清理可能存在的测试密钥
            try {
                // Removes a key left by an earlier check; if that delete fails, the failure is
                // ignored.
                ks.deleteEntry(TEST_KEY_ALIAS)
            } catch (_: Exception) {
            }

            // 尝试生成带 attestation challenge 的密钥
            val testKeyGen = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC,
                "AndroidKeyStore"
            )
            val testSpec = KeyGenParameterSpec.Builder(
                TEST_KEY_ALIAS,
                KeyProperties.PURPOSE_SIGN
            )
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setKeySize(256)
                .setAttestationChallenge(ByteArray(32)) // 全零 challenge 用于测试
                .build()
            testKeyGen.initialize(testSpec)
            // Any exception while building or generating the attested test key makes this return
            // false.
            testKeyGen.generateKeyPair()

            // 成功则清理并返回 true
            try {
                ks.deleteEntry(TEST_KEY_ALIAS)
            } catch (_: Exception) {
            }
            true
        } catch (e: Exception) {
            Log.w(TAG, "Key Attestation 不可用: ${e.message}")
            false
        }
    }

    /**
     * 自动检测能力并选择注册方式。
     *
     *  Key Attestation 可用 → 硬件密钥注册
     *  Key Attestation 不可用 → 软件密钥注册
     *  注册出错 → 回调 onError，并尝试降级为软件密钥
     */
    fun registerDevice(
        challenge: String,
        onSuccess: (deviceType: String, publicKey: String, certificateChain: List<String>) -> Unit,
        onFallback: (deviceType: String, publicKey: String) -> Unit,
        onError: (Throwable) -> Unit
    ) {

        // All work, including every callback, runs inside this executor task rather than on the
        // caller's thread.
        ExecutorServiceManager.getInstance().executorNormal {
            try {
                if (isHardwareAttestationAvailable()) {
                    logv("使用硬件注册", "SIGN")
                    // 硬件可用，使用硬件签名 + Attestation
                    registerWithHardwareAttestation(challenge, onSuccess, onError)
                }else{

                    logw("硬件不可用", "SIGN")
                    // Key Attestation 不可用，降级到软件密钥
                    registerWithSoftwareKey(onFallback, onError)

                }
            } catch (e: Exception) {
                logv("Devic注册失败", "SING")
                onError(e)
                // 硬件方式失败，尝试降级
                try {
                    logv("尝试降级为软件密钥...", "SIGN")
                    registerWithSoftwareKey(onFallback, onError)
                } catch (e2: Exception) {
                    onError(e2)
                }
            }
        }
    }
}
