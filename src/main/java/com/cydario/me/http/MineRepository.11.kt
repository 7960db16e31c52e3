package com.cydario.me.http

import com.google.gson.JsonObject
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.repository.commonService

/**
 * Every method wraps one service call in executeResponse inside safeApiCall and returns the result
 * as an HttpHelper of the endpoint's payload type.
 */
class MineRepository : BaseRepository() {

    suspend fun inviteHomeInfo(): HttpHelper<JsonObject> = safeApiCall { executeResponse(mineRepository.inviteHomeInfo()) }

    /**
     * This and inviteRecord require a HashMap rather than a Map, so callers cannot pass a
     * read-only map.
     */
    suspend fun inviteReason(map: HashMap<String, String>): HttpHelper<List<String>> =
        safeApiCall { executeResponse(mineRepository.inviteReason(map)) }

    suspend fun inviteRecord(map: HashMap<String, String>): HttpHelper<JsonObject> =
        safeApiCall { executeResponse(mineRepository.inviteRecord(map)) }

    suspend fun isProblem(map: Map<String, String>): HttpHelper<Boolean> = safeApiCall { executeResponse(mineRepository.isProblem(map)) }

    /**
     * Logout goes through commonService, not mineRepository like every other call here.
     */
    suspend fun logout(): HttpHelper<Any> = safeApiCall { executeResponse(commonService.logout()) }

    suspend fun modifyCurrencySetting(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mineRepository.modifyCurrencySetting(map)) }

    suspend fun modifyLoginSetting(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mineRepository.modifyLoginSetting(map)) }

    suspend fun modifyMessageSetting(map: Map<String, String>): HttpHelper<Any> =
        safeApiCall { executeResponse(mineRepository.modifyMessageSetting(map)) }

    suspend fun modifyNameplate(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mineRepository.modifyNameplate(map)) }
}
