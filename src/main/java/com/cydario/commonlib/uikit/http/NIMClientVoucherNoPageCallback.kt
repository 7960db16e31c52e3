/*
 * Passes the whole body of a voucher-list reply to a RequestCallback<JsonObject> when its "code"
 * is 0; otherwise it reports a fixed message with a numeric code.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NIMClientVoucherNoPageCallback(private val callBack: RequestCallback<JsonObject>) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "请检查网络")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200) {
            val code = response.body()?.get("code")?.asInt
            if (code != 0) {
                // The body's own code is used first. A 200 reply with no body or no "code" reports
                // 200.
                callBack.onFailed(code ?: response.code(), "获取优惠券失败")
                return
            }
            callBack.onSuccess(response.body() as JsonObject)
        } else {
            callBack.onFailed(response.code(), "获取优惠券失败")
        }
    }
}
