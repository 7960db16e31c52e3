package com.cydario.me.http

import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.repository.commonService
import com.cydario.me.model.GroupSet
import com.cydario.me.model.Multiple
import com.cydario.me.model.MyPrizeModel
import com.cydario.me.model.WelcomeVo
import okhttp3.RequestBody

/**
 * Every method here suspends, so callers need a coroutine. Each wraps one service call in
 * safeApiCall and passes the response to executeResponse, so results come back as HttpHelper.
 */
class MineRepository : BaseRepository() {

    /**
     * Takes a HashMap rather than a Map like the other query methods, so a read-only map cannot be
     * passed here.
     */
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
            // Unlike the other methods, this one goes through the shared commonService rather than
            // mineRepository.
            val response = commonService.getUserInfo(map)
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

    /**
     * The result is typed Any, so callers get no typed payload to rely on.
     */
    suspend fun giveRewardUser(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            val response = mineRepository.giveRewardUser(json)
            executeResponse(response)
        }
    }

}
