/*
 * Declares the HTTP endpoints of the personal-centre area as Retrofit suspend functions. Retrofit
 * builds the implementation at runtime, so each method here is only a path, a verb and a mapping
 * of arguments to query strings, headers, multipart parts or bodies. Callers build query maps or
 * JSON request bodies, call from a coroutine, and get a Resp wrapper whose type argument is the
 * parsed payload. That payload is a model, a list of models, a raw Gson JsonObject read by field
 * name, or Any where the payload is ignored. Paths have no leading slash, so they resolve under
 * the base URL's path, and the interface holds no state.
 */
package com.cydario.me.http

import com.google.gson.JsonObject
import com.velretia.socket.model.BuyExp
import com.velretia.socket.model.BuyGroupExpansion
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.http.core.Resp
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.uikit.model.GHouseMember
import com.cydario.commonlib.uikit.model.PriceConfig
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.main.model.EmojiName
import com.cydario.me.model.AddressModel
import com.cydario.me.model.AutoTask
import com.cydario.me.model.BuyGrade
import com.cydario.me.model.BuyGroupActive
import com.cydario.me.model.CardGroupHoseNumVo
import com.cydario.me.model.CardQuantityVo
import com.cydario.me.model.CardTaskNumVo
import com.cydario.me.model.CardVipNumVo
import com.cydario.me.model.Coin
import com.cydario.me.model.CompositeExp
import com.cydario.me.model.CompositeRecord
import com.cydario.me.model.CouponRecord
import com.cydario.me.model.CouponSateVo
import com.cydario.me.model.ExpDetailModel
import com.cydario.me.model.GroupSet
import com.cydario.me.model.IntegralWelfareVo
import com.cydario.me.model.LiangGroupModel
import com.cydario.me.model.LiangModel
import com.cydario.me.model.Multiple
import com.cydario.me.model.MyIntegralModel
import com.cydario.me.model.MyPrizeModel
import com.cydario.me.model.ObiConfig
import com.cydario.me.model.PrizeInfoModel
import com.cydario.me.model.PrizeIntegralModel
import com.cydario.me.model.PrizeNumVo
import com.cydario.me.model.RealNameVo
import com.cydario.me.model.TeamKeep
import com.cydario.me.model.UserSecretLetterVo
import com.cydario.me.model.VerifyAppLock
import com.cydario.me.model.VipGradeRecordVo
import com.cydario.me.model.VipGradeState
import com.cydario.me.model.VipMember
import com.cydario.me.model.VipRecord
import com.cydario.me.model.VipRecordVo
import com.cydario.me.model.WelcomeVo
import com.cydario.me.model.WinLotteryModel
import com.cydario.me.ui.activity.setting.UserInfoMenuActivity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * An instance comes from Retrofit.create, and every method is suspend, so it must be called from a
 * coroutine. Some methods demand a HashMap and others accept any Map, so a caller's map type must
 * match the declared one.
 */
interface MineService {

    //实名认证
    @POST("user/realNameAuth")
    suspend fun realNameAuth(@Body request: RequestBody): Resp<Any>

    //实名核验
    @POST("user/realNameVerify")
    suspend fun realNameVerify(@Body request: RequestBody): Resp<Any>

    //按角色获取用户的群
    @GET("group/getUserGroupByRole")
    suspend fun getUserGroupByRole(@QueryMap map: Map<String, String>): Resp<MutableList<GroupSet>>

    //开启群务管家
    @GET("group/openGroupHousekeep")
    suspend fun getOpenGroupHousekeep(@QueryMap map: HashMap<String, String>): Resp<MutableList<TeamKeep>>

    /**
     * PUT whose inputs all travel in the query string; useGroupCoupon hits the longer path
     * shopping/voucher/exchange/group as a separate endpoint.
     */
    @PUT("shopping/voucher/exchange")
    suspend fun exchangeLiang(@QueryMap map: HashMap<String, String>): Resp<Any>

    /**
     * Sends no parameters at all; the caller learns only the Resp status, since the payload type
     * is Any.
     */
    @PUT("shopping/convert/blackDiamond")
    suspend fun blackDiamond(): Resp<Any>

