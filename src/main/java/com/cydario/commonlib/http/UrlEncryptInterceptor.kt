/*
 * Rewrites each request whose URL contains exactly one "api/" so it goes to the part before "api/"
 * plus "api/sys/open". It keeps the original query and appends a site parameter derived from the
 * path after "api/". When the response returns, a successful GET whose original path is in
 * CACHE_WHITE_LIST gets its Cache-Control replaced with a public max-age from that map. The
 * whitelist lookup uses the original path, not the rewritten URL.
 */
package com.cydario.commonlib.http

import com.bumptech.glide.e_2
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okio.ByteString
import okio.ByteString.Companion.decodeBase64

class UrlEncryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.toString()
        val mark = apiPathOf(path)
        var newRequest = request
        // 真实路径经 e_2.r 处理后作为 site 参数，请求统一改发到 api/sys/open
        if (mark != null) {
            // params keeps the leading "?" along with the query, or is empty when there is no
            // query.
            val params = if (path.indexOf("?", 0) > 0) {
                path.substring(path.indexOf("?", 0))
            } else ""
            var head = path.substring(0, path.indexOf(API_MARK, 0))
            head += "api/sys/open$params"
            // The UTF-8 bytes of the api path and the base64-decoded key text go to e_2.r, and the
            // bytes it returns are encoded as URL-safe base64 to form the site value.
            val site = mark.toByteArray().let {
                val publicKeyText =
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmBFeHNteURwpYx/KEfseGjSpKlK3OnZceObr/HaP8Ys5Zb/AogtwzbLONj+tOOjuRXKUJlGCaDAu9kcTNO1I5uDTez3JYq6IYDeCj5YH9f0RPn6amoOw95zUAyh9tkOu6TpagPd48Qv1wYreq373rCz0AT4VwyCieRfT3hRecamKJVXOKa5dUMrW7aepSjwhNExYybYzF7YA6NK/AyL7ankyy/NdSvONrBe4RS6/gV8Av9EJRVnEsNYkM3Y779p3bB+YoS+GbYJXGUSHqIMTAuSXqlT2P9QpE9L1ZdW2yDTLBkIuHKOKU9YnhiRqJDE1BUCK4lMKMbXRzQ7BXW1huwIDAQAB"
                ByteString.of(*e_2.r(it, publicKeyText.decodeBase64()!!.toByteArray()))
                    .base64Url()
            }
            val url = head.toHttpUrl().newBuilder().addEncodedQueryParameter("site", site).build()
            newRequest = newRequest.newBuilder().url(url).build()
        }

        var response = chain.proceed(newRequest)
        // GET + 白名单 + 成功：强制 Cache-Control；非 GET 或非成功响应不打缓存头。
        val maxAgeSec = CACHE_WHITE_LIST[mark]
        if (maxAgeSec != null && "GET" == request.method && response.isSuccessful) {
            response = response.newBuilder()
                .request(request)
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, max-age=$maxAgeSec")
                .build()
        }
        return response
    }

    private fun apiPathOf(fullUrl: String): String? {
        val path = if (fullUrl.indexOf("?", 0) > 0) {
            fullUrl.substring(0, fullUrl.indexOf("?", 0))
        } else {
            fullUrl
        }
        val parts = path.split(API_MARK)
        return if (parts.size == 2) parts[1] else null
    }

    companion object {
        /**
         * Keys in CACHE_WHITE_LIST must equal apiPathOf's output exactly, with no leading slash
         * and no query. The values are TTLs in seconds, ranging from 15 up to 86,400.
         */
        private const val API_MARK = "api/"

        /** api 后相对路径（与 [apiPathOf] 结果一致）：GET 只读可缓存接口 -> TTL 秒数 */
        val CACHE_WHITE_LIST: Map<String, Long> = mapOf(
            "emoji/gifEmoji" to 24L * 3600L,
            "notice/list" to 24L * 3600L,
            "dynamic" to 24L * 3600L,
            "ai/tryProblem" to 24L * 3600L,
            "friends/system/backGroundImages" to 24L * 3600L,
            "emoji/nicknameEmoji" to 24L * 3600L,
            "emoji/emojiType" to 24L * 3600L,
            "propaganda" to 2L * 3600L,
            "activity" to 2L * 3600L,
            "sys/html" to 2L * 3600L,
            "shopping/noble/config" to 2L * 3600L,
            "shopping/pendantMarket" to 2L * 3600L,
            "group/housekeep/config" to 2L * 3600L,
            "gradeCardConfig/config" to 2L * 3600L,
            "group/ActivePoint/config" to 2L * 3600L,
            "groupDilatationVoucherConfig/config" to 2L * 3600L,
            "shopping/autoTaskCard" to 2L * 3600L,
            "beautiful/price" to 2L * 3600L,
            "vip/card" to 2L * 3600L,
            "vip/core" to 2L * 3600L,
            "awards/rechargeAuth" to 2L * 3600L,
            "find/groupClassify" to 2L * 3600L,
            "hotLabel/queryByHotLabel" to 2L * 3600L,
            "experience/rankingList" to 10L * 60L,
            "shopping/discount" to 10L * 60L,
            "group/banUserList" to 10L * 60L,
            "user/get/bannedUser" to 10L * 60L,
            "user/get/bannedUserList" to 10L * 60L,
            "group/establish" to 10L * 60L,
            "friends/userChatSet" to 10L * 60L,
            "app/edition" to 10L * 60L,
            "group/getGroupMemberDetail" to 60L,
            "dynamic/interaction/msg/num" to 60L,
            "vip/purchase/record" to 30L,
            "disassemble/record" to 30L,
            "exchange/record" to 30L,
            "synthesis/record" to 30L,
            "vip/grade/reward/state" to 30L,
            "vip/grade/rewardByState" to 30L,
            "vip/multiple" to 30L,
            "score/lottery/lottery/times" to 30L,
            "shopping/beautifulNumber/square" to 30L,
            "shopping/group/beautifulNumber/square" to 30L,
            "user/userStatus" to 30L,
            "experience/rankingExposure" to 30L,
            "dynamic/userDynamic" to 15L,
        )
    }
}
