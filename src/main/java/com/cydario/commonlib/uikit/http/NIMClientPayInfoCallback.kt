/*
 * Extracts the payment parameter object from a reply for RequestCallback<JsonObject>. Every reply
 * failure passes the HTTP status as its code, so a 200 reply with a business error reports 200.
 * Only transport failure uses 1.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.helper.logger.LogUtilBase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NIMClientPayInfoCallback(private val callBack: RequestCallback<JsonObject>) : Callback<JsonObject>{

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if(response.code() == 200){
            try {
                val code = response.body()?.get("code")?.asInt
                if(null !=  code && 0 == code){
                    // The non-null assertions throw when the body or data is missing. Control then
                    // lands in the catch, which logs and reports the exception message.
                    val data = response.body()!!.get("data").asJsonObject
                    callBack.onSuccess(data)
                }else{
                    callBack.onFailed(
                            response.code(),
                            response.body()!!.get("msg").asString)
                }
            }catch (e: Exception){
                LogUtilBase.w(e)
                callBack.onFailed(response.code(), "获取支付参数失败:${e.message}")
            }
        }else{
            // Both the status and its reason phrase are put into the message, for example 404 with
            // its phrase.
            callBack.onFailed(response.code(),
                "获取支付参数失败,error:${response.code()},${response.message()}")
        }
    }
}