    /**
     * Returns bare strings, while beautifulNumberMore returns LiangModel objects for the same
     * listing area.
     */
    @GET("shopping/beautifulNumber")
    suspend fun beautifulNumber(@QueryMap map: HashMap<String, String>): Resp<MutableList<String>>
    /**
     * Each map entry becomes one query parameter, in the map's iteration order, which a HashMap
     * does not fix.
     */
    @GET("shopping/type/beautifulNumber")
    suspend fun beautifulNumberMore(@QueryMap map: HashMap<String, String>): Resp<MutableList<LiangModel>>
    /**
     * searchLiang returns a single LiangModel, not a list; searchGroupLiang has the same shape
     * under the group path.
     */
    @GET("shopping/search/number")
    suspend fun searchLiang(@QueryMap map: HashMap<String, String>): Resp<LiangModel>
    //群聊点亮靓号模型
    @GET("shopping/group/beautifulNumber/square")
    suspend fun beautifulNumberGroup(@QueryMap map: HashMap<String, String>): Resp<MutableList<LiangGroupModel>>
    //新群聊点亮靓号模型
    @GET("shopping/beautifulNumber/square")
    suspend fun beautifulNumberNew(@QueryMap map: HashMap<String, String>): Resp<MutableList<LiangGroupModel>>
    //新群聊类型点亮靓号模型
    @GET("shopping/type/group/beautifulNumber")
    suspend fun beautifulNumberMoreGroup(@QueryMap map: HashMap<String, String>): Resp<MutableList<LiangModel>>
    //群聊搜索靓号
    @GET("shopping/search/group/number")
    suspend fun searchGroupLiang(@QueryMap map: HashMap<String, String>): Resp<LiangModel>

    //会员买卡
    @GET("shopping/condition/card")
    suspend fun compositeVoucher(@QueryMap map: HashMap<String, String>): Resp<MutableList<UserCoupon>>
    /**
     * Synthesis and disassembleCard both take a prebuilt JSON body; their histories come back from
     * compositeRecord and disassembleRecord as the same CompositeRecord type.
     */
    @PUT("synthesis/card")
    suspend fun compositeCoupon(@Body json: RequestBody): Resp<Any>
    /**
     * PUT with the whole request in the JSON body and no query parameters.
     */
    @PUT("disassemble/card")
    suspend fun disassembleCard(@Body json: RequestBody): Resp<Any>
    /**
     * Unlike the other card calls it returns a raw JsonObject, so callers read result fields by
     * name and a renamed server field fails only at read time.
     */
    @POST("cardBag/pack")
    suspend fun packVoucher(@Body json: RequestBody): Resp<JsonObject>
    //会员载入任意入群编信息
    @GET("shopping/obtain/cardType/sorted")
    suspend fun getSelectCouponSorted(): Resp<JsonObject>
    //会员修改任意入群编信息
    @POST("shopping/modify/cardType/sorted")
    suspend fun modifySelectCouponSorted(@Body json: RequestBody): Resp<Any>

