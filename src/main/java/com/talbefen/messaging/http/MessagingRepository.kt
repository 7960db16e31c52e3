/*
 * Each messaging endpoint call is wrapped in safeApiCall around executeResponse, and the resulting
 * HttpHelper is returned to callers. Four methods go through the messagingRepository service
 * property, while verifyMsg goes through getCommonService instead.
 */
package com.talbefen.messaging.http

import com.google.gson.JsonObject
import com.talbefen.messaging.model.LetterTimeModel
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.repository.getCommonService
import okhttp3.RequestBody

class MessagingRepository : BaseRepository() {
    suspend fun getAccount(map: Map<String, String>): HttpHelper<JsonObject> {
        // The map is passed unchanged to the service, where each entry becomes a query parameter
        // of the GET request.
        return safeApiCall { executeResponse(messagingRepository.getAccount(map)) }
    }

    suspend fun secretLetterTime(): HttpHelper<List<LetterTimeModel>> {
        return safeApiCall { executeResponse(messagingRepository.secretLetterTime()) }
    }

    suspend fun secretMessaging(map: Map<String, String>): HttpHelper<Any> {
        return safeApiCall { executeResponse(messagingRepository.secretMessaging(map)) }
    }

    suspend fun sendMsg(json: RequestBody): HttpHelper<JsonObject> {
        return safeApiCall { executeResponse(messagingRepository.sendMsg(json)) }
    }

    suspend fun verifyMsg(json: RequestBody): HttpHelper<JsonObject> {
        // Unlike the other methods, this call uses the shared common service rather than
        // MessagingService.
        return safeApiCall { executeResponse(getCommonService().verifyMsg(json)) }
    }
}
