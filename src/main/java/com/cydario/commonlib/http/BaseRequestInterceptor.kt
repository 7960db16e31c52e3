/*
 * Prepares each outgoing OkHttp request and times how long it takes. intercept lets only-if-cached
 * requests through untouched. Otherwise it turns the X-Timeout-* request headers into per-call
 * chain timeouts and strips them, cancels requests whose header_tag activity is not found, and
 * exits the app when a system proxy or an unexpected debugger is seen. It then builds on the
 * common headers from initHeader and adds the req value. Depending on the URL path it also adds
 * role/sName/token credentials and a DeviceCode/Timestamp/Nonce/Signature set. Subclasses supply
 * the token, AES key, user id and clock, and the proceed call is logged with its elapsed time.
 */
package com.cydario.commonlib.http

import android.os.SystemClock
import android.text.TextUtils
import com.bumptech.glide.e_2
import com.velretia.socket.log.loge
import com.velretia.socket.log.logi
import com.velretia.socket.log.logv
import com.velretia.socket.log.logw
import com.velretia.socket.utils.MD5Base
import com.velretia.socket.xmpp.http.dnsUrl
import com.talbefen.nativecore.SecretBridge
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.currentTimeMillis as userCurrentTimeMillis
import com.cydario.commonlib.helper.ext.deviceCode as deviceInfoCode
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.http.sign.DeviceRegisterManager
import com.cydario.commonlib.lifecycle.KtxManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import secret.ContactIdSet

/**
 * 请求相关拦截，插入header
 */
abstract class BaseRequestInterceptor : Interceptor {

    /**
     * Computed once per interceptor instance, on first use, and mixed into the sName digest.
     */
    private val sha1 by lazy {
        AppUtils.getSHA1()
    }
    /**
     * Resolved lazily on the first signed request, so DeviceRegisterManager is not reached for
     * exempted paths or for requests that return early.
     */
    private val signer by lazy { DeviceRegisterManager.getInstance().getSigner() }

    /*
     * 判断当前的网络是否是wifi代理
     */
    private fun isWifiProxy(): Boolean {
        // Reads JVM-wide proxy properties; a non-numeric port makes parseInt throw, and the catch
        // turns that into false.
        try {
            val proxyHost = System.getProperty("http.proxyHost")
            val proxyPort = System.getProperty("http.proxyPort")
            val port = if (proxyPort.isEmptyBase()) -1 else Integer.parseInt(proxyPort)
            // Both a non-empty host and a parsed port are required; for example, a host set with
            // no port gives port -1 and so false.
            return !TextUtils.isEmpty(proxyHost) && port != -1
        } catch (_: Exception) {
        }


        return false
    }

    /**
     * Subclass-supplied credentials: headerToken fills the token header only when the request has
     * none, while headerAesKey and headerUserId feed the role encryption.
     */
    abstract val headerToken: String

    abstract val headerAesKey: String

    abstract val headerUserId: String

    /**
     * Its decimal string's bytes are passed with the embedded key to e_2.r to form the req header.
     */
    abstract val currentTimeMillis: Long


    /**
     * Returns a chain whose read, connect or write timeout is overridden for this call only; the
     * header name picks the timeout, and any name other than read or connect sets the write
     * timeout.
     */
    private fun withTimeoutHeader(
        chain: Interceptor.Chain,
        headerName: String,
        seconds: Long?
    ): Interceptor.Chain {

        if (seconds == null) {
            return chain // 沿用默认
        }

        // Out-of-range values are clamped rather than rejected, so 0 becomes 1 second and 900
        // becomes 600.
        val timeoutSeconds = seconds
            .coerceIn(
                MIN_TIMEOUT_SECONDS,
                MAX_TIMEOUT_SECONDS
            )
            .toInt()

        return when (headerName) {
            HEADER_TIMEOUT_READ ->
                chain.withReadTimeout(timeoutSeconds, TimeUnit.SECONDS)

            HEADER_TIMEOUT_CONNECT ->
                chain.withConnectTimeout(timeoutSeconds, TimeUnit.SECONDS)

            else ->
                chain.withWriteTimeout(timeoutSeconds, TimeUnit.SECONDS)
        }
    }