    //获取会员信息
    @GET("vip/grow/info")
    suspend fun getVipInfo(): Resp<JsonObject>
    //获取所有会员配置信息
    @GET("beautiful/price")
    suspend fun getLiangConfig(@QueryMap map: MutableMap<String,String>): Resp<MutableList<VipMember>>
    /**
     * Filter keys are whatever the caller puts in the map; the result is a list of VipRecord.
     */
    @GET("vip/purchase/record")
    suspend fun buyRecord(@QueryMap map: HashMap<String,String>): Resp<MutableList<VipRecord>>
    /**
     * Shares its path with secretMessaging: GET reads the current list, PUT changes it through
     * query parameters.
     */
    @GET("secretLetter/user")
    suspend fun getMessagingBlack(): Resp<MutableList<UserSecretLetterVo>>
    /**昵称表情列表*/
    @GET("emoji/nicknameEmoji")
    suspend fun getNameEmoji(): Resp<MutableList<EmojiName>>
    /**
     * Same path as getMessagingBlack but PUT, so only the verb tells the server to write.
     */
    @PUT("secretLetter/user")
    suspend fun secretMessaging(@QueryMap map: Map<String,String>): Resp<Any>
    /**
     * PUT with query parameters only; the payload is ignored.
     */
    @PUT("invitation/binding")
    suspend fun bindingInvited(@QueryMap map: HashMap<String,String>): Resp<Any>
    /**
     * When the caller omits token, the Kotlin default supplies an empty string, which Retrofit
     * still sends as the token header value.
     */
    @GET("personalCenter/verificationPhone")
    suspend fun verificationPhone(@QueryMap map: Map<String,String>,@Header("token")token: String=""): Resp<Any>
    /**
     * replacePhone and replacePhone2 take the same map shape but hit different paths, so the
     * caller picks the endpoint rather than a flag in the map.
     */
    @PUT("personalCenter/replacePhone")
    suspend fun replacePhone(@QueryMap map: Map<String,String>): Resp<Any>
    /**
     * PUT with query parameters only; the result is read just for status.
     */
    @PUT("personalCenter/rootPhone")
    suspend fun replacePhone2(@QueryMap map: Map<String,String>): Resp<Any>
    /**
     * Same token default as verificationPhone; changePassword2 goes through the problem endpoints
     * and takes no token header.
     */
    @PUT("personalCenter/changePassword")
    suspend fun changePassword(@QueryMap map: Map<String,String>,@Header("token")token: String=""): Resp<Any>
    /**
     * Sits beside checkProblem and setProblem under the problem path rather than personalCenter.
     */
    @PUT("problem/modify/pwd")
    suspend fun changePassword2(@QueryMap map: Map<String,String>): Resp<Any>

    /**
     * checkProblem answers through Resp<Any>, whereas isProblem returns a Boolean payload;
     * setProblem writes the answers these two test.
     */
    @GET("problem/check/answer")
    suspend fun checkProblem(@QueryMap map: Map<String,String>): Resp<Any>

    /**
     * A POST with every parameter in the query string and no declared body; the result is parsed
     * into VerifyAppLock.
     */
    @POST("settings/verifyApplock")
    suspend fun verifyApplock(@QueryMap map: Map<String, String>): Resp<VerifyAppLock>

    /**
     * A GET whose inputs go in the URL; the reply is an untyped JsonObject.
     */
    @GET("personalCenter/bindingPhone")
    suspend fun bindingPhone(@QueryMap map: Map<String, String>): Resp<JsonObject>

    /**
     * The Boolean arrives inside Resp, so callers still unwrap it.
     */
    @GET("problem/whether/problem")
    suspend fun isProblem(@QueryMap map: Map<String, String>): Resp<Boolean>

