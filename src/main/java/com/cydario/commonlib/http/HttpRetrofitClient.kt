/*
 * Sets up the OkHttp builder passed in by BaseRetrofitClient. It adds a 30 MB (31,457,280-byte)
 * response cache in the app cache directory, a cookie jar kept in SharedPreferences through an
 * in-memory SetCookieCache, and an interceptor that switches to cache-only requests when the
 * network is unavailable. The cookie jar is built lazily, the first time the builder is
 * configured.
 */
package com.cydario.commonlib.http

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.cydario.baselib.BaseApp
import com.cydario.baselib.network.NetWorkUtils
import java.io.File
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object HttpRetrofitClient : BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder
            .cache(
                Cache(
                    File(BaseApp.appContext.cacheDir, "responses"),
                    (30 * 1024 * 1024).toLong()
                )//缓存路径为 data/data/包名/cache/responses
            )
            .cookieJar(cookieJar)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    if (!NetWorkUtils.isNetworkAvailable(BaseApp.appContext)) {
                        // When offline, FORCE_CACHE makes OkHttp answer only from the cache. If
                        // nothing usable is cached, OkHttp returns a 504 instead of going to the
                        // network.
                        request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
                    }
                    return chain.proceed(request)
                }
            })
    }
    /**
     * Cookie 持久化：在应用被杀之后，下次访问依然可以保持Cookie
     */
    private val cookieJar: PersistentCookieJar by lazy {
        val cookieCache = SetCookieCache()
        val cookiePersistor = SharedPrefsCookiePersistor(BaseApp.appContext.getApplicationContext())
        PersistentCookieJar(cookieCache, cookiePersistor)
    }
}
