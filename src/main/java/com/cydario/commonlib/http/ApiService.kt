/*
 * Declares four Retrofit endpoints relative to the base URL. Each returns a Call of raw JsonObject
 * that callers must execute or enqueue, and upload sends one multipart part with type defaulting
 * to 0.
 */
package com.cydario.commonlib.http

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 接口定义
 */
interface ApiService {

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("sys/html")
    fun getHtml(@QueryMap params: Map<String, String>): Call<JsonObject>?

    @GET("emoji")
    fun getEmoji(@Query("emojiType") emojiType: Int): Call<JsonObject>?


    @GET("group/getGroup")
    fun getGroup(@QueryMap params: Map<String, String>): Call<JsonObject>?

    @Multipart
    @POST("upload")
    fun upload(@Part file: MultipartBody.Part?, @Query("type") index: Int = 0): Call<JsonObject>?
}
