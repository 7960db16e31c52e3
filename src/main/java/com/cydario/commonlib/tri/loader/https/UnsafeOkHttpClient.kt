/*
 * Builds an OkHttp client whose connect and read timeouts both use the given number of seconds,
 * twenty by default.
 */
package com.cydario.commonlib.tri.loader.https

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

object UnsafeOkHttpClient {

    fun getUnsafeOkHttpClient(timeOut: Long = 20): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(timeOut, TimeUnit.SECONDS)
        builder.readTimeout(timeOut, TimeUnit.SECONDS)

        return builder.build()
    }
}
