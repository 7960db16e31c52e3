/*
 * Holds one lazily built OkHttpClient and one Retrofit per instance, each created under
 * double-checked locking on this object and cached in a volatile field. The client gets fixed
 * default timeouts and the subclass's handleBuilder changes. It then gets request, large-response
 * and URL interceptors, plus header logging in debuggable builds. Retrofit is built on that client
 * with ConfigOptions.baseUrl, and getService creates service proxies from it. resetRetrofit
 * cancels calls and drops the Retrofit, so the next getService rebuilds it.
 */
package com.cydario.commonlib.http

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * retrofit客户端封装
 */
abstract class BaseRetrofitClient {

    // 用 volatile 保证可见性
    @Volatile
    private var cachedClient: OkHttpClient? = null

    @Volatile
    private var retrofitField: Retrofit? = null

    /**
     * Called once while the client is built, after the default timeouts are set and before the
     * fixed interceptors are added. Subclasses can change timeouts here or add interceptors that
     * run ahead of RequestInterceptor.
     */
    abstract fun handleBuilder(builder: OkHttpClient.Builder)


    /**
     * 获取okHttp客户端
     *
     * @return okHttpClient
     */
    val okHttpClient: OkHttpClient
        get() = cachedClient ?: synchronized(this) {
            // This second null check inside the lock stops two threads that both saw null from
            // building two clients.
            cachedClient ?: run {
                val builder = OkHttpClient.Builder()

                val logInterceptor =
                    HttpLoggingInterceptor {
                        // Logging failures are swallowed so a failed log call does not fail the
                        // request; cancellations are dropped without a warning.
                        try {
                            // 4是info
                            Platform.get().log(it, 4, null)
                        } catch (ce: CancellationException) {
                            // 关键：不当成错误，直接吞掉
                        } catch (e: Throwable) {
                            // 只记录真正异常
                            LogUtilBase.w(e)
                        }
                    }

                // 日志级别：headers
                logInterceptor.level = HttpLoggingInterceptor.Level.HEADERS


                builder
                    .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)

                handleBuilder(builder)


                builder.addInterceptor(RequestInterceptor())
                builder.addInterceptor(LargeResponseLogInterceptor())
                builder.addNetworkInterceptor(UrlEncryptInterceptor())
                if (BaseApp.isDebuggable)
                    builder.addNetworkInterceptor(logInterceptor)
               val  client= builder.build()
                // Raises the per-host limit from OkHttp's default of 5 to 10 concurrent requests.
                client.dispatcher.maxRequestsPerHost = maxRequestsPerHost


                // Assigned only after the client is fully configured, so unsynchronised readers of
                // the volatile field do not see a half-built client.
                cachedClient = client

                client
            }
        }

    /**
     * 动态设置超时时间
     *
     * @param outTime 超时时间
     * @return okHttpClient
     */
    fun getOkHttpCustomTimeout(outTime: Long): OkHttpClient {
        // Builds a separate client that uses the same value, in seconds, for all three timeouts;
        // it is not cached and does not carry the interceptors added in okHttpClient.
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(outTime, TimeUnit.SECONDS)
        builder.readTimeout(outTime, TimeUnit.SECONDS)
        builder.writeTimeout(outTime, TimeUnit.SECONDS)

        return builder.build()
    }

    private val retrofit: Retrofit
        get() = retrofitField ?: synchronized(this) {
            // baseUrl is read only when the Retrofit is built, so a changed ConfigOptions.baseUrl
            // takes effect after resetRetrofit.
            retrofitField ?: run {
                val cachedRetrofit = Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(BaseGsonConverterFactory.create())
                    .baseUrl(ConfigOptions.baseUrl)
                    .build()

                retrofitField = cachedRetrofit

                cachedRetrofit
            }
        }


    /**
     * 创建retrofit客户端，并添加baseUrl
     *
     * @param serviceClass 接口
     * @param <S>     类接口
     * @return 类对象
     */
    fun <S> getService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    /**
     * 重置 Retrofit，取消进行中的请求并清理 OkHttpClient 的缓存
     */
    fun resetRetrofit() {
        // 1. 取消当前 OkHttpClient 中排队/执行中的请求
        cachedClient?.dispatcher?.cancelAll()

        // 2. 清掉 Retrofit 实例，让下一次 getService 时重新创建
        retrofitField = null

        // 3. 清理 OkHttpClient 的缓存
        try {
            // The client itself is kept; evictAll empties the cache only if handleBuilder
            // configured one, and any failure here is ignored.
            cachedClient?.cache?.evictAll() // 清理缓存
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Values are in seconds: connect defaults to 15 and read and write to 20, until
         * handleBuilder or a per-request X-Timeout header changes them.
         */
        const val CONNECT_TIME_OUT: Long = 15
        const val TIME_OUT: Long = 20

        //每个主机的最大并发请求数
        const val maxRequestsPerHost = 10
    }


}
