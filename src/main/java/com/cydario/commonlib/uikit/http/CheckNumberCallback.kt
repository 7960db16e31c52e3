/*
 * Reports a lookup reply to a RequestCallback<JsonObject>. HTTP 200 with body "code" 0 passes the
 * whole body on as the result. Any other status or code fails with the HTTP status and a fixed
 * message.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckNumberCallback(private val callBack: RequestCallback<JsonObject>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // Transport errors use code 1, unlike the HTTP status passed on other failures.
        callBack.onFailed(1, "请检查网络")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        when (response.code()) {
            200 -> {
                val code = response.body()?.get("code")?.asInt ?: -1
                if (code == 0) {
                    callBack.onSuccess(response.body()!!)
                } else {
                    // The failure code here is the HTTP status, so it is 200 even though the
                    // server-level code was nonzero or missing.
                    callBack.onFailed(response.code(), "查询失败")
                }
            }

            else -> {
                callBack.onFailed(response.code(), "查询失败")
            }
        }
    }
}
