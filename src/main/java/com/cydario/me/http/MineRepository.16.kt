package com.cydario.me.http

import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.repository.commonService
import com.cydario.main.http.mainRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap

// Each request goes through safeApiCall and its response is passed to executeResponse.
class MineRepository : BaseRepository() {

    suspend fun teenMode(map: Map<String,String>) = safeApiCall {
        val response = mineRepository.teenMode(map)
        executeResponse(response)
    }


    suspend fun uploadIdCard(
        part: MultipartBody.Part, type: Int
    ) = safeApiCall {
        val response = mineRepository.uploadIdCard(part, type)
        executeResponse(response)
    }


    suspend fun uploadImg(
        part: MultipartBody.Part, type: Int
    ) = safeApiCall {
        // Goes through commonService rather than mineRepository, even though it takes the same
        // part and type as uploadIdCard.
        val response = commonService.uploadImg(part, type)
        executeResponse(response)
    }

    /**
     * 使用批量兑换券
     */
    suspend fun useBatchCoupon(json: RequestBody) = safeApiCall {
        // Routed through mainRepository with a prebuilt RequestBody, unlike the other coupon
        // calls, which send a map.
        val response = mainRepository.useBatchCoupon(json)
        executeResponse(response)
    }


    /**
     * Declared with HashMap rather than Map, so callers must pass a HashMap.
     */
    suspend fun useExpCoupon(map: HashMap<String, String>) = safeApiCall {
        val response = mineRepository.useExpCoupon(map)
        executeResponse(response)
    }

    suspend fun useGroupCoupon(map: HashMap<String, String>) = safeApiCall {
        val response = mineRepository.useGroupCoupon(map)
        executeResponse(response)
    }


    suspend fun userCreateTeam(map: Map<String,String>) = safeApiCall {
        val response = mineRepository.userCreateTeam(map)
        executeResponse(response)
    }

    suspend fun verificationPhone(map: Map<String,String>,token: String) = safeApiCall {
        // The token travels as its own argument, not inside the map.
        val response = mineRepository.verificationPhone(map,token)
        executeResponse(response)
    }


}
