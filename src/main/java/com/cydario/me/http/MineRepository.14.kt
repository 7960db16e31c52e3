package com.cydario.me.http

import com.cydario.commonlib.http.BaseRepository

// Suspend wrappers that call the mine service
// and pass each response through the shared execution helper.
class MineRepository : BaseRepository() {

    suspend fun replacePhone2(map: Map<String, String>) = safeApiCall {
        executeResponse(mineRepository.replacePhone2(map))
    }


    /**
     * Requires a HashMap, unlike replacePhone2 and secretMessaging which accept any Map, so a
     * caller holding a read-only Map must copy it first.
     */
    suspend fun reservationUseExpCoupon(map: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.reservationUseExpCoupon(map))
    }

    /**
     *  获取会员记录
     */
    suspend fun rewardByState(map: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.rewardByState(map))
    }

    /**
     * 积分详情
     */
    suspend fun scorePrizeInfo() = safeApiCall {
        // Sends no parameters, unlike the other calls here.
        executeResponse(mineRepository.scorePrizeInfo())
    }


    /**
     *获取搜索到的联系人
     */
    suspend fun searchGroupLiang(map: HashMap<String, String>) = safeApiCall {
        // Has the same description as searchLiang but calls a different service method, so the two
        // cannot be swapped.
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
        executeResponse(mineRepository.setBubble(hashMap))
    }

    /**
     *使用装扮：更换主页顶部背景
     */
    suspend fun setDress(hashMap: HashMap<String, String>) = safeApiCall {
        executeResponse(mineRepository.setDress(hashMap))
    }


}
