package com.cydario.me.http

import com.google.gson.JsonObject
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.model.CompositeExp
import com.cydario.me.model.CompositeRecord
import com.cydario.me.model.IntegralWelfareVo
import okhttp3.RequestBody

// Suspend calls that fetch coupon, voucher, points and record data from the mine service.
class MineRepository : BaseRepository() {

   /* *
     * 领取领稻费
     */
    suspend fun compositeVoucher(map:HashMap<String,String>): HttpHelper<List<UserCoupon>> {
        // The map goes to the service unchanged; each method here just wraps one MineService call
        // in safeApiCall and executeResponse.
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
        return safeApiCall {  executeResponse(mineRepository.conversionAwards(awardsId,lotteryType)) }}

    //兑换卡券
    suspend fun conversionCost(json:RequestBody): HttpHelper<Any> {
        // Calls conversionCost, a separate service method from compositeCoupon, though both take a
        // RequestBody.
        return safeApiCall {  executeResponse(mineRepository.conversionCost(json)) }
    }

    //签到
    suspend fun collectDate(): HttpHelper<JsonObject> {
        return safeApiCall {  executeResponse(mineRepository.collectDate()) }
    }
}
/**
 * Built on first access and then shared by every MineRepository instance; Kotlin's default lazy is
 * synchronized, so concurrent first calls create only one service.
 */
val mineRepository:MineService by lazy { HttpHelper.invoke(MineService::class.java) }
