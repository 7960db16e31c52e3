/*
 * Prepares an outgoing chat payload by encrypting the text through SecretBridge with
 * ContactIdSet.key, signing it, and adding an encrypted nonce. addParamAes fills the given map in
 * place and returns it, computing the ciphertext once and reusing it for both the signature and
 * the map entry.
 */
package com.velretia.socket.xmpp

import config.ContactIdSet

import com.bumptech.glide.e_2
import com.velretia.socket.utils.MD5Base
import com.talbefen.nativecore.SecretBridge

import java.security.SecureRandom
import java.util.HashMap

import kotlin.random.asKotlinRandom

import okio.ByteString
import okio.ByteString.Companion.decodeBase64

fun String.addParamAes(hashMap: HashMap<String, Any> = HashMap()): HashMap<String, Any> {
    // The nonce is a random five-digit number followed by the current millisecond count, so 48213
    // and 1700000000000 give 482131700000000000.
    val nonce = buildString {
        append((10000..99999).random(SecureRandom().asKotlinRandom()))
        append(ConfigOptions.currentTimeMillis())
    }
    val aesContent = aesContent()
    val msgSign = MD5Base.md5(nonce + aesContent + "MSG_SIGN_SALT")

    // Encrypt the nonce with the server's public key
    val xxh = e_2.r(
        nonce.toByteArray(),
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmBFeHNteURwpYx/KEfseGjSpKlK3OnZceObr/HaP8Ys5Zb/AogtwzbLONj+tOOjuRXKUJlGCaDAu9kcTNO1I5uDTez3JYq6IYDeCj5YH9f0RPn6amoOw95zUAyh9tkOu6TpagPd48Qv1wYreq373rCz0AT4VwyCieRfT3hRecamKJVXOKa5dUMrW7aepSjwhNExYybYzF7YA6NK/AyL7ankyy/NdSvONrBe4RS6/gV8Av9EJRVnEsNYkM3Y779p3bB+YoS+GbYJXGUSHqIMTAuSXqlT2P9QpE9L1ZdW2yDTLBkIuHKOKU9YnhiRqJDE1BUCK4lMKMbXRzQ7BXW1huwIDAQAB"
            .decodeBase64()!!.toByteArray()
    )

    hashMap["msgSign"] = msgSign
    hashMap["seagullNonce"] = ByteString.of(*xxh).base64()

    // An existing "message" key is overwritten with the ciphertext of this string; otherwise the
    // ciphertext goes under "content".
    if (hashMap.containsKey("message")) {
        hashMap["message"] = aesContent
    } else {
        hashMap["content"] = aesContent
    }
    return hashMap
}


fun String.aesContent(): String {
    return SecretBridge.encryptMsgBase64(this, ContactIdSet.key)
}
