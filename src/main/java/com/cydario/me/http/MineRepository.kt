/*
 * Exposes the me module's server requests as suspend functions that each return an HttpHelper, so
 * callers must run them from a coroutine. Almost every function hands its arguments unchanged to
 * one method of a service interface, and each wraps that call in safeApiCall with executeResponse
 * from BaseRepository, which decide how success and failure end up in the HttpHelper. Most go to
 * the MineService reached through the mineRepository getter; a few use mainRepository,
 * teamRepository, getCommonService() or meHomeService instead. The class keeps no fields, so
 * nothing in it ties one call to another or imposes an order between them.
 */
package com.cydario.me.http

import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.HttpConfig
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.repository.getCommonService
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.uikit.model.GHouseMember
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.main.http.mainRepository
import com.cydario.main.http.teamRepository
import com.cydario.main.model.EmojiName
import com.cydario.me.model.AddressModel
import com.cydario.me.model.AutoTask
import com.cydario.me.model.BuyGrade
import com.cydario.me.model.BuyGroupActive
import com.cydario.me.model.CardGroupHoseNumVo
import com.cydario.me.model.CardTaskNumVo
import com.cydario.me.model.Coin
import com.cydario.me.model.CompositeExp
import com.cydario.me.model.CompositeRecord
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
import com.cydario.me.model.VipGradeState
import com.cydario.me.model.VipMember
import com.cydario.me.model.VipRecord
import com.cydario.me.model.VipRecordVo
import com.cydario.me.model.WelcomeVo
import com.cydario.me.model.WinLotteryModel
import com.cydario.me.ui.activity.setting.UserInfoMenuActivity
import com.google.gson.JsonObject
import com.velretia.socket.model.BuyExp
import com.velretia.socket.model.BuyGroupExpansion
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body

/**
 * A getter, not a stored val, so HttpConfig.service(MineService::class.java) runs on every read;
 * each wrapper that uses it reads it once per call. Whether that hands back a shared instance is
 * decided by HttpConfig.
 */
val mineRepository: MineService
    get() = HttpConfig.service(MineService::class.java)

/**
 * Has no fields of its own, so two instances behave the same and a method's result depends only on
 * its arguments and the server's reply.
 */
class MineRepository : BaseRepository() {


    //意见反馈
    suspend fun addFeedback(json : RequestBody): HttpHelper<Any> {
        // The RequestBody is sent as the caller built it; its JSON and content type are the
        // caller's job, and the same holds for every RequestBody parameter below.
        return safeApiCall {
            val resp = mineRepository.addFeedback(json)
            executeResponse(resp)
        }
    }
    //自动换卡
    suspend fun autoTaskCard(): HttpHelper<AutoTask> {
        // AutoTask pairs the option list with a nullable expirationTime, so callers must cope with
        // a reply that has no expiry.
        return safeApiCall {
            val resp = mineRepository.autoTaskCard()
            executeResponse(resp)
        }
    }
    // The map becomes the request parameters exactly as given; this wrapper adds, drops and checks
    // none of them, like every other map-taking method here.
    suspend fun beautifulNumber(map: HashMap<String, String>): HttpHelper<List<String>> {
        return safeApiCall {
            val resp = mineRepository.beautifulNumber(map)
            executeResponse(resp)
        }
    }

    // beautifulNumberGroup and beautifulNumberNew both decode to List<LiangGroupModel>, while the
    // two More variants decode to List<LiangModel>; the element type comes from each MineService
    // declaration.
    suspend fun beautifulNumberGroup(map: HashMap<String, String>): HttpHelper<List<LiangGroupModel>> {
        return safeApiCall {
            val resp = mineRepository.beautifulNumberGroup(map)
            executeResponse(resp)
        }
    }

    suspend fun beautifulNumberMore(map: HashMap<String, String>): HttpHelper<List<LiangModel>> {
        return safeApiCall {
            val resp = mineRepository.beautifulNumberMore(map)
            executeResponse(resp)
        }
    }

    suspend fun beautifulNumberMoreGroup(map: HashMap<String, String>): HttpHelper<List<LiangModel>> {
        return safeApiCall {
            val resp = mineRepository.beautifulNumberMoreGroup(map)
            executeResponse(resp)
        }
    }


    suspend fun beautifulNumberNew(map: HashMap<String, String>): HttpHelper<List<LiangGroupModel>> {
        return safeApiCall {
            val resp = mineRepository.beautifulNumberNew(map)
            executeResponse(resp)
        }
    }
    //绑定邀请码
    suspend fun bindingInvited(map: HashMap<String, String>): HttpHelper<Any> {
        // Typed HttpHelper<Any>: callers learn whether the call worked, but the reply body is not
        // modelled as a class.
        return safeApiCall {
            val resp = mineRepository.bindingInvited(map)
            executeResponse(resp)
        }
    }


    suspend fun bindingPhone(map:Map<String,String>):HttpHelper<JsonObject> = safeApiCall {
        executeResponse(
            mineRepository.bindingPhone(map)
        )
    }
    // No return type is written, so the HttpHelper type is inferred from
    // mineRepository.blackDiamond(); changing that service signature silently changes this
    // function's type, and the same is true of every expression-bodied method without a declared
    // type.
    suspend fun blackDiamond()= safeApiCall {
        executeResponse(
            mineRepository.blackDiamond()
        )
    }

