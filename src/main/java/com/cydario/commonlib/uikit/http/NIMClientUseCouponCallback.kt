/*
 * Reports a coupon-use reply to a RequestCallback<Int>: body "code" 0 succeeds and passes that 0,
 * while a nonzero code passes the server's "msg" with -1. Transport and parse failures are logged
 * through SdkState before being reported.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import sdk.SdkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the result of using a coupon; failures are logged and passed on with the server's message.
 */
class NIMClientUseCouponCallback(private val callBack: RequestCallback<Int>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        SdkState.error("使用卡券失败", t)
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200) {
            try {
                val code = response.body()?.get("code")?.asInt
                // A missing body or "code" also lands here. Then the non-null assertion or the
                // absent "msg" throws, and the catch reports -1 with the exception's message.
                if (code != 0) {
                    val msg = response.body()!!.get("msg").asString
                    callBack.onFailed(-1, msg)
                    return
                }
                callBack.onSuccess(code)
            } catch (e: Exception) {
                SdkState.error("使用卡券失败", e)
                callBack.onFailed(-1, e.message ?: "")
            }
        } else {
            callBack.onFailed(-1, "使用卡券失败")
        }
    }
}
