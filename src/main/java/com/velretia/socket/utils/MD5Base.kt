package com.velretia.socket.utils

import java.security.MessageDigest

object MD5Base {

    /**
     * 32 位小写 MD5；null 按空串计算
     */
    @JvmStatic
    fun md5(content: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((content ?: "").toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            val hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length == 1) sb.append('0')
            sb.append(hex)
        }
        return sb.toString()
    }
}