    // Goes to mainRepository rather than the MineService, so the request itself is defined on that
    // other service.
    suspend fun blacklist(map:Map<String,String>)= safeApiCall {
        executeResponse(
            mainRepository.blacklist(map)
        )
    }
    suspend fun buyRecord(hashMap: HashMap<String, String>):HttpHelper<List<VipRecord>> = safeApiCall {
        executeResponse(
            mineRepository.buyRecord(hashMap)
        )
    }

    // cancalUseExpCoupon, reservationUseExpCoupon and useExpCoupon all take the same
    // HashMap<String, String> shape and differ only in the MineService method they call.
    suspend fun cancalUseExpCoupon(map:HashMap<String, String>) = safeApiCall {
        executeResponse(
            mineRepository.cancalUseExpCoupon(map)
        )
    }
    suspend fun cancellationAccount(map: Map<String, String>) = safeApiCall {
        executeResponse(
            mineRepository.cancellationAccount(map)
        )
    }
    // The token is passed as its own argument next to the map rather than inside it;
    // verificationPhone does the same but lets callers leave the token out.
    suspend fun changePassword(map: Map<String, String>,token:String) = safeApiCall {
        executeResponse(
            mineRepository.changePassword(map,token)
        )
    }
    suspend fun coinDetailed(map: HashMap<String, String>):HttpHelper<List<Coin>> = safeApiCall {
        executeResponse(
            mineRepository.coinDetailed(map)
        )
    }
    // Decodes into UserInfoMenuActivity.ContentData, a type nested in an activity, so this
    // repository depends on that UI class at compile time.
    suspend fun collect(map:Map<String, String>):HttpHelper<UserInfoMenuActivity.ContentData>  = safeApiCall {
        executeResponse(
            mineRepository.collect(map)
        )
    }

    // Suspend calls that fetch coupon, voucher, points and record data from the mine service.


   /* *
     * 领取领稻费
     */
    suspend fun compositeVoucher(map:HashMap<String,String>): HttpHelper<List<UserCoupon>> {
        // compositeVoucher, compositeCouponList and voucher all yield List<UserCoupon>; only the
        // MineService endpoint differs.
        return safeApiCall {  executeResponse(mineRepository.compositeVoucher(map))}
    }

    //兑换卡券
    suspend fun compositeCoupon(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {  executeResponse(mineRepository.compositeCoupon(json))}
    }

    //已兑换卡券
    suspend fun compositeCouponList(map:HashMap<String,String>): HttpHelper<List<UserCoupon>> {
        return safeApiCall {  executeResponse(mineRepository.compositeCouponList(map))}
    }

    //领稻费记录
    suspend fun compositeRecord(map:HashMap<String,String>): HttpHelper<List<CompositeRecord>> {
        return safeApiCall {  executeResponse(mineRepository.compositeRecord(map))}
    }

    //可兑换卡券
    suspend fun compositeExpVoucher(): HttpHelper<List<CompositeExp>> {
        return safeApiCall {  executeResponse(mineRepository.compositeExpVoucher())}
    }
    //积分福利
    suspend fun conversionAwards(awardsId:Int,lotteryType:Int): HttpHelper<IntegralWelfareVo> {
        // awardsId and lotteryType go to the service as two separate Int arguments, in that order;
        // swapping them would still compile because both are Int.
        return safeApiCall {  executeResponse(mineRepository.conversionAwards(awardsId,lotteryType)) }}

    //兑换卡券
    suspend fun conversionCost(json:RequestBody): HttpHelper<Any> {
        return safeApiCall {  executeResponse(mineRepository.conversionCost(json)) }
    }

    //签到
    suspend fun collectDate(): HttpHelper<JsonObject> {
        // The result stays an untyped JsonObject, so callers read fields by key and a renamed
        // server field shows up only at run time, not at compile time.
        return safeApiCall {  executeResponse(mineRepository.collectDate()) }
    }



    /**
     * 卡券张数
     */
    suspend fun couponQuantity(map: HashMap<String, String>) = safeApiCall {
        // Like the calls that follow, the return type is inferred from the matching MineService
        // method.
        executeResponse(mineRepository.couponQuantity(map))
    }

