package com.cydario.me.http

import com.google.gson.JsonObject
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.mainRepository
import com.cydario.me.model.Coin
import com.cydario.me.model.VipRecord
import com.cydario.me.ui.activity.setting.UserInfoMenuActivity

/**
 * Every method runs its call through executeResponse inside safeApiCall. Methods without a
 * declared return type take their type from what safeApiCall returns.
 */
class MineRepository:BaseRepository() {
    suspend fun bindingPhone(map:Map<String,String>):HttpHelper<JsonObject> = safeApiCall {
        executeResponse(
            mineRepository.bindingPhone(map)
        )
    }
    suspend fun blackDiamond()= safeApiCall {
        executeResponse(
            mineRepository.blackDiamond()
        )
    }

    /**
     * This call goes through mainRepository, while every other method here uses mineRepository.
     */
    suspend fun blacklist(map:Map<String,String>)= safeApiCall {
        executeResponse(
            mainRepository.blacklist(map)
        )
    }
    suspend fun buyRecord(hashMap: HashMap<String, String>):HttpHelper<List<VipRecord>> = safeApiCall {
        executeResponse(
            mineRepository.buyRecord(hashMap)
        )
    }

    suspend fun cancalUseExpCoupon(map:HashMap<String, String>) = safeApiCall {
        executeResponse(
            mineRepository.cancalUseExpCoupon(map)
        )
    }
    suspend fun cancellationAccount(map: Map<String, String>) = safeApiCall {
        executeResponse(
            mineRepository.cancellationAccount(map)
        )
    }
    /**
     * The token is passed to the call as its own argument, separate from the map.
     */
    suspend fun changePassword(map: Map<String, String>,token:String) = safeApiCall {
        executeResponse(
            mineRepository.changePassword(map,token)
        )
    }
    suspend fun coinDetailed(map: HashMap<String, String>):HttpHelper<List<Coin>> = safeApiCall {
        executeResponse(
            mineRepository.coinDetailed(map)
        )
    }
    suspend fun collect(map:Map<String, String>):HttpHelper<UserInfoMenuActivity.ContentData>  = safeApiCall {
        executeResponse(
            mineRepository.collect(map)
        )
    }
}
