/*
 * Declares the login module's Retrofit endpoints as suspend functions, so callers run them from
 * coroutines and Retrofit builds the implementation from the annotations. Every call returns the
 * shared Resp wrapper. Register, oldVerify and friendVerify are typed as UserLogin; other calls
 * use a JsonObject, a model list, or Any where only success matters. Many inputs travel as a
 * QueryMap of strings, while register, oldVerify, friendVerify and userAppeal send a prebuilt
 * RequestBody as the body. userAppeal, getUserAppeal and uploadImg take token and userId as
 * explicit headers, so they carry whatever identity the caller passes. uploadImg is the only
 * multipart call and sets an X-Timeout-Write header of 90, which takes effect only if an
 * interceptor reads it.
 */
package com.cydario.login.http

import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.http.core.Resp
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.login.model.VerifyFriend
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

/**@describe  登录相关*/
interface SignService {

    /**
     * Takes no parameters, and the config comes back as a plain String inside Resp, so the caller
     * must parse any structure it holds.
     */
    @GET("sys/config")
    suspend fun getConfig(): Resp<String>

    /**@describe 注册 */
    @POST("user/register")
    suspend fun register(@Body json: RequestBody): Resp<UserLogin>

    /**@describe 注销 */
    @POST("user/logout")
    suspend fun logout(@QueryMap map: Map<String, String>): Resp<Any>

    /**@describe 获取短信验证码 */
    @POST("code/phone")
    suspend fun getPhoneCode(@QueryMap map: Map<String, String>): Resp<Any>

    /**@describe 根据手机验证码验证手机号*/
    @POST("personalCenter/forgetPassword")
    suspend fun vidPhone(@QueryMap map: Map<String, String>): Resp<JsonObject>

    /**@describe 获取验证码 */
    @POST("user/generateEmilCode")
    suspend fun getEmilCode(@QueryMap map: Map<String, String>): Resp<Any>

    /**@describe 更换手机 */
    @PUT("personalCenter/replacePhone")
    suspend fun replacePhone(@QueryMap map: Map<String, String>): Resp<JsonObject>

    /**@describe 修改邮箱 */
    @PUT("personalCenter/replaceEmail")
    suspend fun replaceEmail(@QueryMap map: Map<String, String>): Resp<Any>

    /**@describe 更改密码 */
    @PUT("personalCenter/changePassword")
    suspend fun changePassword(@QueryMap map: Map<String, String>): Resp<Any>

    /**@describe 启动宣传弹窗 */
    @GET("propaganda")
    suspend fun getPropaganda(): Resp<JsonObject>

    /**@describe 退出电脑端登录 */
    @POST("user/logoutWeb")
    suspend fun logoutWeb(): Resp<Any>

    /**@describe 验证账户是否注册 */
    @GET("user/accountExist")
    suspend fun accountExist(@QueryMap map: Map<String, String>): Resp<JsonObject>

    /**@describe 新设备登录：旧设备验证码验证 */
    @POST("user/oldVerify")
    suspend fun oldVerify(@Body json: RequestBody): Resp<UserLogin>

    /**@describe 新设备登录：选择验证模式 0 手机号，1 旧设备，2 好友协助 */
    @POST("user/verifyMode")
    suspend fun verifyMode(@QueryMap map: Map<String, String>): Resp<JsonObject>

    /**@describe 用户申诉（未登录，token 和 userId 由调用方给出） */
    @POST("user/userAppeal")
    suspend fun userAppeal(@Body json: RequestBody, @Header("token") token: String, @Header("userId") userId: String): Resp<Any>

    /**@describe 查看当前用户申诉 */
    @GET("user/getUserAppeal")
    suspend fun getUserAppeal(@Header("token") token: String, @Header("userId") userId: String): Resp<JsonObject>

    /**@describe App锁定 */
    @PUT("user/appLocking")
    suspend fun appLocking(@Query("locking") locking: Int): Resp<Any>

    /**@describe 上传图片（申诉材料） */
    @Multipart
    @Headers("X-Timeout-Write: 90")
    @POST("upload")
    suspend fun uploadImg(@Part file: MultipartBody.Part, @Query("type") type: Int, @Header("token") token: String, @Header("userId") userId: String): Resp<JsonObject>

    /**@describe 气泡市场 */
    @GET("shopping/bubbleMarket")
    suspend fun bubbleMarket(@QueryMap map: HashMap<String, String>): Resp<MutableList<BobbleModel>>

    /**@describe 好友协助验证登录 */
    @POST("user/friendVerify")
    suspend fun friendVerify(@Body json: RequestBody): Resp<UserLogin>

    /**@describe 好友协助验证：已完成验证的好友 */
    @GET("user/getVerifyFriends")
    suspend fun getVerifyFriends(@QueryMap map: Map<String, String>): Resp<MutableList<VerifyFriend>>

}
