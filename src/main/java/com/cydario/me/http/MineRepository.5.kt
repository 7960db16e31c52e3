package com.cydario.me.http

import com.cydario.commonlib.http.BaseRepository
import okhttp3.RequestBody

/**
 * Each method passes one service call through executeResponse inside safeApiCall, so its return
 * type is inferred from those helpers rather than declared here.
 */
class MineRepository : BaseRepository() {

    /**
     * 卡券张数
     */
    suspend fun couponQuantity(map: HashMap<String, String>) = safeApiCall {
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
        // Takes a read-only Map, unlike the HashMap parameters elsewhere, so callers can pass
        // mapOf(...).
        executeResponse(mineRepository.delCollection(map))
    }

    /**
     * 自定义欢迎语删除
     */
    suspend fun delWelcome(id: String) = safeApiCall {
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
        // The body arrives already built, so the caller sets its content and media type.
        executeResponse(mineRepository.disassembleCard(json))
    }

}
