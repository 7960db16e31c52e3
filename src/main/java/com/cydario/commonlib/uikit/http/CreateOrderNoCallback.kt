/*
 * Delivers the "data" object of an order-creation reply to a RequestCallback<JsonObject>. Success
 * needs HTTP 200 and body "code" 0. A nonzero code reports the server's "msg", and parse
 * exceptions are logged and report an empty message. Non-200 statuses report a message built from
 * the status code and reason.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.helper.logger.LogUtilBase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CreateOrderNoCallback(private val callBack: RequestCallback<JsonObject>) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        when (response.code()) {
            200 -> {
                try {
                    val code = response.body()?.get("code")?.asInt ?: -1
                    if (code == 0) {
                        // If "data" is missing or not an object, this throws into the catch.
                        val data = response.body()!!["data"].asJsonObject
                        callBack.onSuccess(data)
                    } else {
                        val msg = response.body()!!["msg"].asString
                        // The code passed is the HTTP status, 200 here, not the server's own code.
                        callBack.onFailed(response.code(), msg)
                    }
                } catch (e: Exception) {
                    LogUtilBase.w(e)
                    callBack.onFailed(response.code(), "")
                }
            }

            else -> {
                // For example, a 500 with reason "Internal Server Error" gives a message ending in
                // ",error:500,Internal Server Error".
                callBack.onFailed(
                        response.code(),
                        "创建订单失败,error:${response.code()},${response.message()}"
                )
            }
        }
    }
}
