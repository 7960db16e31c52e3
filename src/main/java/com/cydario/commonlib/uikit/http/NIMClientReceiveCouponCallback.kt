/*
 * Handles a coupon-claim reply and delivers the claimed card id as a string. Any HTTP 200 reply
 * with body code 0 counts as success, even when no id can be read. Errors are logged through
 * SdkState or logw and reported with fixed messages, or with the server's msg for a business
 * error.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.log.logw
import sdk.SdkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 领取卡券
 */
class NIMClientReceiveCouponCallback(
        private val callBack: RequestCallback<String>) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        SdkState.logError("领取失败，服务器异常", t)
        callBack.onFailed(1, "网络异常,领取失败")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if(response.code() == 200) {
            try {
                val code = response.body()?.get("code")?.asInt
                if(null != code && 0 == code){
                    try {
                        // A data object without cardId, or data that is not an object, still
                        // succeeds with an empty string.
                        if(response.body()!!.get("data").asJsonObject.has("cardId")){
                            val cardId = response.body()!!.get("data").asJsonObject["cardId"].asString
                            callBack.onSuccess(cardId)
                        }else{
                            callBack.onSuccess("")
                        }
                    }catch (t: Exception){
                        callBack.onSuccess("")
                    }

                }else{
                    response.body()?.let {
                        logw(it.toString())
                    }
                    // A missing msg throws into the outer catch, which reports code -1 with the
                    // fixed failure text.
                    callBack.onFailed(code ?: -1, response.body()!!.get("msg").asString)
                }
            }catch (e: Exception){
                SdkState.logError("领取失败", e)
                callBack.onFailed(-1, "领取卡券失败")
            }
        } else {
            callBack.onFailed(-1, "领取卡券失败")
        }
    }
}
