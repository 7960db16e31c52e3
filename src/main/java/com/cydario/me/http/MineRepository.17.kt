package com.cydario.me.http

import com.google.gson.JsonObject
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.model.CouponSateVo
import com.cydario.me.model.VerifyAppLock
import com.cydario.me.model.VipMember
import com.cydario.me.model.WinLotteryModel
import okhttp3.RequestBody
import java.util.HashMap

/**
 * Each method passes its arguments unchanged to the same-named call on mineRepository and wraps it
 * in executeResponse inside safeApiCall; new endpoints follow the same two-layer pattern.
 */
class MineRepository : BaseRepository() {

    suspend fun vidPhone(map: Map<String, String>): HttpHelper<JsonObject> {
        return safeApiCall {
            executeResponse(mineRepository.vidPhone(map))
        }
    }

    /**
     * With the out Any projection, callers can only read the result as Any and must cast it
     * themselves.
     */
    suspend fun voiceAndVideo(json: RequestBody): HttpHelper<out Any> {
        return safeApiCall {
            executeResponse(mineRepository.voiceAndVideo(json))
        }
    }

    suspend fun verifyApplock(map: Map<String, String>): HttpHelper<VerifyAppLock> {
        return safeApiCall {
            executeResponse(mineRepository.verifyApplock(map))
        }
    }

    suspend fun vipCenter(): HttpHelper<out List<VipMember>> {
        return safeApiCall {
            executeResponse(mineRepository.vipCenter())
        }
    }

    suspend fun vipCouponCenter(): HttpHelper<out List<VipMember>> {
        return safeApiCall {
            executeResponse(mineRepository.vipCouponCenter())
        }
    }

    /**
     * This and the methods below take HashMap rather than Map, so a read-only map from mapOf
     * cannot be passed; build parameters with hashMapOf.
     */
    suspend fun winLotteryUser(map: HashMap<String, String>): HttpHelper<WinLotteryModel> {
        return safeApiCall {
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
            executeResponse(mineRepository.voucherNum(map))
        }
    }

    suspend fun voucher(map: HashMap<String, String>): HttpHelper<out List<UserCoupon>> {
        return safeApiCall {
            executeResponse(mineRepository.voucher(map))
        }
    }

}