    /**
     * Config read with no inputs; the JsonObject payload is left untyped for the caller.
     */
    @GET("exchange/config")
    suspend fun exchangeConfig(): Resp<JsonObject>
    /**
     * The four settings writes differ only in path; each sends the changed values as query
     * parameters and ignores the payload.
     */
    @PUT("settings/modifyLoginSetting")
    suspend fun modifyLoginSetting(@QueryMap map: Map<String,String>): Resp<Any>
    @PUT("settings/modifyCurrencySetting")
    suspend fun modifyCurrencySetting(@QueryMap map: Map<String,String>): Resp<Any>
    @PUT("settings/modifyMessageSetting")
    suspend fun modifyMessageSetting(@QueryMap map: Map<String,String>): Resp<Any>
    @PUT("settings/modifyPrivacySetting")
    suspend fun modifyPrivacySetting(@QueryMap map: Map<String,String>): Resp<Any>
    /**青少年模式 type 0 开启 1关闭*/
    @PUT("user/turn/teenMode")
    suspend fun teenMode(@QueryMap map: Map<String,String>): Resp<Any>
    /**
     * Each call carries the fixed header X-Timeout-Read with value 90; only this method,
     * getFriendsStealth and getBlacklist carry that header in this interface, the latter two with
     * 60.
     */
    @GET("collection/getCollection")
    @Headers("X-Timeout-Read: 90")
    suspend fun getCollection(@QueryMap map: Map<String,String>): Resp<MutableList<CollectModel>>
    /**
     * DELETE puts the map into the query string and declares no body.
     */
    @DELETE("collection/delCollection")
    suspend fun delCollection(@QueryMap map: Map<String,String>): Resp<Any>
    /**
     * Edits go in a JSON body, unlike delCollection, which uses query parameters.
     */
    @PUT("collection/editCollection")
    suspend fun editCollection(@Body json: RequestBody): Resp<Any>
    /**
     * Parses into a type nested in the UserInfoMenuActivity class, so this interface compiles only
     * together with that activity.
     */
    @GET("info/collect")
    suspend fun collect(@QueryMap map: Map<String,String>): Resp<UserInfoMenuActivity.ContentData>
    /**
     * Takes no parameters and returns a JsonObject read by field name.
     */
    @GET("info/collectDate")
    suspend fun collectDate(): Resp<JsonObject>
    @POST("feedback/addFeedback")
    suspend fun addFeedback(@Body json: RequestBody): Resp<Any>
    @GET("friends/system/backGroundImages")
    suspend fun getBackGroundImages(): Resp<JsonObject>
    /**
     * userCreateTeam and getLiangGroup both yield TeamModel lists from the socket layer's database
     * model package, not a me-module type.
     */
    @GET("group/establish")
    suspend fun userCreateTeam(@QueryMap map: Map<String,String>): Resp<MutableList<TeamModel>>
    @GET("beautiful/lit/group")
    suspend fun getLiangGroup(@QueryMap map: Map<String,String>): Resp<MutableList<TeamModel>>
    /**
     * Config read with no inputs, returned as an untyped JsonObject.
     */
    @GET("personalCenter/changePhone")
    suspend fun getChangePhoneConfig(): Resp<JsonObject>
    /**
     * Reads the list that voiceAndVideo writes with a JSON body; the invisible list follows the
     * same read and write pairing.
     */
    @GET("friends/obtain/ban/voiceAndVideo")
    suspend fun getVoiceAndVideo(@QueryMap map: Map<String, String>): Resp<List<User>>
    @POST("friends/ban/voiceAndVideo")
    suspend fun voiceAndVideo(@Body json: RequestBody): Resp<Any>
    /**
     * Carries X-Timeout-Read with value 60 on every call.
     */
    @GET("friends/invisible")
    @Headers("X-Timeout-Read: 60")
    suspend fun getFriendsStealth(@QueryMap map: Map<String, String>): Resp<List<User>>

    /**
     * Writes the invisible-friends list with a JSON body; getFriendsStealth reads it back as User
     * objects.
     */
    @POST("friends/set/invisible")
    suspend fun setStealth(@Body json: RequestBody): Resp<Any>

    /**
     * Takes no parameters and, like getFriendsStealth, carries X-Timeout-Read with value 60.
     */
    @GET("friends/getBlacklist")
    @Headers("X-Timeout-Read: 60")
    suspend fun getBlacklist(): Resp<List<User>>

    /**
     * Returns one PriceConfig, not a list.
     */
    @GET("goods/price/onlyCard")
    suspend fun onlyCard(@QueryMap hashMap: HashMap<String,String>): Resp<PriceConfig>
    //我的钱包
    @GET("awards/scoreDetail")
    suspend fun getScoreDetail(@QueryMap map: HashMap<String,String>): Resp<MutableList<MyIntegralModel>>

    /**
     * Welcome entries are read as a list, written with a JSON body by putWelcome, and deleted one
     * at a time by id with delWelcome.
     */
    @GET("personalCenter/welcome")
    suspend fun getWelcome(): Resp<MutableList<WelcomeVo>>

    @PUT("personalCenter/set/welcome")
    suspend fun putWelcome(@Body json: RequestBody): Resp<Any>
    /**
     * id is sent as the query parameter id, percent-encoded by Retrofit.
     */
    @DELETE("personalCenter/del/welcome")
    suspend fun delWelcome(@Query("id") id: String): Resp<Any>

    @POST("shopping/voucher/giveRewardUser")
    suspend fun giveRewardUser(@Body json: RequestBody): Resp<Any>
    /**
     * Takes no parameters and returns GHouseMember items from the shared uikit models.
     */
    @GET("group/housekeep/config")
    suspend fun gHouseConfig(): Resp<MutableList<GHouseMember>>

