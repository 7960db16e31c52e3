package com.cydario.me.http

import com.google.gson.JsonObject
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CardTaskNumVo
import com.cydario.me.model.PrizeInfoModel
import com.cydario.me.model.PrizeIntegralModel
import com.cydario.me.model.PrizeNumVo
import okhttp3.RequestBody
import java.util.HashMap

// Each call goes through the inherited safeApiCall and executeResponse helpers.
class MineRepository :
    BaseRepository() {

    /** 设置特效*/
    suspend fun setEffects(paramMap:  HashMap<String, String>): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.setEffects(paramMap))
        }
    }

    /** 设置挂件*/
    suspend fun setPendant(paramMap:  HashMap<String, String>): HttpHelper<Any> {
        return safeApiCall {
            executeResponse(mineRepository.setPendant(paramMap))
        }
    }

    /** 上报问题反馈*/
    suspend fun setProblem(paramMap:  Map<String, String>): HttpHelper<Any> {
        return safeApiCall {
            // This takes a read-only Map, unlike the HashMap parameters elsewhere, so callers can
            // pass mapOf(...) directly.
            executeResponse(mineRepository.setProblem(paramMap))
        }
    }

    /** 设置 - 位置信息 隐身设置*/
    suspend fun setStealth(json:  RequestBody): HttpHelper<Any> {
        // The request body is forwarded exactly as the caller built it, and nothing is added here,
        // so it must already hold every field the stealth setting needs.
        return safeApiCall {
            executeResponse(mineRepository.setStealth(json))
        }
    }
    /** 抽奖*/
    suspend fun startLottery(second:  Int): HttpHelper<PrizeInfoModel> {
        return safeApiCall {
            executeResponse(mineRepository.startLottery(second))
        }
    }
    /** 积分抽奖*/
    suspend fun startScoreLottery(coinFlag: Int,second:  Int): HttpHelper<PrizeIntegralModel> {
        // Argument order matters: coinFlag goes first and second after, as in
        // mineRepository.startScoreLottery. Both are Int, so swapping them still compiles.
        return safeApiCall {
            executeResponse(mineRepository.startScoreLottery(coinFlag,second))
        }
    }
    /** 获取经验统计数据*/
    suspend fun statisticsExp(paramMap: HashMap<String, String>): HttpHelper<JsonObject> {
        return safeApiCall {
            executeResponse(mineRepository.statisticsExp(paramMap))
        }
    }
    /** 获取奖励数量列表*/
    suspend fun surplusShare(): HttpHelper<List<PrizeNumVo>> {
        return safeApiCall {
            executeResponse(mineRepository.surplusShare())
        }
    }
    /** 获取任务数量*/
    suspend fun taskNum(paramMap: HashMap<String, String>): HttpHelper<List<CardTaskNumVo>> {
        return safeApiCall {
            executeResponse(mineRepository.taskNum(paramMap))
        }
    }
}
