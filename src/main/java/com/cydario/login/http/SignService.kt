package com.cydario.login.http

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.Resp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import socket.db.model.User

/**@describe  登录相关*/
interface SignService {

    /**
     * Returns the config payload as a raw string; callers parse it themselves.
     */
    @GET("sys/config")
    suspend fun getConfig(): Resp<String>

    /**@describe 注册 */
    @POST("user/register")
    suspend fun register(@Body json: RequestBody): Resp<User>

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
    suspend fun replacePhone(@QueryMap map: Map<String, String>): Resp<Any>

    /**@describe 修改邮箱 */
    @PUT("personalCenter/replaceEmail")
    suspend fun replaceEmail(@QueryMap map: Map<String, String>): Resp<Any>

    /**@describe 更改密码 */
    @PUT("personalCenter/changePassword")
    suspend fun changePassword(@QueryMap map: Map<String, String>): Resp<Any>

}