    /**
     * 卡券领取记录列表
     */
    suspend fun couponRecord(map: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.couponRecord(map))
    }

    /**
     * 卡券领取记录详情
     */
    suspend fun couponRecordDetail(map: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.couponRecordDetail(map))
    }

    /**
     * 卡券和适用会员张数
     */
    suspend fun couponVipNum(map: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.couponVipNum(map))
    }

    /**
     * 收藏删除
     */
    suspend fun delCollection(map: Map<String, String>) = safeApiCall {
        executeResponse(mineRepository.delCollection(map))
    }

    /**
     * 自定义欢迎语删除
     */
    suspend fun delWelcome(id: String) = safeApiCall {
        // Takes the id as a bare String instead of a map; whether it travels in the path, query or
        // body is set by the MineService declaration.
        executeResponse(mineRepository.delWelcome(id))
    }

    /**
     * 删除奖品（奖券）
     */
    suspend fun deletePrize(map: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.deletePrize(map))
    }

    /**
     * 删除奖券
     */
    suspend fun deleteVoucher(map: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.deleteVoucher(map))
    }

    /**
     * 拆卡
     */
    suspend fun disassembleCard(json: RequestBody) = safeApiCall {
        // The card to split is described entirely by the caller's RequestBody; nothing is added
        // here.
        executeResponse(mineRepository.disassembleCard(json))
    }



    //角色经验卡兑换列表
    suspend fun expCard(): HttpHelper<List<BuyExp>> {
        return safeApiCall {
            // BuyExp comes from the socket library's model package, not from this module's models.
            executeResponse(mineRepository.expCard())
        }
    }

    //头像框兑换记录
    suspend fun exchangeRecord(map: HashMap<String, String>): HttpHelper<List<CompositeRecord>> {
        return safeApiCall {
            executeResponse(mineRepository.exchangeRecord(map))
        }
    }

    //G房间配置列表
    suspend fun gHouseConfig(): HttpHelper<List<GHouseMember>> {
        return safeApiCall {
            // GHouseMember is a commonlib model, shared with code outside this module.
            executeResponse(mineRepository.gHouseConfig())
        }
    }

    //拆卡记录
    suspend fun disassembleRecord(map: HashMap<String, String>): HttpHelper<List<CompositeRecord>> {
        return safeApiCall {
            executeResponse(mineRepository.disassembleRecord(map))
        }
    }

    //角色体力卡兑换方案列表
    suspend fun expVoucherNum(map: HashMap<String, String>): HttpHelper<List<CardGroupHoseNumVo>> {
        // Returns List<CardGroupHoseNumVo>, the same element type housekeepNum yields.
        return safeApiCall {
            executeResponse(mineRepository.expVoucherNum(map))
        }
    }

    //角色体力卡兑换
    suspend fun exchangeLiang(map: HashMap<String, String>): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.exchangeLiang(map))
        }
    }

    //卡片收藏编辑
    suspend fun editCollection(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.editCollection(json))
        }
    }

    //克隆卡片
    suspend fun cloneCard(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.cloneCard(json))
        }
    }

    suspend fun queryPrize(json: RequestBody): HttpHelper<JsonObject> {
        return safeApiCall {
            // The prize lookup is driven by the caller's RequestBody and answered as a raw
            // JsonObject.
            executeResponse(mineRepository.queryPrize(json))
        }
    }

    suspend fun exchangeCoinNum(@Body json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.exchangeCoinNum(json))
        }
    }

    suspend fun exchangeConfig(): HttpHelper<JsonObject> {
        return safeApiCall {
            // Takes no arguments; the whole exchange configuration arrives as one JsonObject.
            executeResponse(mineRepository.exchangeConfig())
        }
    }

    // Each request calls the shared mineRepository service and hands the response to

    // executeResponse inside safeApiCall, both inherited from BaseRepository.


    /**
     * 获取背景图集合
     */
    suspend fun getBackGroundImages(): HttpHelper<JsonObject> {
        return safeApiCall {
            val resp = mineRepository.getBackGroundImages()
            executeResponse(resp)
        }
    }

    /**
     * 获取黑名单
     */
    suspend fun getBlacklist(): HttpHelper<List<User>> {
        return safeApiCall {
            val resp = mineRepository.getBlacklist()
            // Blacklist entries come back as socket-library User objects, not a me module model.
            executeResponse(resp)
        }
    }

    /**
     * 更改手机号配置
     */
    suspend fun getChangePhoneConfig(): HttpHelper<JsonObject> {
        return safeApiCall {
            val resp = mineRepository.getChangePhoneConfig();
            executeResponse(resp)
        }
    }


    /**
     * 获取收藏
     */
    suspend fun getCollection(map: Map<String, String>): HttpHelper<List<CollectModel>> {
        return safeApiCall {
            val resp = mineRepository.getCollection(map)
            executeResponse(resp)
        }
    }

    /**
     * 体验信息
     */
    suspend fun getExperience(): HttpHelper<ExpDetailModel> {
        return safeApiCall {
           val resp = mineRepository.getExperience()
           executeResponse(resp)
        }
    }

    /**
     * 体验详情
     */
    suspend fun getExperienceDetail(map: HashMap<String, String>?): HttpHelper<JsonObject> {
        return safeApiCall {
            // The map may be null and is handed on as is; how a null map is sent depends on the
            // MineService declaration.
            val resp = mineRepository.getExperienceDetail(map)
            executeResponse(resp)
        }
    }

    /**
     * 接口 功能:曝光增加人数
     */
    suspend fun getExposeUserNum(): HttpHelper<JsonObject> {
        return safeApiCall {
            val resp = mineRepository.getExposeUserNum()
            executeResponse(resp)
        }
    }

    /**
     * 隐身好友列表
     */
    suspend fun getFriendsStealth(map: Map<String, String>): HttpHelper<List<User>> {
        return safeApiCall {
            val resp = mineRepository.getFriendsStealth(map)
            executeResponse(resp)
        }
    }

    /**
     * 功能:积分抽奖福利
     */
    suspend fun getIntegralWelfare(lotteryType: Int): HttpHelper<IntegralWelfareVo> {
        return safeApiCall {
            // Shares the IntegralWelfareVo result type with conversionAwards; this one needs only
            // the lotteryType.
            val resp = mineRepository.getIntegralWelfare(lotteryType)
            executeResponse(resp)
        }
    }

    // Network calls that fetch configuration, group, blacklist, emoji, coupon, real-name and score data.
    // Each call goes through the top-level MineService `mineRepository` of this package and hands the

    // response to the base class's executeResponse inside safeApiCall.

    suspend fun getLiangConfig(map: MutableMap<String, String>): HttpHelper<List<VipMember>> {
        return safeApiCall {
            // Accepts any MutableMap, unlike the HashMap-only parameters elsewhere, and returns
            // the same List<VipMember> type as vipCenter.
            executeResponse(mineRepository.getLiangConfig(map))
        }
    }

    suspend fun getLiangGroup(map: MutableMap<String, String>): HttpHelper<List<TeamModel>> {
        return safeApiCall {
            executeResponse(mineRepository.getLiangGroup(map))
        }
    }

    suspend fun getMessagingBlack(): HttpHelper<List<UserSecretLetterVo>> {
        return safeApiCall {
            // Reply items are UserSecretLetterVo, not User, unlike getBlacklist.
            executeResponse(mineRepository.getMessagingBlack())
        }
    }

    
    suspend fun getNameEmoji(): HttpHelper<List<EmojiName>> {
        return safeApiCall {
            executeResponse(mineRepository.getNameEmoji())
        }
    }

    suspend fun getNobleConfig(): HttpHelper<JsonObject> {
        return safeApiCall {
            executeResponse(mineRepository.getNobleConfig())
        }
    }

    suspend fun getOpenGroupHousekeep(hashMap: HashMap<String, String>): HttpHelper<List<TeamKeep>> {
        return safeApiCall {
            // Returns List<TeamKeep>, one entry per item in the reply.
            executeResponse(mineRepository.getOpenGroupHousekeep(hashMap))
        }
    }


    suspend fun getPrizesNum(): HttpHelper<List<CouponSateVo>> {
        return safeApiCall {
            // Yields List<CouponSateVo>, the same element type as voucherNum.
            executeResponse(mineRepository.getPrizesNum())
        }
    }

    
    suspend fun getRealNameAuth(): HttpHelper<RealNameVo> {
        return safeApiCall {
            executeResponse(mineRepository.getRealNameAuth())
        }
    }

    
    suspend fun getScoreDetail(map: HashMap<String, String>): HttpHelper<List<MyIntegralModel>> {
        return safeApiCall {
            executeResponse(mineRepository.getScoreDetail(map))
        }
    }



    suspend fun getScorePrizes(map: HashMap<String, String>): HttpHelper<List<MyPrizeModel>> {
        return safeApiCall {
            val response = mineRepository.getScorePrizes(map)
            executeResponse(response)
        }
    }

    suspend fun getSelectCouponSorted(): HttpHelper<JsonObject> {
        return safeApiCall {
            val response = mineRepository.getSelectCouponSorted()
            executeResponse(response)
        }
    }

    suspend fun getUserGroupByRole(map: Map<String, String>): HttpHelper<List<GroupSet>> {
        return safeApiCall {
            val response = mineRepository.getUserGroupByRole(map)
            executeResponse(response)
        }
    }

    suspend fun getUserInfo(map: Map<String, String>): HttpHelper<UserLogin> {
        return safeApiCall {
            // Uses getCommonService() from commonlib instead of MineService; login, logout and
            // uploadImg go there too.
            val response = getCommonService().getUserInfo(map)
            executeResponse(response)
        }
    }

    suspend fun getVipInfo(): HttpHelper<JsonObject> {
        return safeApiCall {
            val response = mineRepository.getVipInfo()
            executeResponse(response)
        }
    }

    suspend fun getVipMultiple(): HttpHelper<List<Multiple>>{
        return  safeApiCall {
            // Takes no arguments and returns a List<Multiple>.
            val response = mineRepository.getVipMultiple()
            executeResponse(response)
        }
    }

    suspend fun getVoiceAndVideo(map: Map<String, String>): HttpHelper<List<User>> {
        return  safeApiCall {
            val response = mineRepository.getVoiceAndVideo(map)
            executeResponse(response)
        }
    }

    suspend fun getWelcome(): HttpHelper<List<WelcomeVo>> {
        return safeApiCall {
            val response = mineRepository.getWelcome()
            executeResponse(response)
        }
    }

    suspend fun giveRewardUser(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            val response = mineRepository.giveRewardUser(json)
            executeResponse(response)
        }
    }



    /*我的套餐*/
    suspend fun packOrderInfo(jsonObject: HashMap<String, String>): HttpHelper<MutableList<MyPriceOrderVo>> {
        return safeApiCall {
            // Goes through meHomeService, as getRechargeState does, not through the mineRepository
            // getter; the jsonObject argument is a HashMap passed as given.
            val respond = meHomeService.packOrderInfo(jsonObject)
            executeResponse(respond)
        }
    }

    /*套餐续费订单状态*/
    suspend fun getRechargeState(payTradeNo:String): HttpHelper<RechargeStateVo> {
        return safeApiCall {
            // payTradeNo is the only input and is sent as a single String.
            val respond = meHomeService.getRechargeState(payTradeNo)
            executeResponse(respond)
        }
    }


        /*获取我的卡片组*/
    suspend fun housekeepNum(map: HashMap<String,String>): HttpHelper<List<CardGroupHoseNumVo>> {
        return safeApiCall {
            // respond is assigned once and never changed; the var keyword here and below has no
            // effect on behaviour.
            var respond= mineRepository.housekeepNum(map)
            executeResponse(respond)
        }
    }

    /*查看买群配置*/
    suspend fun groupActiveConfig(): HttpHelper<List<BuyGroupActive>> {
        return safeApiCall {
            var respond= mineRepository.groupActiveConfig()
            executeResponse(respond)
        }
    }

    /*查看买群扩容配置*/
    suspend fun groupExpansionConfig(): HttpHelper<List<BuyGroupExpansion>> {
        return safeApiCall {
            var respond= mineRepository.groupExpansionConfig()
            executeResponse(respond)
        }
    }
    /*查看买群-扩容条件*/
    suspend fun groupCount(): HttpHelper<JsonObject?> {
        return safeApiCall {
            // Always sends a new empty HashMap, so callers cannot pass parameters; the result type
            // JsonObject? allows a successful reply whose data is null.
            var respond= mainRepository.groupCount(HashMap())
            executeResponse(respond)
        }
    }
    /*扩容群组*/
    suspend fun groupBatchOperation(json: RequestBody): HttpHelper<Any?> {
        return safeApiCall {
            // Sent through mainRepository, with a nullable Any result type like
            // groupPersonalSettings.
            var respond= mainRepository.groupBatchOperation(json)
            executeResponse(respond)
        }
    }
    /*查看等级配置*/
    suspend fun gradeCardConfig(): HttpHelper<List<BuyGrade>> {
        return safeApiCall {
            var respond= mineRepository.gradeCardConfig()
            executeResponse(respond)
        }
    }
    /*
   * 查詢會員等級獎勵領取狀態
   * */
    suspend fun gradeRewardState(): HttpHelper<List<VipGradeState>> {
        return safeApiCall {
            // Takes no arguments; the reward states come back as a list of VipGradeState.
            var respond= mineRepository.gradeRewardState()
            executeResponse(respond)
        }
    }
    /*
      * 新用戶福利激活
      * */
    suspend fun userWelfareActive(): HttpHelper<Any> {
        return safeApiCall {
            var respond= mineRepository.userWelfareActive()
            executeResponse(respond)
        }
    }
    /*支付失败，回调上传*/
    suspend fun paymentFailed(jsonObject: HashMap<String,String>): HttpHelper<Any> {
        return safeApiCall {
            // The jsonObject argument is a HashMap of strings handed on unchanged to the
            // MineService.
            var respond= mineRepository.paymentFailed(jsonObject)
            executeResponse(respond)
        }
    }

    /*卡片組详情*/
    suspend fun cpGroupIdInfo(jsonObject: HashMap<String, String>): HttpHelper<List<CpGroupInfoVo>> {
       return safeApiCall {
           var respond= mineRepository.cpGroupIdInfo(jsonObject)
           executeResponse(respond)
       }
    }
    /*设置名片*/
   suspend fun groupPersonalSettings(json: RequestBody): HttpHelper<Any?> {
        return safeApiCall {

            // The only call that goes through teamRepository.
            val respond = teamRepository.groupPersonalSettings(json)
            executeResponse(respond)
        }
    }
    /*
   * 透传sign
   * @params encryptData sign
   *
   * */
    suspend fun sign(encryptData: String): HttpHelper<RegisterSign> {
        // The request body is built here, before safeApiCall is entered, so this step is not
        // inside that wrapper; for encryptData "abc" the body is {"encryptData":"abc"}.
        val jsonObject= JsonObject()
        jsonObject.addProperty("encryptData",encryptData)
        // toMediaTypeOrNull gives null instead of throwing when APPLICATION_JSON does not parse as
        // a media type.
        val json= jsonObject.toString().toRequestBody(APPLICATION_JSON.toMediaTypeOrNull())
        return safeApiCall {
            var respond= mainRepository.sign(json)
            executeResponse(respond)
        }
    }
