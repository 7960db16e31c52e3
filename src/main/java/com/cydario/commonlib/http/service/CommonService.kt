/*
 * Declares the Retrofit endpoints for login, verification, user data, notices, feeds, image
 * upload, experience rankings, activity content and housekeeper state. Each one is a suspend
 * function, so it must be called from a coroutine, and its payload comes back wrapped in Resp.
 * Query maps become URL query parameters. Request bodies arrive as prebuilt RequestBody objects,
 * so callers handle serialization.
 */
package com.cydario.commonlib.http.service

import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.http.core.Resp
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.uikit.model.ActyModel
import com.cydario.commonlib.uikit.model.GHouseState
import com.cydario.commonlib.uikit.model.NewsModel
import com.cydario.commonlib.uikit.model.RankingVo
import com.cydario.commonlib.uikit.model.SecretSecurityModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CommonService {
    /**
     * 登录获取token
     */
    @POST("user/login")
    suspend fun login(@Body jsonData: RequestBody, @Header("sanLogin") IP: String = ""): Resp<UserLogin>

    /**
     * 获取秘保问题列表
     */
    @GET("problem")
    suspend fun getProblem(): Resp<List<SecretSecurityModel>>

    /**
     * 验证短信验证码
     */
    @POST("msg/verifyMsg")
    suspend fun verifyMsg(@Body jsonData: RequestBody): Resp<JsonObject>

    /**
     * 获取用户信息
     */
    @GET("user/getUser")
    suspend fun getUserInfo(@QueryMap map: Map<String, String>, @Header("header_tag") tag: String = KtxManager.getCurrentActivity()?.javaClass?.name ?: ""): Resp<UserLogin>

    /**
     * 退出登录
     */
    @PUT("user/logout")
    suspend fun logout(): Resp<Any>

    /**
     * 公告列表
     */
    @GET("notice/list")
    suspend fun noticeList(): Resp<List<NewsModel>>

    /**
     * 动态列表
     */
    @GET("dynamic")
    suspend fun dynamic(@QueryMap map: HashMap<String, String>): Resp<List<NewsModel>>

    /**
     * 上传图片
     */
    @Multipart
    @Headers("X-Timeout-Write: 90")
    @POST("upload")
    suspend fun uploadImg(@Part file: MultipartBody.Part, @Query("type") type: Int): Resp<JsonObject>

    /**
     *  自动卡权益
     */
    @GET("shopping/autoTaskCardOpen")
    suspend fun autoTaskCardOpen(): Resp<JsonObject>

    /**
     * 体验值排行榜曝光信息
     */
    @GET("experience/rankingExposure")
    suspend fun rankingExposure(): Resp<RankingVo>

    /**
     * 体验值排行榜
     */
    @GET("experience/rankingList")
    suspend fun rankingList(@QueryMap map: Map<String, String>): Resp<JsonObject>

    /**
     * 是否参与排行
     */
    @PUT("experience")
    suspend fun rankingOp(@QueryMap map: Map<String, String>): Resp<Any>

    /**
     * 活动页面内容
     */
    @GET("activity")
    suspend fun activityContent(): Resp<ActyModel>

    /**
     * 查询管家当前状态
     */
    @GET("group/housekeep/state")
    suspend fun getHousekeepState(@QueryMap map: HashMap<String, String>): Resp<GHouseState>

}
