package com.cydario.me.http

import com.google.gson.JsonObject
import com.velretia.socket.model.BuyGroupExpansion
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.mainRepository
import com.cydario.main.http.teamRepository
import com.cydario.me.model.BuyGrade
import com.cydario.me.model.BuyGroupActive
import com.cydario.me.model.CardGroupHoseNumVo
import com.cydario.me.model.VipGradeState
import com.cydario.me.model.VipRecordVo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

/**
 * Each method makes one remote call inside safeApiCall and hands the raw response to
 * executeResponse. Calls go through meHomeService, mineRepository, mainRepository or
 * teamRepository, so one screen's requests may use several of them.
 */
class MineRepository : BaseRepository() {

    /*我的套餐*/
    suspend fun packOrderInfo(jsonObject: HashMap<String, String>): HttpHelper<MutableList<MyPriceOrderVo>> {
        return safeApiCall {
            val respond = meHomeService.packOrderInfo(jsonObject)
            executeResponse(respond)
        }
    }

    /*套餐续费订单状态*/
    suspend fun getRechargeState(payTradeNo:String): HttpHelper<RechargeStateVo> {
        return safeApiCall {
            val respond = meHomeService.getRechargeState(payTradeNo)
            executeResponse(respond)
        }
    }


        /*获取我的卡片组*/
    suspend fun housekeepNum(map: HashMap<String,String>): HttpHelper<List<CardGroupHoseNumVo>> {
        return safeApiCall {
            var respond= mineRepository.housekeepNum(map)
            executeResponse(respond)
        }
    }

    /*查看买群配置*/
    suspend fun groupActiveConfig(): HttpHelper<List<BuyGroupActive>> {
        return safeApiCall {
            var respond= mineRepository.groupActiveConfig()
            executeResponse(respond)
        }
    }

    /*查看买群扩容配置*/
    suspend fun groupExpansionConfig(): HttpHelper<List<BuyGroupExpansion>> {
        return safeApiCall {
            var respond= mineRepository.groupExpansionConfig()
            executeResponse(respond)
        }
    }
    /*查看买群-扩容条件*/
    suspend fun groupCount(): HttpHelper<JsonObject> {
        return safeApiCall {
            // An empty map is passed, so callers cannot add parameters to this request.
            var respond= mainRepository.groupCount(HashMap())
            executeResponse(respond)
        }
    }
    /*扩容群组*/
    suspend fun groupBatchOperation(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {
            // The request body is forwarded unchanged; the caller must build the JSON.
            var respond= mainRepository.groupBatchOperation(json)
            executeResponse(respond)
        }
    }
    /*查看等级配置*/
    suspend fun gradeCardConfig(): HttpHelper<List<BuyGrade>> {
        return safeApiCall {
            var respond= mineRepository.gradeCardConfig()
            executeResponse(respond)
        }
    }
    /*
   * 查詢會員等級獎勵領取狀態
   * */
    suspend fun gradeRewardState(): HttpHelper<List<VipGradeState>> {
        return safeApiCall {
            var respond= mineRepository.gradeRewardState()
            executeResponse(respond)
        }
    }
    /*
      * 新用戶福利激活
      * */
    suspend fun userWelfareActive(): HttpHelper<Any> {
        return safeApiCall {
            var respond= mineRepository.userWelfareActive()
            executeResponse(respond)
        }
    }
    /*支付失败，回调上传*/
    suspend fun paymentFailed(jsonObject: HashMap<String,String>): HttpHelper<Any> {
        return safeApiCall {
            // The failure report uses the same wrapper as a normal call, so its outcome comes back
            // as an HttpHelper.
            var respond= mineRepository.paymentFailed(jsonObject)
            executeResponse(respond)
        }
    }

    /*卡片組详情*/
    suspend fun cpGroupIdInfo(jsonObject: HashMap<String, String>): HttpHelper<List<CpGroupInfoVo>> {
       return safeApiCall {
           var respond= mineRepository.cpGroupIdInfo(jsonObject)
           executeResponse(respond)
       }
    }
    /*设置名片*/
   suspend fun groupPersonalSettings(json: RequestBody): HttpHelper<Any> {
        return safeApiCall {

            // Card settings go through teamRepository, not mineRepository.
            val respond = teamRepository.groupPersonalSettings(json)
            executeResponse(respond)
        }
    }
    /*
   * 透传sign
   * @params encryptData sign
   *
   * */
    suspend fun sign(encryptData: String): HttpHelper<RegisterSign> {
        // The body is built before safeApiCall, so it is not inside that wrapper. Gson escapes the
        // value: encryptData "a\"b" becomes {"encryptData":"a\"b"}. If APPLICATION_JSON does not
        // parse as a media type, toMediaTypeOrNull gives null and the body is sent without a
        // content type.
        val jsonObject= JsonObject()
        jsonObject.addProperty("encryptData",encryptData)
        val json= jsonObject.toString().toRequestBody(APPLICATION_JSON.toMediaTypeOrNull())
        return safeApiCall {
            var respond= mainRepository.sign(json)
            executeResponse(respond)
        }
    }
/*
* 查询积分明细
* */
    suspend fun integralDetail(hashMap: HashMap<String, String>): HttpHelper<List<VipRecordVo>> {
        return safeApiCall {
            var respond= mineRepository.integralDetail(hashMap)
            executeResponse(respond)
        }
    }


}
