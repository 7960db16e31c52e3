package com.cydario.me.http

import com.google.gson.JsonObject
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.EmojiName
import com.cydario.me.model.CouponSateVo
import com.cydario.me.model.MyIntegralModel
import com.cydario.me.model.RealNameVo
import com.cydario.me.model.TeamKeep
import com.cydario.me.model.UserSecretLetterVo
import com.cydario.me.model.VipMember

// Network calls that fetch configuration, group, blacklist, emoji, coupon, real-name and score data.
// Each call goes through the top-level MineService `mineRepository` of this package and hands the
// response to the base class's executeResponse inside safeApiCall.
class MineRepository : BaseRepository() {
    /**
     * The caller's map is passed on as the same object, with no keys added here, so every
     * parameter the request needs must already be in it.
     */
    suspend fun getLiangConfig(map: MutableMap<String, String>): HttpHelper<List<VipMember>> {
        return safeApiCall {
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
            executeResponse(mineRepository.getMessagingBlack())
        }
    }

    
    suspend fun getNameEmoji(): HttpHelper<List<EmojiName>> {
        return safeApiCall {
            executeResponse(mineRepository.getNameEmoji())
        }
    }

    /**
     * The body stays a raw JsonObject, so callers read its fields by name themselves.
     */
    suspend fun getNobleConfig(): HttpHelper<JsonObject> {
        return safeApiCall {
            executeResponse(mineRepository.getNobleConfig())
        }
    }

    /**
     * This takes a HashMap rather than a MutableMap, so a caller holding another MutableMap type
     * must copy it into a HashMap first.
     */
    suspend fun getOpenGroupHousekeep(hashMap: HashMap<String, String>): HttpHelper<List<TeamKeep>> {
        return safeApiCall {
            executeResponse(mineRepository.getOpenGroupHousekeep(hashMap))
        }
    }


    suspend fun getPrizesNum(): HttpHelper<List<CouponSateVo>> {
        return safeApiCall {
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
}