    @GET("invitation/invitation/friend")
    suspend fun inviteHomeInfo(): Resp<JsonObject>

    /**
     * Returns plain strings rather than a model type.
     */
    @GET("invitation/reason")
    suspend fun inviteReason(@QueryMap map: HashMap<String,String>): Resp<MutableList<String>>

    @GET("shopping/autoTaskCard")
    suspend fun autoTaskCard(): Resp<AutoTask>

    /**
     * Invitation history comes back as a raw JsonObject, unlike most record calls here, which
     * return typed lists.
     */
    @GET("invitation/record")
    suspend fun inviteRecord(@QueryMap map: HashMap<String,String>): Resp<JsonObject>

    /**获取vip会员大礼多倍*/
    @GET("vip/multiple")
    suspend fun getVipMultiple():Resp<MutableList<Multiple>>
    /**获取vip会员 1 核心会员 2卡券会员*/
    @GET("vip/core")
    suspend fun vipCenter(): Resp<MutableList<VipMember>>
    /**获取vip会员 1 核心会员 2卡券会员*/
    @GET("vip/card")
    suspend fun vipCouponCenter(): Resp<MutableList<VipMember>>
    /**修改会员昵称颜色*/
    @POST("vip/set/nameplate")
    suspend fun modifyNameplate(@QueryMap map: Map<String,String>): Resp<Any>
    /**会员是否领取 0 领取 1 成长值*/
    @GET("vip/grade/reward/state")
    suspend fun gradeRewardState(): Resp<MutableList<VipGradeState>>

    /**会员领取成长礼包*/
    @POST("vip/receive/reward")
    suspend fun receiveReward(@Query("id") id: Int): Resp<Any>

    /**会员购买成长卡*/
    @GET("gradeCardConfig/config")
    suspend fun gradeCardConfig(): Resp<MutableList<BuyGrade>>

    /**通过领取状态获取成长礼包***/
    @GET("vip/grade/rewardByState")
    suspend fun rewardByState(@QueryMap map: HashMap<String,String>): Resp<MutableList<VipGradeRecordVo>>
    /**获取加管家服务*/
    @GET("shopping/card/housekeepNum")
    suspend fun housekeepNum(@QueryMap map: HashMap<String,String>): Resp<MutableList<CardGroupHoseNumVo>>

    /**获取会员中心页面积分明细 origin 来源 1 充值积分 2 任务列表 4 卡券购买 5 售卖卡券 6 成长奖励 7 大礼包
     * 8 任务中心 9会员等级*/
    @GET("user/integralDetail")
    suspend fun integralDetail(@QueryMap hashMap: HashMap<String,String>): Resp<MutableList<VipRecordVo>>

    /**当前用用户分享Url数量及有效入数量的群务管家信息*/
    @GET("shopping/obtain/exposeUserNum")
    suspend fun getExposeUserNum(): Resp<JsonObject>

    /**
     * Returns an untyped JsonObject whose fields are read by name.
     */
    @GET("invitation/statistics")
    suspend fun statisticsExp(@QueryMap map: HashMap<String,String>): Resp<JsonObject>

    /**
     * Returns BobbleModel items from the shared uikit models.
     */
    @GET("shopping/pendantMarket")
    suspend fun pendantMarket(@QueryMap hashMap: HashMap<String,String>): Resp<MutableList<BobbleModel>>

    /**
     * setPendant, setBubble, setDress and setEffects share one shape: a PUT with query parameters
     * only and an ignored payload.
     */
    @PUT("shopping/setPendant")
    suspend fun setPendant(@QueryMap hashMap: HashMap<String,String>): Resp<Any>

    @PUT("shopping/setBubble")
    suspend fun setBubble(@QueryMap hashMap: HashMap<String,String>): Resp<Any>

    @PUT("shopping/setDress")
    suspend fun setDress(@QueryMap hashMap: HashMap<String,String>): Resp<Any>

    @PUT("shopping/setEffects")
    suspend fun setEffects(@QueryMap hashMap: HashMap<String,String>): Resp<Any>