    /**
     * 安全拦截器
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Reassigned so the timeout-adjusted chain replaces the incoming one for every later
        // proceed and cancel.
        var chain = chain
        var oldRequest = chain.request()


        // 只读缓存的请求直接放行
        if (oldRequest.cacheControl.onlyIfCached) {
            logw("HttpTime offline to http cache")
            return chain.proceed(oldRequest)
        }


        // Non-numeric header values become null and are treated as absent, leaving that timeout at
        // the client default.
        val timeOutHeaders = mapOf(
            HEADER_TIMEOUT_READ to oldRequest.header(HEADER_TIMEOUT_READ)?.toLongOrNull(),
            HEADER_TIMEOUT_CONNECT to oldRequest.header(HEADER_TIMEOUT_CONNECT)?.toLongOrNull(),
            HEADER_TIMEOUT_WRITE to oldRequest.header(HEADER_TIMEOUT_WRITE)?.toLongOrNull()
        )
        // The request is rebuilt only when at least one value parsed, so ordinary requests skip
        // the copy.
        if (timeOutHeaders.values.any { it != null }) {
            for ((headerName, seconds) in timeOutHeaders) {
                chain = withTimeoutHeader(chain, headerName, seconds)
            }

            // The private timeout headers are stripped so they are not sent to the server.
            val builder = oldRequest.newBuilder()
                .removeHeader(HEADER_TIMEOUT_READ)
                .removeHeader(HEADER_TIMEOUT_CONNECT)
                .removeHeader(HEADER_TIMEOUT_WRITE)
            oldRequest = builder.build()
        }


        //判断header中是否有header_tag
        val tagObject = oldRequest.header("header_tag")
        // header_tag carries an activity class name; the request goes ahead only while KtxManager
        // can find an instance of that class.
        if (!tagObject.isNullOrBlank()) {
            val activity = KtxManager.findActivity(Class.forName(tagObject))
            if (activity == null) {
                // The call is cancelled and an IOException thrown, so callers see an ordinary
                // failure instead of a response.
                chain.call().cancel() //跳过请求
                throw IOException("Request canceled: tagged activity not found")
            }
        }
        // A system proxy blocks in every build; a debugger blocks only in non-debuggable builds,
        // so debug builds can still be debugged.
        if (isWifiProxy() || (!BaseApp.isDebuggable && AppUtils.isDebuggerConnected())) {
            loge("--------check debug or proxy--------")
            KtxManager.exitApp()
            throw IOException("Request blocked: proxy or debugger detected")
        }

        // Starts from the device and app headers shared by every request; all later headers are
        // added to this builder.
        val builder = initHeader(oldRequest)
        builder.addHeader("agentReq", "false")

        // The subclass clock rendered as decimal text; for example, a value of 12345 becomes the
        // five ASCII bytes of "12345".
        val rnd = currentTimeMillis.toString().toByteArray()
        // Base64 text of a fixed key embedded in the client; its decoded bytes go to e_2.r
        // together with rnd, and the returned bytes are re-encoded as Base64 for the req header.
        val serverPublicKeyBase64 =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmBFeHNteURwpYx/KEfseGjSpKlK3OnZceObr/HaP8Ys5Zb/AogtwzbLONj+tOOjuRXKUJlGCaDAu9kcTNO1I5uDTez3JYq6IYDeCj5YH9f0RPn6amoOw95zUAyh9tkOu6TpagPd48Qv1wYreq373rCz0AT4VwyCieRfT3hRecamKJVXOKa5dUMrW7aepSjwhNExYybYzF7YA6NK/AyL7ankyy/NdSvONrBe4RS6/gV8Av9EJRVnEsNYkM3Y779p3bB+YoS+GbYJXGUSHqIMTAuSXqlT2P9QpE9L1ZdW2yDTLBkIuHKOKU9YnhiRqJDE1BUCK4lMKMbXRzQ7BXW1huwIDAQAB"
        builder.addHeader(
            "req",
            ByteString.of(*e_2.r(rnd, serverPublicKeyBase64.decodeBase64()!!.toByteArray())).base64()
        )

        // Everything in this block is best effort: any exception is logged, and the request still
        // goes out with whatever headers were added before the failure.
        try {

            // The same value serves as the role input, the Nonce header and a Signature field, so
            // all three match for one request.
            val secureString = AppUtils.generateSecureString(16)
            // 时间戳
            val timestamp = userCurrentTimeMillis()
            // 请求中对应的 Url 地址
            val path = oldRequest.url.toUrl().path
                .replace("/api/", "")

            // These endpoints (config, random/captcha, device and user registration, login unless
            // sanLogin is 1, and paths listed in dnsUrl) get any token and role headers removed.
            // Matching is by substring on the path with /api/ removed, so /api/sys/config/get
            // becomes sys/config/get and matches.
            if (
                path.contains("sys/config") ||
                path.contains("sys/random/getImageCaptcha") ||
                path.contains("sys/random") ||
                path.contains("sys/device/register") ||
                path.contains("user/register") ||
                (path.contains("user/login") && oldRequest.header("sanLogin") != "1") ||
                /**
                 * dnsUrl.contains(path) ,判断是不是要
                 * 排除域名解析的接口,
                 */
                dnsUrl.contains(path)
            ) {
                // 这些地址需要去掉Header信息
                builder.removeHeader("token")
                builder.removeHeader("role")
            } else {
                //  这里是非登录状态或者token出现异常这里主要检测header里面是否还有token，还有就用header里面的
                var token = oldRequest.header("token")
                // needLogin is true when the request carries no non-blank token, meaning the
                // interceptor must supply credentials itself.
                val needLogin = !(token != null && !token.isBlank())
                // A userId header already on the request takes precedence over the subclass value.
                var userId = oldRequest.header("userId")
                if (userId.isNullOrBlank()) {
                    userId = headerUserId
                }

                // role is produced only when no token was sent and both a user id and an AES key
                // exist; otherwise neither role nor sName is added.
                if (needLogin && !userId.isEmptyBase()) {
                    val aseKey = headerAesKey
                    if (!aseKey.isEmptyBase()) {
                        //加密生成role
                        val role = SecretBridge.encryptRoleBase64(
                            userId, timestamp.toString(),
                            secureString, aseKey, ContactIdSet.roleType
                        )
                        if (!role.isEmptyBase()) {
                            builder.addHeader("role", role)


                            // sName is the MD5 of role, the decimal timestamp and the app SHA1
                            // joined as one string.
                            val sName = MD5Base.md5(role + timestamp + sha1)
                            builder.addHeader("sName", sName)
                        }
                    }
                }
                //如果header中没有token，且headerToken不为空，才会重新赋值
                val headerToken = this.headerToken
                // A token already on the request is kept; the subclass token replaces it only when
                // none was sent and the subclass has one.
                if (needLogin && (!headerToken.isBlank())) {
                    // Dropping any blank token header first leaves the request with a single token
                    // value.
                    builder.removeHeader("token")
                    builder.addHeader("token", headerToken)
                }
            }

            if (BaseApp.isDebuggable) {
                logv("path=$path", "header")
            }
            // 拦截指定 URL 地址
            if (
                dnsUrl.contains(path)
                || path.contains("sys/random")
                || path.contains("sys/device/register")
            ) {

            } else {


                // Random, device-register and dnsUrl paths skip the device signature; every other
                // path, including config and login, gets DeviceCode, Timestamp, Nonce and
                // Signature.
                val deviceCode = deviceInfoCode

                // 设备唯一标识

                builder.addHeader("DeviceCode", deviceCode)

                // 请求时的时间戳
                builder.addHeader("Timestamp", timestamp.toString())

                // 请求的随机字符串
                builder.addHeader("Nonce", secureString)

                // 请求的签名 格式
                // Method, Path, Timestamp, Nonce, DeviceId
                // Method 表示当前请求方式：Get、Post、Head
                // Path 表示当前 Url 地址（去域名和参数）
                // Timestamp 表示当前请求时时间戳（精确到毫秒）
                // Nonce 表示当前请求的随机字符串
                // DeviceCode 当前设备 ID
                val requestMethod = oldRequest.method
                // Fields are joined by "|"; for example, GET, user/info, timestamp 1000, nonce abc
                // and device d1 give GET|user/info|1000|abc|d1.
                val sign = "$requestMethod|$path|$timestamp|$secureString|$deviceCode"

                // The signer is created on first use here; if signing throws, the catch below lets
                // the request go on without a Signature header.
                builder.addHeader("Signature", signer.signPayload(sign))

            }


        } catch (e: Exception) {
            e.printStackTrace()
            LogUtilBase.w(e)
        }

        val request = builder.build()
        // Elapsed time uses the monotonic clock, so wall-clock changes do not distort the measured
        // cost.
        val startAt = SystemClock.elapsedRealtime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (throwable: IOException) {
            val requestMethod = request.method
            val requestUrl =
                request.url.encodedPath
            val costMs = SystemClock.elapsedRealtime() - startAt
            val errorName = throwable.javaClass.simpleName
            logw(
                "HttpTime $requestMethod $requestUrl cost=${costMs}ms fail=$errorName",
                "HttpTime"
            )
            throw throwable
        }
        val costMs = SystemClock.elapsedRealtime() - startAt
        val requestMethod = request.method
        val requestUrl =
            request.url.encodedPath
        // A non-null cacheResponse means OkHttp's cache took part in answering, which is logged as
        // cache instead of net.
        val transport = if (response.cacheResponse != null) "cache" else "net"
        val logText = "HttpTime $requestMethod $requestUrl cost=${costMs}ms $transport"
        // Requests taking 10 seconds or longer log at verbose level, and faster ones at info
        // level.
        if (costMs >= SLOW_REQUEST_MS) {
            logv(logText, "HttpTime")
        } else {
            logi(logText, "HttpTime")
        }
        return response
    }


    companion object {
        /**
         * Callers set these request headers to a number of seconds to override one timeout for a
         * single call; the interceptor removes them before sending.
         */
        const val HEADER_TIMEOUT_READ = "X-Timeout-Read"
        const val HEADER_TIMEOUT_CONNECT = "X-Timeout-Connect"
        const val HEADER_TIMEOUT_WRITE = "X-Timeout-Write"

        /**
         * Bounds for those overrides, in seconds; SLOW_REQUEST_MS is the log-level threshold in
         * milliseconds.
         */
        private const val MIN_TIMEOUT_SECONDS = 1L
        private const val MAX_TIMEOUT_SECONDS = 600L
        private const val SLOW_REQUEST_MS = 10_000L
    }
}
