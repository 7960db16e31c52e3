/*
 * Suspend functions fetching dynamic lists, notices and ranking data from the common service, each
 * returning an HttpHelper result typed to its payload. Every method takes the same path: inside
 * safeApiCall it obtains the service through getCommonService, makes one call, and passes the raw
 * response to executeResponse, whose value becomes the result. The repository keeps no state
 * between calls.
 */
package com.cydario.commonlib.http.repository

import com.google.gson.JsonObject
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.NewsModel
import com.cydario.commonlib.uikit.model.RankingVo

class CommonRepository : BaseRepository() {

    /**动态列表*/
    suspend fun dynamic(
        hashMap: HashMap<String, String>
    ): HttpHelper<List<NewsModel>> =
        safeApiCall {
            // The caller's hashMap goes straight through as the request parameters.
            val resp = getCommonService().dynamic(hashMap)
            executeResponse(resp)
        }

    /**公告*/
    suspend fun noticeList(): HttpHelper<List<NewsModel>> =
        safeApiCall {
            val resp = getCommonService().noticeList()
            executeResponse(resp)
        }


    /**排行榜*/
    suspend fun rankingExposure(): HttpHelper<RankingVo> =
        safeApiCall {
            val resp = getCommonService().rankingExposure()
            executeResponse(resp)
        }

    /**排行榜*/
    suspend fun rankingList(map: Map<String, String>): HttpHelper<JsonObject> =
        safeApiCall {
            // The payload stays a raw JsonObject, so callers read its fields themselves.
            val resp = getCommonService().rankingList(map)
            executeResponse(resp)
        }

    /**排行榜*/
    suspend fun rankingOp(map: Map<String, String>): HttpHelper<Any> =
        safeApiCall {
            val resp = getCommonService().rankingOp(map)
            executeResponse(resp)
        }
}
