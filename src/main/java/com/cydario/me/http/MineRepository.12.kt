package com.cydario.me.http

import com.cydario.commonlib.http.BaseRepository
import okhttp3.RequestBody

/**
 * Each method wraps one mineRepository call in safeApiCall and passes the response to
 * executeResponse. New endpoints should keep both steps so their results come back the same way.
 */
class MineRepository : BaseRepository() {
    /**
    修改个人数据
     */
    suspend fun modifyPersonalData(map: Map<String, String>) = safeApiCall {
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
        // The caller builds the RequestBody, so the payload is encoded outside this class. The
        // same holds for packVoucher.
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
        // This request sends no parameters.
        val resp = mineRepository.prizeInfo()
        executeResponse(resp)
    }
}