    /**
     * Returns CardVipNumVo counts keyed by the map's query parameters.
     */
    @GET("shopping/card/vipNum")
    suspend fun couponVipNum(@QueryMap map: HashMap<String,String>): Resp<MutableList<CardVipNumVo>>

    @GET("shopping/noble/config")
    suspend fun getNobleConfig(): Resp<JsonObject>

    /**
     * voucherNum and getPrizesNum both yield CouponSateVo lists, so one model serves coupon counts
     * and prize counts.
     */
    @GET("shopping/voucherNum")
    suspend fun voucherNum(@QueryMap map: HashMap<String, String>): Resp<MutableList<CouponSateVo>>

    /**
     * GET and DELETE share this path; the verb alone decides whether vouchers are listed or
     * removed, with the map sent as query parameters in both.
     */
    @GET("shopping/voucher")
    suspend fun voucher(@QueryMap map: HashMap<String, String>): Resp<MutableList<UserCoupon>>
    @DELETE("shopping/voucher")
    suspend fun deleteVoucher(@QueryMap map: HashMap<String, String>): Resp<Any>

    /**
     * The body is nullable in Kotlin, but Retrofit rejects a null body argument with an
     * IllegalArgumentException before sending, so callers must pass a body.
     */
    @PUT("shopping/voucher/product")
    suspend fun productCoupon(@Body json: RequestBody?): Resp<Any>

    /**
     * Sends a JSON body; coin history is read separately through coinDetailed.
     */
    @POST("exchange/coinNum")
    suspend fun exchangeCoinNum(@Body json: RequestBody): Resp<Any>

    @GET("awards/coin/detailed")
    suspend fun coinDetailed(@QueryMap map: HashMap<String, String>): Resp<MutableList<Coin>>

    /**
     * The list and the detail share CouponRecord; couponRecordDetail returns one record for the
     * keys in its map.
     */
    @GET("shopping/card/record")
    suspend fun couponRecord(@QueryMap map: HashMap<String, String>): Resp<MutableList<CouponRecord>>

    @GET("shopping/card/details")
    suspend fun couponRecordDetail(@QueryMap map: HashMap<String, String>): Resp<CouponRecord>

    @GET("shopping/product/address")
    suspend fun productAddress(@QueryMap map: HashMap<String, String>): Resp<AddressModel>

    @PUT("shopping/voucher/receive")
    suspend fun receiveCoupon(@QueryMap map: HashMap<String, String>): Resp<Any>

    /**
     * useExpCoupon, reservationUseExpCoupon and cancalUseExpCoupon are PUTs that differ only in
     * path and share the same query-map shape.
     */
    @PUT("shopping/voucher/use")
    suspend fun useExpCoupon(@QueryMap map: HashMap<String, String>): Resp<Any>
    @PUT("shopping/voucher/reservation/use")
    suspend fun reservationUseExpCoupon(@QueryMap map: HashMap<String, String>): Resp<Any>
    @PUT("shopping/cancel/voucher/reservation/use")
    suspend fun cancalUseExpCoupon(@QueryMap map: HashMap<String, String>): Resp<Any>

    @GET("shopping/type/voucher")
    suspend fun compositeCouponList(@QueryMap map: HashMap<String, String>): Resp<MutableList<UserCoupon>>

    /**
     * Takes no parameters; compositeCouponList is the listing that takes a filter map.
     */
    @GET("synthesis/can/CardDetails")
    suspend fun compositeExpVoucher(): Resp<MutableList<CompositeExp>>

    /**
     * compositeRecord, disassembleRecord and exchangeRecord all parse into CompositeRecord, so a
     * field change in that model affects all three histories.
     */
    @GET("synthesis/record")
    suspend fun compositeRecord(@QueryMap map: HashMap<String, String>): Resp<MutableList<CompositeRecord>>

    @GET("disassemble/record")
    suspend fun disassembleRecord(@QueryMap map: HashMap<String, String>): Resp<MutableList<CompositeRecord>>

    /**
     * The JSON body carries the whole request; the payload is ignored.
     */
    @PUT("shopping/conversion/callBill")
    suspend fun conversionCost(@Body json: RequestBody): Resp<Any>

