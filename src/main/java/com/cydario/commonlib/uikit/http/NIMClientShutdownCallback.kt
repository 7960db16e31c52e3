/*
 * Turns the reply to a shutdown request into a RequestCallback outcome: an HTTP 200 whose body has
 * "code" 0 succeeds with an empty string, a transport failure reports 1 with an empty message, and
 * every other case reports -1.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports success when the server answers with code 0, otherwise the server's message
 * or a generic data error.
 */
class NIMClientShutdownCallback(private val callBack: RequestCallback<String>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (response.code() == 200) {
                if (response.body()?.get("code")?.asInt == 0) {
                    callBack.onSuccess("")
                    return
                }
            }
            // For example, a 200 reply of {"code":3,"msg":"busy"} gives onFailed(-1, "busy");
            // without "msg" the generic data-error string is used.
            callBack.onFailed(-1, response.body()?.get("msg")?.asString ?: R.string.base_data_exception.getString())
        } catch (e: java.lang.Exception) {
            callBack.onFailed(-1, R.string.base_data_exception.getString())
        }
    }
}
