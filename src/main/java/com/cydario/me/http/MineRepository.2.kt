package com.cydario.me.http

import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.AutoTask
import com.cydario.me.model.LiangGroupModel
import com.cydario.me.model.LiangModel
import okhttp3.RequestBody

/**
 * Top-level service proxy, built once when this file's class is first loaded and shared by every
 * MineRepository instance. The methods below call this proxy, not the class of the same name.
 */
val mineRepository: MineService = HttpHelper.instance.http().getRetrofit().create(MineService::class.java)

/**
 * Each method runs its service call inside safeApiCall and hands the response to executeResponse,
 * so a new endpoint should keep that pair together to be wrapped the same way.
 */
class MineRepository : BaseRepository() {
    //意见反馈
    suspend fun addFeedback(json : RequestBody): HttpHelper<Any> {
        return safeApiCall {
            val resp = mineRepository.addFeedback(json)
            executeResponse(resp)
        }
    }
    //自动换卡
    suspend fun autoTaskCard(): HttpHelper<AutoTask> {
        return safeApiCall {
            val resp = mineRepository.autoTaskCard()
            executeResponse(resp)
        }
    }
    // The map is forwarded unchanged to the service. Callers must build a HashMap, because a plain
    // Map does not match this signature.
    suspend fun beautifulNumber(map: HashMap<String, String>): HttpHelper<List<String>> {
        return safeApiCall {
            val resp = mineRepository.beautifulNumber(map)
            executeResponse(resp)
        }
    }

    suspend fun beautifulNumberGroup(map: HashMap<String, String>): HttpHelper<List<LiangGroupModel>> {
        return safeApiCall {
            val resp = mineRepository.beautifulNumberGroup(map)
            executeResponse(resp)
        }
    }

    suspend fun beautifulNumberMore(map: HashMap<String, String>): HttpHelper<List<LiangModel>> {
        return safeApiCall {
            val resp = mineRepository.beautifulNumberMore(map)
            executeResponse(resp)
        }
    }

    suspend fun beautifulNumberMoreGroup(map: HashMap<String, String>): HttpHelper<List<LiangModel>> {
        return safeApiCall {
            val resp = mineRepository.beautifulNumberMoreGroup(map)
            executeResponse(resp)
        }
    }


    suspend fun beautifulNumberNew(map: HashMap<String, String>): HttpHelper<List<LiangGroupModel>> {
        return safeApiCall {
            val resp = mineRepository.beautifulNumberNew(map)
            executeResponse(resp)
        }
    }
    //绑定邀请码
    suspend fun bindingInvited(map: HashMap<String, String>): HttpHelper<Any> {
        return safeApiCall {
            val resp = mineRepository.bindingInvited(map)
            executeResponse(resp)
        }
    }
}