    @GET("exchange/record")
    suspend fun exchangeRecord(@QueryMap map: HashMap<String, String>): Resp<MutableList<CompositeRecord>>

    /**
     * expCard, groupExpansionConfig and groupActiveConfig are parameterless config reads; the
     * first two return types from the socket model package, the third a me model.
     */
    @GET("shopping/expCard")
    suspend fun expCard(): Resp<MutableList<BuyExp>>

    @GET("groupDilatationVoucherConfig/config")
    suspend fun groupExpansionConfig(): Resp<MutableList<BuyGroupExpansion>>

    @GET("group/ActivePoint/config")
    suspend fun groupActiveConfig(): Resp<MutableList<BuyGroupActive>>

    /**
     * Returns CardGroupHoseNumVo, the same type as housekeepNum.
     */
    @GET("shopping/expVoucherNum")
    suspend fun expVoucherNum(@QueryMap map: HashMap<String, String>): Resp<MutableList<CardGroupHoseNumVo>>

    /**
     * Returns CardTaskNumVo counts for the map's query parameters.
     */
    @GET("shopping/autoTaskVoucherNum")
    suspend fun taskNum(@QueryMap map: HashMap<String, String>): Resp<MutableList<CardTaskNumVo>>

    /**
     * prizeInfo and startLottery both parse into PrizeInfoModel, so a draw answers with the same
     * type as the state read.
     */
    @GET("awards/new")
    suspend fun prizeInfo(): Resp<PrizeInfoModel>

    /**
     * second is sent as a query parameter through toString, so a value of 3 goes out as second=3.
     */
    @PUT("awards/new/raffle")
    suspend fun startLottery(@Query("second") second: Int): Resp<PrizeInfoModel>

    @GET("shopping/card/quantity")
    suspend fun couponQuantity(@QueryMap map: HashMap<String, String>): Resp<MutableList<CardQuantityVo>>

    /**
     * Takes no parameters and returns PrizeNumVo items.
     */
    @GET("awards/new/surplusShare")
    suspend fun surplusShare(): Resp<MutableList<PrizeNumVo>>

    /**
     * scorePrizeInfo and startScoreLottery share PrizeIntegralModel in the same way as the awards
     * pair.
     */
    @GET("score/lottery")
    suspend fun scorePrizeInfo(): Resp<PrizeIntegralModel>

    /**
     * Both winner lists parse into WinLotteryModel but live under different path prefixes,
     * score/lottery and awards.
     */
    @GET("score/lottery/prize/user")
    suspend fun winLotteryIntegralUser(@QueryMap map: HashMap<String, String>): Resp<WinLotteryModel>

    @GET("awards/prize/user")
    suspend fun winLotteryUser(@QueryMap map: HashMap<String, String>): Resp<WinLotteryModel>

    /**
     * Two Int query parameters, coinFlag then second, each converted with toString.
     */
    @PUT("score/lottery/raffle")
    suspend fun startScoreLottery(@Query("coinFlag")coinFlag: Int,@Query("second") second: Int): Resp<PrizeIntegralModel>

    /**
     * conversionAwards and getIntegralWelfare both send lotteryType as a query parameter and both
     * return IntegralWelfareVo.
     */
    @PUT("score/lottery/conversion/awards")
    suspend fun conversionAwards(@Query("awardsId")awardsId: Int,@Query("lotteryType") lotteryType: Int): Resp<IntegralWelfareVo>

    @GET("score/lottery/lottery/times")
    suspend fun getIntegralWelfare(@Query("lotteryType") lotteryType: Int): Resp<IntegralWelfareVo>

    /**
     * Takes no parameters and returns RealNameVo.
     */
    @GET("user/viewRealName")
    suspend fun getRealNameAuth(): Resp<RealNameVo>

    /**
     * Multipart POST: the part carries its own form name and content type, while type goes into
     * the URL query, not into the multipart body.
     */
    @Multipart
    @POST("uploadIdCard")
    suspend fun uploadIdCard(@Part part: MultipartBody.Part, @Query("type") type: Int): Resp<JsonObject>

