package com.cydario.me.http

import com.google.gson.JsonObject
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.me.model.ExpDetailModel
import com.cydario.me.model.IntegralWelfareVo

// Each request calls the shared mineRepository service and hands the response to
// executeResponse inside safeApiCall, both inherited from BaseRepository.
class MineRepository : BaseRepository() {

    /**
     * 获取背景图集合
     */
    suspend fun getBackGroundImages(): HttpHelper<JsonObject> {
        return safeApiCall {
            // The service call runs inside safeApiCall, and its response goes through
            // executeResponse before being returned.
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
            // The query map is not validated here; getFriendsStealth passes its map on in the same
            // way.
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
            // The map is nullable and passed on as given, with no null check or default here, so a
            // missing map goes straight to the service call.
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
            // lotteryType reaches the service unchecked; this layer enforces no range, so callers
            // must pass a value the service accepts.
            val resp = mineRepository.getIntegralWelfare(lotteryType)
            executeResponse(resp)
        }
    }

}
