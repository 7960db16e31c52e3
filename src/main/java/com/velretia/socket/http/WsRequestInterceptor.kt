/*
 * An OkHttp interceptor that rebuilds each outgoing request with extra headers. Without a login id
 * or token it cancels the call and passes the original request on unchanged. Otherwise it adds a
 * push channel chosen from the device brand, the push identification, and a "role" header. The
 * role header is loginId encrypted with AES/CBC/PKCS5Padding, using a key taken from
 * ConfigOptions.roleKeys and the IV ContactIdSet.iv, then Base64-encoded. It also adds the token.
 * Debug builds log the header set with the token masked.
 */
package com.velretia.socket.http

import crypto.ContactIdSet

import com.bumptech.glide.InitTask
import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.getPushId
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.http.initHeader

import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.ByteString

/**
 * 所有请求的拦截器
 */
class WsRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val loginId = ConfigOptions.loginId
        val loginToken = ConfigOptions.loginToken
        try {
            // The header work below relies on both values, so an empty id or token short-circuits
            // here; an exception thrown by the check is only logged, and the code falls through to
            // adding headers.
            if (loginId.isEmptyBase() || loginToken.isEmptyBase()) {
                chain.call().cancel()
                return chain.proceed(oldRequest)
            }
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
        val builder = oldRequest?.let { initHeader(it) }
        // Brands are tested in this order and the first match wins; a device matching none of them
        // reports "other".
        val pushSource = if (InitTask.isBrand("EMUI")) "huawei"
        else if (InitTask.isBrand("MAGIC")) "honor"
        else if (InitTask.isBrand("VIVO")) "vivo" else if (InitTask.isBrand("MIUI")) "xiaomi" else if (InitTask.isBrand(
                "OPPO"
            )
        ) "oppo" else "other"

        builder?.addHeader("pushChannel", pushSource)

        val identification: String = getPushId()
        builder?.addHeader("identification", identification)
        val keys: String = ConfigOptions.roleKeys //加密密钥
        val baseKeyBytes = keys.toByteArray(Charsets.UTF_8)
        // 对数据进行加密
        var encryptedData: ByteString? = null
        val byteSource = loginId.toByteArray()
        // The AES key is always cut or zero-padded to exactly 16 bytes, so it is AES-128; a
        // 20-byte roleKeys keeps only its first 16 bytes.
        try {
            // 密钥不足16字节时以0补齐
            val keyBytes =
                if (baseKeyBytes.size == 16) baseKeyBytes else Arrays.copyOfRange(baseKeyBytes, 0, 16)
            val keyGenerator = KeyGenerator.getInstance("AES")
            val secretKey = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(ContactIdSet.iv))
            val encryptedBytes = cipher.doFinal(byteSource)
            encryptedData = ByteString.of(*encryptedBytes)
        } catch (e: Exception) {
            // Any cipher failure is rethrown unchecked, which aborts this request instead of
            // sending it without a role header.
            throw RuntimeException(e)
        }
        // PKCS5 pads the plaintext up to whole 16-byte blocks, so a 5-character ASCII loginId
        // gives one 16-byte block and 24 Base64 characters.
        var role: String = encryptedData!!.base64()
        builder?.addHeader("role", role)
        builder?.addHeader("token", loginToken)
        if (BaseApp.isDebuggable) {
            // Only this logged copy of the headers has the token replaced with "***"; the request
            // sent on keeps the real value.
            builder?.build()?.headers?.newBuilder()?.set("token", "***")?.build().toString().logv()
        }
        return chain.proceed(builder?.build()!!)
    }
}
