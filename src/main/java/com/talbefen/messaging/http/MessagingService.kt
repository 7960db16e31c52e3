/*
 * Declares the Retrofit endpoints used by MessagingRepository. Each suspend method returns its
 * body wrapped in Resp. Paths are relative, so Retrofit resolves them against the configured base
 * URL.
 */
package com.talbefen.messaging.http

import com.google.gson.JsonObject
import com.talbefen.messaging.model.LetterTimeModel
import com.cydario.commonlib.http.core.Resp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface MessagingService {
    @GET("user/account")
    suspend fun getAccount(@QueryMap map: Map<String, String>): Resp<JsonObject>

    /**
     * 秘密信件时间列表
     */
    @GET("msg/secretLetterTime")
    suspend fun secretLetterTime(): Resp<List<LetterTimeModel>>
    /**
     * 秘密信件
     */
    @PUT("secretLetter/user")
    suspend fun secretMessaging(@QueryMap map: Map<String, String>): Resp<Any>

    /**
     * The caller builds the RequestBody, so its content type and encoding are set there, not here.
     */
    @POST("msg/sendMsg")
    suspend fun sendMsg(@Body json: RequestBody): Resp<JsonObject>
}