    /**
     * PUT with query parameters under the group branch of the voucher exchange path.
     */
    @PUT("shopping/voucher/exchange/group")
    suspend fun useGroupCoupon(@QueryMap map: HashMap<String, String>): Resp<Any>

    /**
     * Takes no inputs and returns ObiConfig.
     */
    @GET("awards/rechargeAuth")
    suspend fun rechargeObi(): Resp<ObiConfig>



    /**
     * DELETE keyed by whatever entries the caller's map holds, sent in the URL.
     */
    @DELETE("score/lottery/del/user/prize")
    suspend fun deletePrize(@QueryMap map: HashMap<String, String>): Resp<Any>

    //我的奖品
    @GET("score/lottery/user/prizes")
    suspend fun getScorePrizes(@QueryMap map: HashMap<String,String>): Resp<MutableList<MyPrizeModel>>

    //可积分兑换奖品
    @GET("score/lottery/prize/num")
    suspend fun getPrizesNum(): Resp<MutableList<CouponSateVo>>

    /**注销账号*/
    @PUT("settings/cancellationAccount")
    suspend fun cancellationAccount(@QueryMap map: Map<String, String>): Resp<Any>

    /**
     * getExperience returns a typed ExpDetailModel, while getExperienceDetail returns a raw
     * JsonObject.
     */
    @GET("experience")
    suspend fun getExperience(): Resp<ExpDetailModel>

    /**
     * The map is nullable, but Retrofit throws IllegalArgumentException for a null query map, so
     * pass an empty map when there are no parameters.
     */
    @GET("experience/expDetailed")
    suspend fun getExperienceDetail(@QueryMap map: HashMap<String, String>?): Resp<JsonObject>

    /**更改个人信息*/
    @PUT("personalCenter/modifyPersonalData")
    suspend fun modifyPersonalData(@QueryMap map: Map<String, String>): Resp<JsonObject>

    /**发送邮箱验证码*/
    @POST("user/generateEmilCode")
    suspend fun getEmilCode(@QueryMap map: Map<String, String>): Resp<Any>

    /**设置问题秘密*/
    @PUT("problem/set/answer")
    suspend fun setProblem(@QueryMap map: Map<String, String>): Resp<Any>

    /**忘记密码*/
    @POST("personalCenter/forgetPassword")
    suspend fun vidPhone(@QueryMap map: Map<String, String>): Resp<JsonObject>

    //我的积分

    @GET("awards/score")
    suspend fun myScore(@QueryMap map: HashMap<String, String>): Resp<JsonObject>


    //我的金币
    @GET("awards/coin")
    suspend fun myCoin(@QueryMap map: HashMap<String, String>): Resp<JsonObject>

    /*
     * Calls MineRepository makes that no interface of the tree declared: paths after the method
     * names (no screen calls these), except pay/unpaidReason, which ApiClient names.
     */
    //克隆卡片
    @POST("shopping/card/clone")
    suspend fun cloneCard(@Body json: RequestBody): Resp<Any>

    /**
     * POST with a JSON body that returns a raw JsonObject for the caller to read by name.
     */
    @POST("score/lottery/prize/query")
    suspend fun queryPrize(@Body json: RequestBody): Resp<JsonObject>

    //新用户福利激活
    @PUT("user/welfare/active")
    suspend fun userWelfareActive(): Resp<Any>

    //支付失败，回调上传
    @POST("pay/unpaidReason")
    suspend fun paymentFailed(@QueryMap map: HashMap<String, String>): Resp<Any>

    //卡片组详情
    @GET("shopping/card/group/info")
    suspend fun cpGroupIdInfo(@QueryMap map: HashMap<String, String>): Resp<List<CpGroupInfoVo>>

    /*
     * Calls the me view models make that the service did not declare yet, paths as the login
     * service names the same calls.
     */
    /**@describe 获取短信验证码 */
    @POST("code/phone")
    suspend fun getPhoneCode(@QueryMap map: Map<String, String>): Resp<Any>

    /**@describe 修改邮箱 */
    @PUT("personalCenter/replaceEmail")
    suspend fun replaceEmail(@QueryMap map: Map<String, String>): Resp<Any>
}
