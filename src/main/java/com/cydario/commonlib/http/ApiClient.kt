/*
 * Declares the app's HTTP endpoints for Retrofit to implement. Each method maps to a path resolved
 * against the Retrofit base URL and returns an unexecuted Call whose response is parsed as a Gson
 * JsonObject. Callers pass parameters in one of three shapes: query maps that become URL query
 * strings, field maps sent as form-encoded bodies, or prebuilt RequestBody objects sent as given.
 * Nothing goes over the network until the caller runs execute or enqueue on the returned Call, and
 * each Call can be run only once.
 */
package com.cydario.commonlib.http

import com.google.gson.JsonObject

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiClient {
    @GET("sys/config")
    fun getConfig(): Call<JsonObject>

    /**
     * Map values are Int here; Retrofit turns each into a query value with toString, so a map of v
     * to 3 becomes ?v=3.
     */
    @GET("app/edition")
    fun getEdition(
        @QueryMap map: Map<String, Int>
    ): Call<JsonObject>

    @GET("getTempToken")
    fun getTXSecret(): Call<JsonObject>

    @GET("sys/html")
    fun getHtml(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @GET("sys/tx/getUserSig")
    fun getUserSig(): Call<JsonObject>

    /**
     * A single required query parameter, so every request carries emojiType.
     */
    @GET("emoji")
    fun getEmoji(
        @Query("emojiType") emojiType: Int,
    ): Call<JsonObject>

    @GET("group/getGroup")
    fun getGroup(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @GET("user/getUser")
    fun getUser(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @GET("collection/getCollection")
    fun getCollection(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "message/emptyMessage", hasBody = true)
    fun emptyMessage(
        @FieldMap map: Map<String, String>
    ): Call<JsonObject>

    /**
     * Unlike emptyMessage, this DELETE puts its parameters in the query string and sends no body.
     */
    @DELETE("collection/multipleDel")
    fun delCollection(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    /**
     * Adds the literal header X-Timeout-Read: 90 to every call; Retrofit sends it like any other
     * header, and getChatSetList carries the same one.
     */
    @GET("group/getGroupChatSet")
    @Headers("X-Timeout-Read: 90")
    fun getGroupChatSet(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @GET("msg/recentlyMsgNum")
    fun offlineMsgNum(): Call<JsonObject>

    @GET("msg/syncRecentlyMsg")
    fun syncRecentlyMsg(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @GET("emoji/gifEmoji")
    fun getEmojiGif(): Call<JsonObject>

    /**
     * The id goes into the URL as a query parameter, percent-encoded by Retrofit.
     */
    @DELETE("emoji")
    fun deleteEmoji(
        @Query("id") id: String
    ): Call<JsonObject>

    @PUT("emoji/move")
    fun moveEmoji(@Body json: RequestBody): Call<JsonObject>

    @POST("emoji/modify/emoji/sorted")
    fun emojiSorted(@Body json: RequestBody): Call<JsonObject>

    @POST("user/vivo/uploadBehavior")
    fun uploadBehavior(@Body json: RequestBody): Call<JsonObject>

    @POST("pay/createOrderNo")
    fun createOrderNo(@Body json: RequestBody): Call<JsonObject>

    @POST("pay/wx/payInfo")
    fun payInfo(@Body json: RequestBody): Call<JsonObject>

    @POST("pay/ali/payInfo")
    fun payInfoAli(@Body json: RequestBody): Call<JsonObject>

    @POST("pay/unpaidReason")
    fun uploadPayFail(@Body json: RequestBody): Call<JsonObject>

    @PUT("shopping/voucher/use")
    fun useCoupon(@QueryMap map: Map<String, String>): Call<JsonObject>

    @PUT("shopping/voucher/receive")
    fun receiveCoupon(@QueryMap map: Map<String, String>): Call<JsonObject>

    /**
     * Form-encoded PUT: the field map becomes the body, so a map of a to 1 and b to 2 is sent as
     * a=1&b=2.
     */
    @PUT("shopping/voucher/verify/receive")
    @FormUrlEncoded
    fun receiveCouponVerify(@FieldMap map: Map<String, String>): Call<JsonObject>

    @GET("shopping/type/voucher")
    fun voucherNoPage(@QueryMap map: Map<String, String>): Call<JsonObject>

    @GET("shopping/voucher/state")
    fun getVoucherState(@QueryMap map: HashMap<String, String>): Call<JsonObject>

    @GET("shopping/discount")
    fun discount(): Call<JsonObject>

    @POST("sys/random")
    fun challenge(@Body json: RequestBody): Call<JsonObject>

    @PUT("group/housekeep/answer")
    fun answer(@QueryMap map: Map<String, String>): Call<JsonObject>

    @GET("judge/relation")
    fun checkNumber(@Query("number") num: String): Call<JsonObject>

    @PUT("user/logout")
    fun logout(): Call<JsonObject>

    @POST("friends/applyFriends")
    fun addFriend(@Body json: RequestBody): Call<JsonObject>

    @POST("group/poll")
    fun groupVote(@Body json: RequestBody): Call<JsonObject>

    @POST("msg/groupSend")
    fun sendMassMsg(@Body json: RequestBody): Call<JsonObject>

    @POST("msg/sendMsg")
    fun sendMsg(@Body json: RequestBody): Call<JsonObject>

    @GET("group/pollInfo")
    fun groupVoteInfo(@QueryMap map: Map<String, String>): Call<JsonObject>

    @GET("cardBag/detail")
    fun getCardPackDetail(@Query("identification") identification: String): Call<JsonObject>

    @GET("problem/check/answer")
    fun checkProblem(@QueryMap map: Map<String, String>): Call<JsonObject>

    @PUT("cardBag/recive")
    fun giveCardPack(@Query("identification") identification: String): Call<JsonObject>

    /**
     * POST without parameters; Retrofit sends an empty body, as it does for exitSquare, useImage
     * and usePosition.
     */
    @POST("paradise/spread")
    fun spreadGroup(): Call<JsonObject>

    @POST("paradise/exit")
    fun exitSquare(): Call<JsonObject>

    @PUT("settings/modifyPrivacySetting")
    fun modifyPrivacySetting(@QueryMap map: Map<String, String>): Call<JsonObject>

    @POST("friends/getChatSetList")
    @Headers("X-Timeout-Read: 90")
    fun getChatSetList(@Body json: RequestBody): Call<JsonObject>

    @GET("friends/getChatSet")
    fun getChatSet(@QueryMap map: Map<String, String>): Call<JsonObject>

    @POST("msg/forwardMsg")
    fun sendBatchMsg(@Body json: RequestBody): Call<JsonObject>

    @GET("groupMultipleVoice/user")
    fun groupMultipleVoice(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @POST("groupMultipleVoice")
    @FormUrlEncoded
    fun createGroupVoice(
        @FieldMap map: Map<String, String>
    ): Call<JsonObject>

    @GET("groupMultipleVoice/MultipleVoiceStatusBygroup")
    fun getVoiceStatusByGroup(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    /**
     * The header defaults are empty strings, not null, so a Kotlin caller that omits them still
     * sends token and userId headers with empty values. Retrofit leaves a header out only when its
     * value is null.
     */
    @POST("groupMultipleVoice/exit")
    fun exitVoice(
        @QueryMap map: Map<String, String>,
        @Header("token") token: String = "",
        @Header("userId") userId: String = ""
    ): Call<JsonObject>

    @POST("groupMultipleVoice/insert/user")
    fun joinVoice(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @POST("groupMultipleVoice/operate/voicePermission")
    fun voicePermission(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @POST("groupMultipleVoice/shutdown")
    fun shutdown(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @POST("groupMultipleVoice/kickOut/user")
    fun kickOut(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    @GET("sys/random/getImageCaptcha")
    fun getImageCaptcha(): Call<JsonObject>

    @POST("sys/verify/imageCaptcha")
    @FormUrlEncoded
    fun verifyImageCaptcha(@FieldMap map: Map<String, String>): Call<JsonObject>

    @POST("userNewEquipmentVerify/friend/assist/verify")
    fun verifyAssist(@Body json: RequestBody): Call<JsonObject>

    @POST("info/upload")
    fun useImage(): Call<JsonObject>

    @POST("info/position")
    fun usePosition(): Call<JsonObject>

    @POST("report/addReport")
    fun addReport(@Body json: RequestBody): Call<JsonObject>

    @GET("report/reportByTime")
    fun reportByTime(): Call<JsonObject>

    @POST("report/id")
    fun cancelReport(@QueryMap map: Map<String, String>): Call<JsonObject>

    @GET("experience/rankInfo")
    fun getRankInfo(): Call<JsonObject>

    @POST("sys/device/register")
    fun registerDevice(@Body json: RequestBody): Call<JsonObject>

    @GET("group/untreatedGroupNotice")
    fun untreatedGroupNotice(): Call<JsonObject>

    @GET("invitation/see/invitation")
    fun lookInvitation(@QueryMap map: Map<String, String>): Call<JsonObject>

    @PUT("blessing/open")
    fun openBlessing(@QueryMap map: HashMap<String, String>): Call<JsonObject>

    @GET("blessing/info")
    fun getBlessingInfo(@QueryMap map: HashMap<String, String>): Call<JsonObject>

    @PUT("redBag/receive")
    fun receiveCoin(
        @QueryMap map: Map<String, String>
    ): Call<JsonObject>

    /**
     * Shares its path and PUT verb with modifyPersonalData below; this one sends the values as a
     * form body, and that one as URL query parameters.
     */
    @PUT("personalCenter/modifyPersonalData")
    @FormUrlEncoded
    fun modifyPersonalForm(
        @FieldMap map: Map<String, String>
    ): Call<JsonObject>

    @POST("dynamic/space/setting/modify")
    @FormUrlEncoded
    fun modifyTrendsForm(
        @FieldMap map: Map<String, String>
    ): Call<JsonObject>

    @PUT("personalCenter/modifyPersonalData")
    fun modifyPersonalData(@QueryMap map: Map<String, String>): Call<JsonObject>

    @GET("group/getTopAndDisturbGroup")
    fun topAndDisturbGroup(): Call<JsonObject>

    @POST("user/translate/text")
    fun translateText(@Body json: RequestBody): Call<JsonObject>

    @GET("dynamic/interaction/msg/num")
    fun trendsMsgNum(): Call<JsonObject>

    @POST("msg/call")
    fun uploadCall(@Body json: RequestBody): Call<JsonObject>

    @GET("sys/shareImg")
    fun shareImg(): Call<JsonObject>

    @POST("code/phone/imageCode")
    @FormUrlEncoded
    fun phoneImageCode(@FieldMap map: Map<String, String>): Call<JsonObject>

    /**
     * Both headers default to null, so Retrofit sends token and userId only when the caller passes
     * values for them.
     */
    @GET("user/tokenInvalid")
    fun tokenInvalid(@Query("id") id: String, @Header("token") token: String? = null, @Header("userId") userId: String? = null): Call<JsonObject>
}