/*
* 查询积分明细
* */
    suspend fun integralDetail(hashMap: HashMap<String, String>): HttpHelper<List<VipRecordVo>> {
        return safeApiCall {
            // Decodes to List<VipRecordVo>, whereas buyRecord decodes to List<VipRecord>.
            var respond= mineRepository.integralDetail(hashMap)
            executeResponse(respond)
        }
    }



    suspend fun inviteHomeInfo(): HttpHelper<JsonObject> = safeApiCall { executeResponse(mineRepository.inviteHomeInfo()) }

    suspend fun inviteReason(map: HashMap<String, String>): HttpHelper<List<String>> =
        safeApiCall { executeResponse(mineRepository.inviteReason(map)) }

    suspend fun inviteRecord(map: HashMap<String, String>): HttpHelper<JsonObject> =
        safeApiCall { executeResponse(mineRepository.inviteRecord(map)) }

    // The only call here typed HttpHelper<Boolean>.
    suspend fun isProblem(map: Map<String, String>): HttpHelper<Boolean> = safeApiCall { executeResponse(mineRepository.isProblem(map)) }

    /** 登录（切换账号时以保存的账号密码重新登录） */
    suspend fun login(json: RequestBody): HttpHelper<UserLogin> = safeApiCall { executeResponse(getCommonService().login(json)) }

    // Takes no arguments and goes to the common service, like login.
    suspend fun logout(): HttpHelper<Any> = safeApiCall { executeResponse(getCommonService().logout()) }

    // The modify*Setting calls each send one Map as given and declare HttpHelper<Any>, so callers
    // only learn whether the change went through.
    suspend fun modifyCurrencySetting(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mineRepository.modifyCurrencySetting(map)) }

    suspend fun modifyLoginSetting(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mineRepository.modifyLoginSetting(map)) }

    suspend fun modifyMessageSetting(map: Map<String, String>): HttpHelper<Any> =
        safeApiCall { executeResponse(mineRepository.modifyMessageSetting(map)) }

    suspend fun modifyNameplate(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mineRepository.modifyNameplate(map)) }


    /**
    修改个人数据
     */
    suspend fun modifyPersonalData(map: Map<String, String>) = safeApiCall {
        // The return type is inferred from the MineService method, as in the modify calls that
        // follow.
        val resp = mineRepository.modifyPersonalData(map)
        executeResponse(resp)
    }

    /**
    修改隐私设置
     */
    suspend fun modifyPrivacySetting(map: Map<String, String>) = safeApiCall {
        val resp = mineRepository.modifyPrivacySetting(map)
        executeResponse(resp)
    }

    /**
     * 精选优惠
     */
    suspend fun modifySelectCouponSorted(json: RequestBody) = safeApiCall {
        // Sends a RequestBody, while its read counterpart getSelectCouponSorted takes no arguments
        // and returns a JsonObject.
        val resp = mineRepository.modifySelectCouponSorted(json)
        executeResponse(resp)
    }

    /**
     * 我的金币明细
     */
    suspend fun myCoin(map: HashMap<String, String>) = safeApiCall{
        val resp = mineRepository.myCoin(map)
        executeResponse(resp)
    }

    /**
    我的积分明细
     */
    suspend fun myScore(map: HashMap<String, String>) = safeApiCall{
        val resp = mineRepository.myScore(map)
        executeResponse(resp)
    }
   /**
   卡片保价配置
    */
    suspend fun onlyCard(hashMap: HashMap<String, String>) = safeApiCall {
        val resp = mineRepository.onlyCard(hashMap)
        executeResponse(resp)
    }

      /**
      代金券包
       */
    suspend fun packVoucher(json: RequestBody) = safeApiCall {
        val resp = mineRepository.packVoucher(json)
        executeResponse(resp)
    }

    /**
    挂件列表
     */
    suspend fun pendantMarket(hashMap: HashMap<String, String>) = safeApiCall {
        val resp = mineRepository.pendantMarket(hashMap)
        executeResponse(resp)
    }

    /**
    奖品信息
     */
    suspend fun prizeInfo() = safeApiCall {
        val resp = mineRepository.prizeInfo()
        executeResponse(resp)
    }




    /**
     * 查看收货地址列表
     */
     suspend fun productAddress(map: HashMap<String, String>): HttpHelper<AddressModel> {
        return safeApiCall {
            // Decodes to a single AddressModel, not a list.
            executeResponse(mineRepository.productAddress(map))
        }
    }

    /**
     * 兑换产品的优惠券查询
     */
     suspend fun productCoupon(json: RequestBody?): HttpHelper<Any> {
        return safeApiCall {
            // The body may be null and is passed on as is; how null is sent is up to the
            // MineService declaration.
            executeResponse(mineRepository.productCoupon(json))
        }
    }

    /**
     * 设置欢迎词
     */
     suspend fun putWelcome(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.putWelcome(json))
        }
    }

    /**
     * 实名认证
     */
     suspend fun realNameAuth(request: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            // realNameAuth and realNameVerify both send a caller-built RequestBody and return
            // HttpHelper<Any>; getRealNameAuth is the call that reads back a RealNameVo.
            executeResponse(mineRepository.realNameAuth(request))
        }
    }

    /**
     * 验证实名认证
     */
     suspend fun realNameVerify(request: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.realNameVerify(request))
        }
    }

    /**
     * 兑换产品并领取优惠券
     */
     suspend fun receiveCoupon(map: HashMap<String, String>): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.receiveCoupon(map))
        }
    }


    /**
     * 领取奖励
     */
     suspend fun receiveReward(id: Int): HttpHelper<Any> {
        return safeApiCall {
            // The reward id is a plain Int handed straight to the service.
            executeResponse(mineRepository.receiveReward(id))
        }
    }

    /**
     * 充值OBI配置
     */
     suspend fun rechargeObi(): HttpHelper<ObiConfig> {
        return safeApiCall {
            // Takes no arguments and decodes the reply into ObiConfig.
            executeResponse(mineRepository.rechargeObi())
        }
    }


    /**
     * 替换手机号
     */
     suspend fun replacePhone(map: Map<String, String>): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.replacePhone(map))
        }
    }

    // Suspend wrappers that call the mine service

    // and pass each response through the shared execution helper.


    suspend fun replacePhone2(map: Map<String, String>) = safeApiCall {
        // Takes the same Map shape as replacePhone; only the MineService method differs.
        executeResponse(mineRepository.replacePhone2(map))
    }


    suspend fun reservationUseExpCoupon(map: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.reservationUseExpCoupon(map))
    }

    /**
     *  获取会员记录
     */
    suspend fun rewardByState(map: HashMap<String, String>) = safeApiCall {
        // The return type is inferred from mineRepository.rewardByState.
        executeResponse(mineRepository.rewardByState(map))
    }

    /**
     * 积分详情
     */
    suspend fun scorePrizeInfo() = safeApiCall {
        executeResponse(mineRepository.scorePrizeInfo())
    }


    /**
     *获取搜索到的联系人
     */
    suspend fun searchGroupLiang(map: HashMap<String, String>) = safeApiCall {
        // searchGroupLiang and searchLiang take the same HashMap shape and call different
        // MineService methods.
        executeResponse(mineRepository.searchGroupLiang(map))
    }

    /**
     * 设置和好友私聊
     */
    suspend fun secretMessaging(map: Map<String, String>) = safeApiCall {
        executeResponse(mineRepository.secretMessaging(map))
    }

    /**
     *获取搜索到的联系人
     */
    suspend fun searchLiang(map: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.searchLiang(map))
    }

    /**
     *使用装扮：使用指定的气泡
     */
    suspend fun setBubble(hashMap: HashMap<String, String>) = safeApiCall {
        // setBubble and setDress each send the caller's HashMap unchanged to their own endpoint.
        executeResponse(mineRepository.setBubble(hashMap))
    }

    /**
     *使用装扮：更换主页顶部背景
     */
    suspend fun setDress(hashMap: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.setDress(hashMap))
    }

    // Each call goes through the inherited safeApiCall and executeResponse helpers.


    /** 设置特效*/
    suspend fun setEffects(paramMap:  HashMap<String, String>): HttpHelper<Any> {
        return safeApiCall {
            // setEffects and setPendant share the same shape: a HashMap in, HttpHelper<Any> out.
            executeResponse(mineRepository.setEffects(paramMap))
        }
    }

    /** 设置挂件*/
    suspend fun setPendant(paramMap:  HashMap<String, String>): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.setPendant(paramMap))
        }
    }

    /** 上报问题反馈*/
    suspend fun setProblem(paramMap:  Map<String, String>): HttpHelper<Any> {
        return safeApiCall {
            // Pairs with isProblem, which reads back a Boolean from the same kind of Map input.
            executeResponse(mineRepository.setProblem(paramMap))
        }
    }

    /** 设置 - 位置信息 隐身设置*/
    suspend fun setStealth(json:  RequestBody): HttpHelper<Any> {
        return safeApiCall {
            // Sends a RequestBody, while the related getFriendsStealth takes a Map and returns
            // User objects.
            executeResponse(mineRepository.setStealth(json))
        }
    }
    /** 抽奖*/
    suspend fun startLottery(second:  Int): HttpHelper<PrizeInfoModel> {
        return safeApiCall {
            // second is forwarded unchanged; the reply decodes into PrizeInfoModel.
            executeResponse(mineRepository.startLottery(second))
        }
    }
    /** 积分抽奖*/
    suspend fun startScoreLottery(coinFlag: Int,second:  Int): HttpHelper<PrizeIntegralModel> {
        return safeApiCall {
            // coinFlag goes before second, matching the MineService parameter order; both are Int,
            // so a swap would still compile.
            executeResponse(mineRepository.startScoreLottery(coinFlag,second))
        }
    }
    /** 获取经验统计数据*/
    suspend fun statisticsExp(paramMap: HashMap<String, String>): HttpHelper<JsonObject> {
        return safeApiCall {
            // Takes a HashMap of parameters and answers with a raw JsonObject.
            executeResponse(mineRepository.statisticsExp(paramMap))
        }
    }
    /** 获取奖励数量列表*/
    suspend fun surplusShare(): HttpHelper<List<PrizeNumVo>> {
        return safeApiCall {
            // Takes no arguments and returns a list of PrizeNumVo.
            executeResponse(mineRepository.surplusShare())
        }
    }
    /** 获取任务数量*/
    suspend fun taskNum(paramMap: HashMap<String, String>): HttpHelper<List<CardTaskNumVo>> {
        return safeApiCall {
            // Decodes to List<CardTaskNumVo>.
            executeResponse(mineRepository.taskNum(paramMap))
        }
    }

    // Each request goes through safeApiCall and its response is passed to executeResponse.


    suspend fun teenMode(map: Map<String,String>) = safeApiCall {
        // The return type is inferred from mineRepository.teenMode.
        val response = mineRepository.teenMode(map)
        executeResponse(response)
    }


    suspend fun uploadIdCard(
        part: MultipartBody.Part, type: Int
    ) = safeApiCall {
        // The caller builds the MultipartBody.Part; this goes to MineService, while uploadImg with
        // the same parameters goes to the common service.
        val response = mineRepository.uploadIdCard(part, type)
        executeResponse(response)
    }


    suspend fun uploadImg(
        part: MultipartBody.Part, type: Int
    ) = safeApiCall {
        val response = getCommonService().uploadImg(part, type)
        executeResponse(response)
    }

    /**
     * 使用批量兑换券
     */
    suspend fun useBatchCoupon(json: RequestBody) = safeApiCall {
        // Sent through mainRepository rather than MineService.
        val response = mainRepository.useBatchCoupon(json)
        executeResponse(response)
    }


    suspend fun useExpCoupon(map: HashMap<String, String>) = safeApiCall {
        val response = mineRepository.useExpCoupon(map)
        executeResponse(response)
    }

    suspend fun useGroupCoupon(map: HashMap<String, String>) = safeApiCall {
        // Takes a HashMap like useExpCoupon but calls its own MineService method.
        val response = mineRepository.useGroupCoupon(map)
        executeResponse(response)
    }


    suspend fun userCreateTeam(map: Map<String,String>) = safeApiCall {
        // Sends the caller's Map unchanged and infers its result type from the service.
        val response = mineRepository.userCreateTeam(map)
        executeResponse(response)
    }

    suspend fun verificationPhone(map: Map<String,String>,token: String = "") = safeApiCall {
        // token may be left out, in which case the default is passed on to the service unchanged.
        val response = mineRepository.verificationPhone(map,token)
        executeResponse(response)
    }



    suspend fun vidPhone(map: Map<String, String>): HttpHelper<JsonObject> {
        return safeApiCall {
            // The reply stays a raw JsonObject.
            executeResponse(mineRepository.vidPhone(map))
        }
    }

    suspend fun voiceAndVideo(json: RequestBody): HttpHelper<out Any> {
        return safeApiCall {
            // The out projection lets callers read the data as Any but not put a value into the
            // HttpHelper.
            executeResponse(mineRepository.voiceAndVideo(json))
        }
    }

    suspend fun verifyApplock(map: Map<String, String>): HttpHelper<VerifyAppLock> {
        return safeApiCall {
            // Decodes into VerifyAppLock.
            executeResponse(mineRepository.verifyApplock(map))
        }
    }

    suspend fun vipCenter(): HttpHelper<out List<VipMember>> {
        return safeApiCall {
            // vipCenter and vipCouponCenter both yield List<VipMember> and take no arguments.
            executeResponse(mineRepository.vipCenter())
        }
    }

    suspend fun vipCouponCenter(): HttpHelper<out List<VipMember>> {
        return safeApiCall {
            executeResponse(mineRepository.vipCouponCenter())
        }
    }

    suspend fun winLotteryUser(map: HashMap<String, String>): HttpHelper<WinLotteryModel> {
        return safeApiCall {
            // winLotteryUser and winLotteryIntegralUser share the WinLotteryModel result and
            // differ only in endpoint.
            executeResponse(mineRepository.winLotteryUser(map))
        }
    }

    suspend fun winLotteryIntegralUser(map: HashMap<String, String>): HttpHelper<WinLotteryModel> {
        return safeApiCall {
            executeResponse(mineRepository.winLotteryIntegralUser(map))
        }
    }

    suspend fun voucherNum(map: HashMap<String, String>): HttpHelper<out List<CouponSateVo>> {
        return safeApiCall {
            // Declared with an out projection over List<CouponSateVo>, so callers can read the
            // list but not replace it.
            executeResponse(mineRepository.voucherNum(map))
        }
    }

    suspend fun voucher(map: HashMap<String, String>): HttpHelper<out List<UserCoupon>> {
        return safeApiCall {
            // Same List<UserCoupon> element type as compositeVoucher.
            executeResponse(mineRepository.voucher(map))
        }
    }

    /*
     * Calls the me view models make (their split-out closures) that were not here yet.
     */
    suspend fun getPhoneCode(map: Map<String, String>): HttpHelper<Any> = safeApiCall {
        // getPhoneCode and getEmilCode take a Map and return HttpHelper<Any>.
        executeResponse(mineRepository.getPhoneCode(map))
    }

    suspend fun getEmilCode(map: Map<String, String>): HttpHelper<Any> = safeApiCall {
        executeResponse(mineRepository.getEmilCode(map))
    }

    suspend fun replaceEmail(map: Map<String, String>): HttpHelper<Any> = safeApiCall {
        // Sends the caller's Map unchanged and returns HttpHelper<Any>.
        executeResponse(mineRepository.replaceEmail(map))
    }
}
